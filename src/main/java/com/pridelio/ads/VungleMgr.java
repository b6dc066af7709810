/*
 * Offers video calls that do nothing; isPlayable always returns false.
 */
package com.pridelio.ads;

public class VungleMgr {

    static public void initVungle(){
    }

    static public  boolean isPlayable(boolean loadAgain)
    {
        return false;
    }

    static public void playVungleVideo(boolean loadAd)
    {
    }
}
