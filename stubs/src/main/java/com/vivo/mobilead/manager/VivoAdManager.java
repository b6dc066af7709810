package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.function.Consumer;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        initialised = true;
        callback.suceess();
    }

    /** Stand-in only: whether init has run. */
    public static boolean isInitialised() {
        return INSTANCE.initialised;
    }

    /** Stand-in only: runs the task on the main looper after the delay. */
    public static void later(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    /** Stand-in only: answers a load on the main looper, ready once init has run, else failed. */
    public static void answer(Runnable ready, Consumer<VivoAdError> failed) {
        later(() -> {
            if (INSTANCE.initialised) {
                ready.run();
            } else {
                failed.accept(new VivoAdError(402, "SDK not initialised"));
            }
        }, 0);
    }

    /** Stand-in only: the placeholder ad view, a solid block with the word "Ad". */
    public static View placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x41, 0x5F, 0xF4));
        return view;
    }
}
