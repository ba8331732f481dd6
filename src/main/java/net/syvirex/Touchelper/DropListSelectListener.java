/*
 * Writes the option index chosen in the dialog back into the DropList that opened it.
 */
package net.syvirex.Touchelper;

class DropListSelectListener implements OptionSelectListener {

    final DropListTouchListener parent;

    DropListSelectListener(DropListTouchListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSelect(int pos) {
        this.parent.dropList.setSelected(pos);
    }
}
