/*
 * Turns net.syvirex.Touchelper ACTION_NOTIFY_* broadcasts into effects the user sees: notices,
 * dialogs, toasts, vibration, voice playback, clipboard text, app launches, and starting or
 * stopping TouchelperService. Each action's payload arrives in the 'msg' extra, and some actions
 * pack two fields split at the last '|'. Anything that touches the UI is posted as a runnable to a
 * Handler on the main looper.
 */
package net.syvirex.Touchelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import java.io.File;
import java.io.IOException;

public class UIBroadcastReceiver extends BroadcastReceiver {

    /**
     * Static, so it outlives a single receiver instance and a stop broadcast can halt a voice that
     * an earlier broadcast started. It is created on first use in playVoice.
     */
    private static MediaPlayer mediaPlayer = null;

    private void stopScriptPlayback(Context context) {
        context.stopService(new Intent(context, TouchelperService.class));
    }

    private void vibrate(Context context, long time) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(time);
    }

    private void showToast(Context context, String content) {
        showNotice(context, content, 1000);
    }

    private void showNotice(Context context, String content, long delay) {
        postNotice(context, content, delay, null);
    }

    /**
     * Every notice goes through here: showNotice passes a null title, and showToast uses a fixed
     * 1000 delay. The NoticeRunnable is posted to the main looper so it runs on the UI thread.
     */
    private void postNotice(Context context, String content, long delay, String title) {
        new Handler(Looper.getMainLooper()).post(new NoticeRunnable(this, context, content, delay, title));
    }

    private void postDialog(Context context, String title, String content) {
        new Handler(Looper.getMainLooper()).post(new DialogRunnable(this, context, title, content));
    }

    /**
     * Start and stop feedback read ScriptConfig afresh each time, so a changed setting applies
     * from the next broadcast.
     */
    private void startScriptNotify(Context context, String script) {
        ScriptConfig config = new ScriptConfig(context);
        if (config.noticeEnabled) {
            showNotice(context, script, 1000);
        }
        if (config.vibrateEnabled) {
            vibrate(context, 1000);
        }
    }

    /**
     * Compares canonical paths and appends a separator to the base, so "/s/scripts" does not
     * accept "/s/scripts2/a". A name like "../a" resolves outside the base and returns false, as
     * does any IOException.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator)
                    ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The name from a PLAYNOW broadcast is appended to the script folder string, and nothing
     * starts unless the result stays inside that folder. The service starts in mode 2 with play 1
     * and timer -1; the UI argument goes into intent_DEBUGGER while intent_UI is always empty.
     */
    void startScriptService(Context context, String scriptName, String UI) {
        String scriptPath = context.getString(R.string.script_path);
        String scriptFile = scriptPath + scriptName;
        if (!isInsideFolder(scriptPath, scriptFile)) {
            return;
        }
        Intent intent = new Intent(context, TouchelperService.class);
        intent.putExtra("intent_mode", 2);
        intent.putExtra("intent_file", scriptFile);
        intent.putExtra("intent_play", 1);
        intent.putExtra("intent_timer", -1L);
        intent.putExtra("intent_UI", "");
        intent.putExtra("intent_DEBUGGER", UI);
        context.startService(intent);
    }

    private void stopScriptNotify(Context context, String script) {
        ScriptConfig config = new ScriptConfig(context);
        if (config.noticeEnabled) {
            postDialog(context, "提示", script);
        }
        if (config.vibrateEnabled) {
            vibrate(context, 1000);
        }
        // Stop feedback also stops any voice that is playing; failures from a player in the wrong
        // state are ignored.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
        }
    }

    private void playVoice(Context context, String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset() returns a reused player to idle so a new source can be set, and prepare()
            // loads it synchronously before start().
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            TouchelperLog.logError(e);
        }
    }

    private void copyToClipboard(Context context, String text) {
        new Handler(Looper.getMainLooper()).post(new CopyRunnable(this, context, text));
    }

    private void setClipboardText(Context context, String text) {
        new Handler(Looper.getMainLooper()).post(new CopyRunnable(this, context, text));
    }

    private void launchApp(Context context, String name) {
        new Handler(Looper.getMainLooper()).post(new AppRunRunnable(this, context, name));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from a null action or msg, a bad number or a missing '|' is logged here,
        // and the broadcast is otherwise dropped.
        try {
            TouchelperLog.log(">>>>GOT<<<< " + intent);
            String action = intent.getAction();
            String content = intent.getStringExtra("msg");
            int position;

            TouchelperLog.log("[" + content + "]");
            if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_MESSAGE")) {
                //接收消息：脚本提示
                position = content.lastIndexOf("|");
                int delay = Integer.parseInt(content.substring(0,
                        position));
                postNotice(context, content.substring(position + 1,
                        content.length()), delay, "脚本提示");
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_START")) {
                //接收消息：脚本开始
                startScriptNotify(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_TOAST")) {
                //接收消息：Toast
                showToast(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_STOP")) {
                stopScriptNotify(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_DIALOG")) {
                // The title comes before the last '|' and the text after it, so "a|b|c" gives
                // title "a|b" and text "c".
                position = content.lastIndexOf("|");
                String text = content.substring(position + 1,
                        content.length());
                postDialog(context, content.substring(0, position), text);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_VIBRATE")) {
                vibrate(context, Integer.parseInt(content));
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_VOICE")) {
                playVoice(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_COPY")) {
                copyToClipboard(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_CLIP")) {
                setClipboardText(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_APPRUN")) {
                launchApp(context, content);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_PLAYNOW")) {
                // The payload is "name|UI"; the name may itself contain '|', since the split is at
                // the last one.
                position = content.lastIndexOf("|");
                String UI = content.substring(position + 1,
                        content.length());
                startScriptService(context, content.substring(0, position), UI);
            } else if (action.equals("net.syvirex.Touchelper.ACTION_NOTIFY_PLAYSTOP")) {
                stopScriptPlayback(context);
            }
        } catch (Exception e) {
            TouchelperLog.logError(e);
        }
    }
}
