/*
 * Checks that CustomSwipeTouchRelativeLayout hands every touch to the view given to setOnTouchView
 * while still dispatching it to its own children. It also checks that setInterceptTouch(true)
 * stops the handing-on. It reuses the button test's show and event helpers and its Recorder.
 */
package com.yy.mobile.ui.widget;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static com.yy.mobile.ui.widget.ImTouchVoiceButtonTest.event;
import static com.yy.mobile.ui.widget.ImTouchVoiceButtonTest.show;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSwipeTouchRelativeLayoutTest {

    @Test
    public void forwardsEveryEventToTheTouchViewUnlessIntercepted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSwipeTouchRelativeLayout layout = new CustomSwipeTouchRelativeLayout(activity);
        ImTouchVoiceButton button = new ImTouchVoiceButton(activity);
        ImTouchVoiceButtonTest.Recorder recorder = new ImTouchVoiceButtonTest.Recorder();
        button.setListener(recorder);
        // A child over the whole layout, so the button gets events only through forwarding.
        View cover = new View(activity);
        List<Integer> coverGot = new ArrayList<>();
        // Returning the add result, which is true, makes the cover consume each event, so it keeps
        // receiving the gesture after the down.
        cover.setOnTouchListener((v, e) -> coverGot.add(e.getActionMasked()));
        layout.addView(button);
        layout.addView(cover, MATCH_PARENT, MATCH_PARENT);
        layout.setOnTouchView(button);
        // show lays the layout out and sleeps past 500 ms, so the first down below counts as a
        // press.
        Rect image = show(activity, layout);

        layout.dispatchTouchEvent(event(ACTION_DOWN, image.centerX(), image.centerY()));
        layout.dispatchTouchEvent(event(ACTION_UP, image.centerX(), image.centerY()));
        assertEquals(Arrays.asList("down", "lossen true"), recorder.calls);
        // The cover got both events as well, so forwarding happens in addition to normal dispatch.
        assertEquals(Arrays.asList(ACTION_DOWN, ACTION_UP), coverGot);

        layout.setInterceptTouch(true);
        // Waits past the 500 ms window so that a forwarded down would be reported; the unchanged
        // calls then show the interception took effect.
        SystemClock.sleep(600);
        layout.dispatchTouchEvent(event(ACTION_DOWN, image.centerX(), image.centerY()));
        assertEquals(Arrays.asList("down", "lossen true"), recorder.calls);
        assertEquals(Arrays.asList(ACTION_DOWN, ACTION_UP, ACTION_DOWN), coverGot);
    }
}
