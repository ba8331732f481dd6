/*
 * Gets the text typed in an InputDialog when its positive button is pressed.
 */
package net.syvirex.Touchelper;

public interface InputListener {
    void onInput(String text);
}
