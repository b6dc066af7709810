package com.vivo.mobilead.unified.exitFloat;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public interface UnifiedVivoExitFloatExtraAdListener {
    void onAdShow();

    void onAdClick(int i);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClose();
}
