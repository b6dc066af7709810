package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK, which is not to be had here: it lets VivoAdsMgr run, and serves no ads. */
public class VAdConfig {
    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
