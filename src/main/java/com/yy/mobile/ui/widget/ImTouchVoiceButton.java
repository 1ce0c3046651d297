/*
 * A press-to-talk button that inflates an image and a wave view and tracks one touch gesture
 * against the image's on-screen bounds. It reports press, leaving, returning and release first to
 * an optional outside listener, then to an inner listener that drives the visuals. onTouchEvent
 * keeps the gesture state in the mEver flags, and lastDownTime debounces presses. forceUp makes
 * the button drop the rest of a gesture after foreceUp ends it from code.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yy.mobile.framework.R;

public class ImTouchVoiceButton extends RelativeLayout {
    public static final String TAG = "ImTouchVoiceButton";

    private boolean shouldHandle = true;

    private ImageView mImage;

    private ImageView mWave;

    private long lastDownTime = 0;

    /**
     * Screen-coordinate bounds of the image, filled on the first touch while empty and reused
     * after that, so raw event coordinates can be tested against it.
     */
    private Rect mImageRect = new Rect();

    private float mDownX;

    private float mDownY;

    /**
     * True from an accepted press inside the image until the gesture ends; only while it is set do
     * move events report crossings and a release call onLossen.
     */
    private boolean mEverDown;

    /**
     * mEverOutside and mEverInside record which side of the image the finger was last reported on,
     * so onMoveOut and onMoveIn fire once per crossing.
     */
    private boolean mEverOutside;

    private boolean mEverInside;

    private TouchVoiceListener mListener;

    public ImTouchVoiceButton(Context context) {
        super(context);
        init();
    }

    public ImTouchVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImTouchVoiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_touch_voice, this, true);
        mImage = findViewById(R.id.voice_btn);
        mWave = findViewById(R.id.sound_wave);
    }

    public interface TouchVoiceListener {
        void onPressDown();

        /**
         * @param canSend true if user up in button ,and false if at other place
         */
        void onLossen(boolean canSend);

        void onMoveOut();

        void onMoveIn();
    }

    /**
     * Runs the same press-down notifications as an accepted ACTION_DOWN, without setting the
     * gesture flags.
     */
    public Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (mListener != null) {
                mListener.onPressDown();
            }
            mInternalListener.onPressDown();
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void setListener(TouchVoiceListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // After foreceUp, events of the current gesture are refused with false until its UP or
        // CANCEL arrives, which clears the flag.
        if (forceUp) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                forceUp = false;
            }
            return false;
        }
        float currentX = event.getRawX();
        float currentY = event.getRawY();
        if (mImageRect.isEmpty()) {
            mImage.getGlobalVisibleRect(mImageRect);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = currentX;
                mDownY = currentY;
                long downTime = SystemClock.elapsedRealtime();
                // A press counts only inside the image and more than 500 ms after the last down or
                // release; e.g. a down 300 ms after the previous release is ignored, while one 600
                // ms after starts the gesture.
                if (mImageRect.contains((int) currentX, (int) currentY)) {
                    if (downTime - lastDownTime > 500) {
                        lastDownTime = downTime;
                        if (mListener != null) {
                            mListener.onPressDown();
                        }
                        mInternalListener.onPressDown();
                        mEverDown = true;
                        mEverInside = true;
                    }
                } else {
                    // A down outside the image never starts a press but still restarts the 500 ms
                    // window once that window has passed.
                    if (downTime - lastDownTime > 500) {
                        lastDownTime = downTime;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving is reported only during a press and only once per exit; coming back is
                // reported only after a reported exit.
                if (!mEverOutside && mEverDown && !mImageRect.contains((int) currentX, (int) currentY)) {
                    mEverOutside = true;
                    mEverInside = false;
                    if (mListener != null) {
                        mListener.onMoveOut();
                    }
                    mInternalListener.onMoveOut();

                } else if (mImageRect.contains((int) currentX, (int) currentY) && mEverOutside && !mEverInside) {
                    mEverOutside = false;
                    mEverInside = true;
                    if (mListener != null) {
                        mListener.onMoveIn();
                    }
                    mInternalListener.onMoveIn();

                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A cancel ends an active press with onLossen(false), as it cannot send, and clears
                // the state.
                if (action == MotionEvent.ACTION_CANCEL) {
                    if (mEverDown) {
                        if (mListener != null) {
                            mListener.onLossen(false);
                        }
                        mInternalListener.onLossen(false);
                    }
                    mDownX = 0;
                    mDownY = 0;
                    mEverDown = false;
                    mEverOutside = false;
                    mEverInside = false;
                    lastDownTime = SystemClock.elapsedRealtime();
                    return true;
                }
                mDownX = 0;
                mDownY = 0;
                // Stamping the release time makes a new down within 500 ms of it be ignored.
                lastDownTime = SystemClock.elapsedRealtime();
                if (mEverDown) {
                    if (mListener != null) {
                        // The release can send only if the last reported crossing left the finger
                        // inside the image.
                        mListener.onLossen(mEverInside);
                    }
                    mInternalListener.onLossen(mEverInside);

                }
                mEverDown = false;
                mEverOutside = false;
                mEverInside = false;
            default:
                break;
        }
        return true;

    }

    private boolean forceUp = false;

    /**
     * Ends the press from code: clears the flags, resets the visuals through the inner listener
     * with canSend true, and sets forceUp so the gesture's remaining events are ignored; the
     * outside listener is not told.
     */
    public void foreceUp() {
        forceUp = true;
        mDownX = 0;
        mDownY = 0;
        mEverDown = false;
        mEverOutside = false;
        mEverInside = false;
        mInternalListener.onLossen(true);
    }

    /**
     * Clears only mEverDown and resets the visuals; later moves and the release then notify no
     * one, while forceUp stays unset and touches keep being handled.
     */
    public void moveOut() {
        mEverDown = false;
        mInternalListener.onLossen(false);
    }

    /**
     * Inner listener for the visuals: the wave shows and animates from press to release, and the
     * image shows the pressed drawable while the finger is outside and the unpressed one
     * otherwise.
     */
    private TouchVoiceListener mInternalListener = new TouchVoiceListener() {

        @Override
        public void onPressDown() {
            mWave.setVisibility(View.VISIBLE);
            // The animation starts or stops only when the wave's drawable is an AnimationDrawable;
            // otherwise the view is just shown or hidden.
            if (mWave.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) mWave.getDrawable()).start();
            }

        }

        @Override
        public void onLossen(boolean canSend) {
            if (mWave.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) mWave.getDrawable()).stop();
            }
            mWave.setVisibility(View.GONE);
            mImage.setImageResource(R.drawable.touch_voice_btn_unpressed);
        }

        @Override
        public void onMoveOut() {
            mImage.setImageResource(R.drawable.touch_voice_btn_pressed);
        }

        @Override
        public void onMoveIn() {
            mImage.setImageResource(R.drawable.touch_voice_btn_unpressed);
        }
    };

}
