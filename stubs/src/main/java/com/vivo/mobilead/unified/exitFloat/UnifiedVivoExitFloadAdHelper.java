package com.vivo.mobilead.unified.exitFloat;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public class UnifiedVivoExitFloadAdHelper {
    public static boolean hasAd() {
        return VivoAdManager.isInitialised();
    }

    public static void showAd(Activity activity, UnifiedVivoExitFloatExtraAdListener listener) {
        listener.onAdShow();
    }
}
