/*
 * Tests ImTouchVoiceButton's press gesture by dispatching events at the voice image's centre, or
 * 50 px right of it, and recording the listener's callbacks in order. Recorder, show and event are
 * shared with the layout test. The cases cover the sound-wave animation, the pressed and unpressed
 * art, the 500 ms rule between presses, cancel, and ending a press from code.
 */
package com.yy.mobile.ui.widget;

import static android.view.MotionEvent.ACTION_CANCEL;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.yy.mobile.framework.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImTouchVoiceButtonTest {

    /**
     * Records each callback as a short word, so a test compares a whole call sequence in one
     * assertEquals; canSend is folded into the text.
     */
    static class Recorder implements ImTouchVoiceButton.TouchVoiceListener {
        final List<String> calls = new ArrayList<>();

        public void onPressDown() { calls.add("down"); }

        public void onLossen(boolean canSend) { calls.add("lossen " + canSend); }

        public void onMoveOut() { calls.add("out"); }

        public void onMoveIn() { calls.add("in"); }
    }

    /** Shows root in an Activity, as an app lays it out, and returns the voice image's screen bounds. */
    static Rect show(Activity activity, View root) {
        activity.setContentView(root);
        // Runs pending main-looper work so layout finishes and getGlobalVisibleRect sees real
        // bounds.
        shadowOf(Looper.getMainLooper()).idle();
        Rect rect = new Rect();
        root.findViewById(R.id.voice_btn).getGlobalVisibleRect(rect);
        SystemClock.sleep(600); // the clock starts near 0; a press is taken past 500 ms
        return rect;
    }

    static MotionEvent event(int action, int x, int y) {
        // Both times are 0 and the meta state is empty; the tests move time with SystemClock.sleep
        // instead.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private final Recorder recorder = new Recorder();
    private ImTouchVoiceButton button;
    private ImageView image;
    private ImageView wave;
    private int inX, outX, y;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new ImTouchVoiceButton(activity);
        button.setListener(recorder);
        Rect rect = show(activity, button);
        // An empty rect would give inX and outX meaningless positions, so the layout is confirmed
        // first.
        assertFalse(rect.isEmpty());
        image = button.findViewById(R.id.voice_btn);
        wave = button.findViewById(R.id.sound_wave);
        inX = rect.centerX();
        outX = rect.right + 50;
        y = rect.centerY();
    }

    private boolean touch(int action, int x) {
        return button.dispatchTouchEvent(event(action, x, y));
    }

    private void assertCalls(String... calls) {
        assertEquals(Arrays.asList(calls), recorder.calls);
    }

    private boolean waveRunning() {
        // The wave counts as running only when it is visible and its animation is started; the
        // cast assumes the wave's drawable is an AnimationDrawable.
        return wave.getVisibility() == View.VISIBLE && ((AnimationDrawable) wave.getDrawable()).isRunning();
    }

    private int art() {
        // Reads back which drawable resource the image was last set from, to tell the pressed art
        // from the unpressed art.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pressInsideStartsTheWaveAndReleaseInsideSends() {
        touch(ACTION_DOWN, inX);
        assertCalls("down");
        assertTrue(waveRunning());
        touch(ACTION_UP, inX);
        assertCalls("down", "lossen true");
        assertFalse(((AnimationDrawable) wave.getDrawable()).isRunning());
        assertEquals(View.GONE, wave.getVisibility());
        assertEquals(R.drawable.touch_voice_btn_unpressed, art());
    }

    @Test
    public void slidingOutAndBackInSwapsTheArtAndReleaseOutsideCannotSend() {
        touch(ACTION_DOWN, inX);
        touch(ACTION_MOVE, outX);
        // Two moves outside still give one out, because onMoveOut fires on crossing the edge, not
        // on each move.
        touch(ACTION_MOVE, outX);
        assertCalls("down", "out");
        assertEquals(R.drawable.touch_voice_btn_pressed, art());
        touch(ACTION_MOVE, inX);
        assertCalls("down", "out", "in");
        assertEquals(R.drawable.touch_voice_btn_unpressed, art());
        touch(ACTION_MOVE, outX);
        touch(ACTION_UP, outX);
        assertCalls("down", "out", "in", "out", "lossen false");
    }

    @Test
    public void pressRules() {
        touch(ACTION_DOWN, inX);
        touch(ACTION_UP, inX);
        touch(ACTION_DOWN, inX); // within 500 ms of the release
        assertCalls("down", "lossen true");

        SystemClock.sleep(600);
        touch(ACTION_DOWN, outX); // reports nothing, but starts a new 500 ms window
        // This down comes within 500 ms of the outside down, so it and its up are both ignored and
        // the calls stay at two.
        touch(ACTION_DOWN, inX);
        touch(ACTION_UP, inX);
        assertCalls("down", "lossen true");

        SystemClock.sleep(600);
        touch(ACTION_DOWN, inX);
        touch(ACTION_CANCEL, inX); // ends the press: it cannot send, and the wave stops
        assertFalse(waveRunning());
        touch(ACTION_UP, inX);
        assertCalls("down", "lossen true", "down", "lossen false");
    }

    @Test
    public void endingThePressFromCode() {
        touch(ACTION_DOWN, inX);
        touch(ACTION_MOVE, outX);
        // foreceUp ends the press without any listener call, hides the wave and restores the
        // unpressed art.
        button.foreceUp();
        assertCalls("down", "out");
        assertEquals(View.GONE, wave.getVisibility());
        assertEquals(R.drawable.touch_voice_btn_unpressed, art());
        // With no press active, dispatchTouchEvent returns false for the move and the up, so the
        // button stops consuming the gesture.
        assertFalse(touch(ACTION_MOVE, inX));
        assertFalse(touch(ACTION_UP, inX));
        assertCalls("down", "out");

        SystemClock.sleep(600);
        assertTrue(touch(ACTION_DOWN, inX));
        // moveOut hides the wave, and the next up reports no lossen, so the press ends without a
        // send result.
        button.moveOut();
        assertEquals(View.GONE, wave.getVisibility());
        touch(ACTION_UP, inX);
        assertCalls("down", "out", "down");

        // Calling runnable directly reports another down and starts the wave, which shows it holds
        // the press-start work.
        button.runnable.run();
        assertCalls("down", "out", "down", "down");
        assertTrue(waveRunning());
    }
}
