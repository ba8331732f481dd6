package net.syvirex.Touchelper;

public interface InputListener {
    public abstract void onInput(String text);
}
