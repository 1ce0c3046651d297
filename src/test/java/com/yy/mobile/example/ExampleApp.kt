/*
 * Runs the app's pieces end to end under Robolectric and prints each step instead of asserting
 * anything. CommonPref and the Spdt channel are set up first, because later reads depend on both.
 * It then nests an ImTouchVoiceButton in a CustomSwipeTouchRelativeLayout that forwards touches to
 * it, and presses, slides out and releases on the voice image so the listener prints its
 * callbacks. Last, it prints the class each flavour factory creates for the build channel, and the
 * LiveKit values after storing the MPTEST channel.
 */
package com.yy.mobile.example

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.config.`LogPathGetter$$SpdtFactory`
import com.yy.mobile.framework.BuildConfig
import com.yy.mobile.framework.R
import com.yy.mobile.ui.widget.CustomSwipeTouchRelativeLayout
import com.yy.mobile.ui.widget.ImTouchVoiceButton
import com.yy.mobile.uniondif.`AppIdConfig$AppIds$$SpdtFactory`
import com.yy.mobile.uniondif.`HiidoReportFilterConfig$ReportFilter$$SpdtFactory`
import com.yy.mobile.uniondif.LiveKitAppidManager
import com.yy.mobile.util.pref.CommonPref
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's part, with Robolectric as the host: run by the README's example command, it prints what it does.
 * It is not a test, and its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleApp {

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Once, at start.
        CommonPref.init(activity)
        // This must run before the factories below, which create their class for the current
        // flavour. setChannel throws if no flavour class carries the channel's name.
        Spdt.setChannel(BuildConfig.UNION_CHANNEL)
        println("channel ${BuildConfig.UNION_CHANNEL}")

        val button = ImTouchVoiceButton(activity)
        button.setListener(object : ImTouchVoiceButton.TouchVoiceListener {
            override fun onPressDown() = println("  onPressDown")
            override fun onLossen(canSend: Boolean) = println("  onLossen($canSend)")
            override fun onMoveOut() = println("  onMoveOut")
            override fun onMoveIn() = println("  onMoveIn")
        })
        val layout = CustomSwipeTouchRelativeLayout(activity)
        layout.addView(button)
        layout.setOnTouchView(button)
        activity.setContentView(layout)
        // Runs pending main-looper work so the layout is measured and the voice image has real
        // screen bounds before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val image = Rect().also { button.findViewById<View>(R.id.voice_btn)!!.getGlobalVisibleRect(it) }
        // Advances the clock past the 500 ms window after which a down counts as a press, as the
        // button tests do.
        SystemClock.sleep(600)
        val y = image.centerY()
        // A down on the image centre, then a move and a release 50 px to its right, outside the
        // image, which exercises the slide-out path.
        for ((action, x) in listOf(
            MotionEvent.ACTION_DOWN to image.centerX(),
            MotionEvent.ACTION_MOVE to image.right + 50,
            MotionEvent.ACTION_UP to image.right + 50,
        )) {
            println("${MotionEvent.actionToString(action)} at ($x, $y), voice image $image")
            // The events go to the layout, not the button, so they reach the button the way the
            // layout forwards them in the app.
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
        }

        // The !! throws if create() returns null; the printed class name shows which flavour was
        // chosen.
        println("LogPathGetter: ${`LogPathGetter$$SpdtFactory`().create()!!.javaClass.name}")
        println("AppIdConfig.AppIds: ${`AppIdConfig$AppIds$$SpdtFactory`().create()!!.javaClass.name}")
        println("HiidoReportFilterConfig.ReportFilter: " +
            `HiidoReportFilterConfig$ReportFilter$$SpdtFactory`().create()!!.javaClass.name)

        // Stores MPTEST through CommonPref, so the three getters below read that channel's values.
        LiveKitAppidManager.setCurChannel(LiveKitAppidManager.CHANNEL.MPTEST)
        println("LiveKit channel ${LiveKitAppidManager.getCurChannel()}: appid ${LiveKitAppidManager.getLiveKitAppid()}, " +
            "sceneId ${LiveKitAppidManager.getLiveKitSceneid()}, bizName ${LiveKitAppidManager.getLiveKitBizname()}")
    }
}
