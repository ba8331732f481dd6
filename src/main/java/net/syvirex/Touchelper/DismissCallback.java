package net.syvirex.Touchelper;

public interface DismissCallback {
    public abstract void onDismiss();
}
