/*
 * Checks that VungleMgr.isPlayable(true) returns false, as a plain JUnit test without Robolectric.
 */
package com.pridelio.ads;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class VungleMgrTest {
    @Test
    public void isPlayableAnswersFalse() {
        assertFalse(VungleMgr.isPlayable(true));
    }
}
