/*
 * Uses the entered name to record a new script (mode 0) or to edit one (any other mode) through
 * MainActivity's scriptCreator.
 */
package net.syvirex.Touchelper;

class ScriptNameInputListener implements InputListener {

    final ScriptMenuSelectListener parent;
    final int mode;

    ScriptNameInputListener(ScriptMenuSelectListener parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onInput(String name) {
        if (this.mode == 0)
            this.parent.menuListener.activity.scriptCreator.recordScript(name);
        else
            this.parent.menuListener.activity.scriptCreator.editScript(name);
    }
}
