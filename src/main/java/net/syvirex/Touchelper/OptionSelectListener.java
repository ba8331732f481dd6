package net.syvirex.Touchelper;

public interface OptionSelectListener {
    public abstract void onSelect(int pos);
}
