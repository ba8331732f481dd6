package net.syvirex.Touchelper;

public interface ConfirmCallback {
    public abstract void onConfirm();
}
