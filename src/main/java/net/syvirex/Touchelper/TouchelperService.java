/*
 * onStartCommand builds the control bar once, with StartEngineCallback as its show listener and
 * ExitServiceCallback as its hide listener, and registers for control-bar position broadcasts. A
 * play request with intent_play set to 1 starts the engine at once; otherwise starting is left to
 * the show listener. Hiding the bar stops the service, and onDestroy stops the engine and undoes
 * the registration.
 */
package net.syvirex.Touchelper;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

// Mode 1 records into intent_file, mode 2 plays it, under the floating control bar.
public class TouchelperService extends Service {

    ControlBarManager controlBar;
    private ControlBarPositionReceiver positionReceiver;
    int mode;
    String file;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (controlBar != null) {
            // One bar at a time: a script already runs under it.
            return START_NOT_STICKY;
        }
        // A missing mode reads as 0, which startEngine treats like 2 and plays.
        mode = intent.getIntExtra("intent_mode", 0);
        file = intent.getStringExtra("intent_file");
        controlBar = new ControlBarManager(this);
        controlBar.setOnShowListener(new StartEngineCallback(this));
        controlBar.setOnHideListener(new ExitServiceCallback(this));
        controlBar.show();
        positionReceiver = new ControlBarPositionReceiver(controlBar);
        registerReceiver(positionReceiver,
                new IntentFilter("net.syvirex.Touchelper.ACTION_SET_CONTROLBAR_POSITION"));
        if (mode == 2 && intent.getIntExtra("intent_play", 0) == 1) {
            startEngine();
            controlBar.scheduleRunning();
        }
        return START_NOT_STICKY;
    }

    void startEngine() {
        if (mode == 1) {
            TouchelperBin.startRecord(file);
        } else {
            TouchelperBin.startPlay(this, file);
        }
    }

    // Both the bar's exit button and ACTION_NOTIFY_PLAYSTOP end here.
    @Override
    public void onDestroy() {
        TouchelperBin.stop(this);
        // Pairs with the registration in onStartCommand.
        unregisterReceiver(positionReceiver);
        controlBar.hide();
        super.onDestroy();
    }
}
