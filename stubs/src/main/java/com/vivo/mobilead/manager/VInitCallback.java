package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
