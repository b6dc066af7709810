package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public interface VCustomController {
    boolean isCanPersonalRecommend();

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseImsi();

    boolean isCanUseApplist();
}
