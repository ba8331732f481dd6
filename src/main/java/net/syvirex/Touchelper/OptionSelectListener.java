/*
 * Gets the index, from 0, of the item picked in an OptionsDialog.
 */
package net.syvirex.Touchelper;

public interface OptionSelectListener {
    void onSelect(int pos);
}
