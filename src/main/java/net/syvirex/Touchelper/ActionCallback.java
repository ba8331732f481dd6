package net.syvirex.Touchelper;

public interface ActionCallback {
    public abstract void onAction();
}
