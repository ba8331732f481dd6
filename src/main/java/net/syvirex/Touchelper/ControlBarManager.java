/*
 * Owns the floating control bar window: it builds layout parameters from the saved position,
 * inflates and adds the view in show(), and removes it in hide(). state is 0 while the start
 * button shows and 1 after setRunning; the drag and start listeners read it. The view and layout
 * parameters are static, so ControlBarPositionReceiver and getControlRect reach the most recently
 * created bar. show() must run before setRunning, hideHelpText or scheduleRunning, because it
 * creates the buttons and the handler.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.TextView;

public class ControlBarManager {

    /**
     * 0 after show() and 1 after setRunning; dragging and the start button act only at 0.
     */
    int state;
    SharedPreferences prefs;
    WindowManager windowManager;
    static TouchelperControlLayout controlLayout;
    static WindowManager.LayoutParams layoutParams;

    private ImageButton startButton;
    private ImageButton exitButton;
    private TextView helpText;

    private DismissCallback hideListener, showListener;
    Handler handler;
    private Context context;

    public ControlBarManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("cpPostion", Context.MODE_PRIVATE);

        this.windowManager = (WindowManager) context
                .getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // Each new manager replaces the static params shared with the other classes. The position
        // comes from the values the drag listener saved, or 0,0 if none were saved.
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.TRANSPARENT;
        // Not focusable and not touch-modal, so key input and touches outside the bar reach the
        // windows underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 0.9f;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = prefs.getInt("cpPositionX", 0);
        layoutParams.y = prefs.getInt("cpPositionY", 0);
    }

    /**
     * Swaps the start button for exit. The flag lets the message-2 path switch silently, while a
     * user tap also fires the show listener.
     */
    void setRunning(boolean notifyListener) {
        this.state = 1;
        startButton.setVisibility(View.GONE);
        exitButton.setVisibility(View.VISIBLE);
        if (notifyListener && showListener != null) {
            showListener.onDismiss();
        }
    }

    void onExitClicked() {
        if (hideListener != null) {
            hideListener.onDismiss();
        }
    }

    void hideHelpText() {
        helpText.setVisibility(View.GONE);
    }

    public void show() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        controlLayout = (TouchelperControlLayout) inflater
                .inflate(R.layout.cp_record, null);
        controlLayout
                .setOnInterceptTouchListener(new ControlBarDragListener(this));
        startButton = controlLayout.findViewById(R.id.start);
        exitButton = controlLayout.findViewById(R.id.exit);
        helpText = controlLayout.findViewById(R.id.helpRecord);

        startButton.setVisibility(View.VISIBLE);
        exitButton.setVisibility(View.GONE);
        handler = new ControlBarHandler(this);
        this.state = 0;
        startButton.setOnTouchListener(new StartButtonListener(this));
        exitButton.setOnTouchListener(new ExitButtonListener(this));

        windowManager.addView(controlLayout, layoutParams);
        // The background task waits two seconds and then posts message 3, so the help text
        // disappears after that delay.
        new Thread(new DelayedShowTask(this)).start();
    }

    public void setOnShowListener(DismissCallback listener) {
        this.showListener = listener;
    }

    public void scheduleRunning() {
        handler.sendEmptyMessage(2);
    }

    public void setOnHideListener(DismissCallback listener) {
        this.hideListener = listener;
    }

    /**
     * Bounds of the bar in screen coordinates: a top-left of (40,100) and a 200x60 view give
     * Rect(40,100,240,160).
     */
    public static Rect getControlRect() {
        int[] location = new int[2];
        controlLayout.getLocationOnScreen(location);
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + (controlLayout.getRight() - controlLayout
                .getLeft());
        rect.bottom = rect.top + (controlLayout.getBottom() - controlLayout
                .getTop());
        TouchelperLog.log("rect " + rect);
        return rect;
    }

    public void hide() {
        windowManager.removeView(controlLayout);
    }
}
