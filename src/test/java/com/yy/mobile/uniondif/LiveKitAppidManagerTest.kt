/*
 * Checks that LiveKitAppidManager keeps the current channel in CommonPref. By default the channel
 * is YY with its values, and setCurChannel gives MPTEST's values. Those values survive CommonPref
 * being rebuilt, and a stored name that matches no CHANNEL throws.
 */
package com.yy.mobile.uniondif

import com.yy.mobile.uniondif.LiveKitAppidManager.CHANNEL
import com.yy.mobile.util.pref.CommonPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveKitAppidManagerTest {

    private fun stored() = listOf(
        LiveKitAppidManager.getCurChannel(),
        LiveKitAppidManager.getLiveKitAppid(),
        LiveKitAppidManager.getLiveKitSceneid(),
        LiveKitAppidManager.getLiveKitBizname(),
    )

    @Test
    fun storesTheChannelAndReadsItBack() {
        // The manager's values come from preferences, so CommonPref is set up before any read.
        CommonPref.init(RuntimeEnvironment.getApplication())
        assertEquals(listOf(CHANNEL.YY, 15013, 15013, "yymand"), stored())

        LiveKitAppidManager.setCurChannel(CHANNEL.MPTEST)
        assertEquals(listOf(CHANNEL.MPTEST, 1018798601, 1032, "yym170and"), stored())
        CommonPref.init(RuntimeEnvironment.getApplication()) // as at the app's next start
        assertEquals(listOf(CHANNEL.MPTEST, 1018798601, 1032, "yym170and"), stored())

        // Writing the key directly shows the channel is stored by name and parsed back, which
        // throws for an unknown name.
        CommonPref.instance().putString("LIVEKIT_CURRENT_CHANNEL", "REMOVED")
        assertThrows(IllegalArgumentException::class.java) { LiveKitAppidManager.getCurChannel() }
    }
}
