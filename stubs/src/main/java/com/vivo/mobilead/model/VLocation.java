package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public class VLocation {
}
