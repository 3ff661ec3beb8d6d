/*
 * A button that runs a 60-second resend countdown in one-second ticks. While it runs it shows the
 * remaining seconds on a retry background, and at the end it restores the send text and
 * background. The start time is saved through UserManager under START_TIME on the first tick and
 * set to 0 on finish. A later startCount, for example after the view is recreated, therefore
 * resumes the remaining time instead of restarting.
 */
package com.zt.publicmodule.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Button;

import com.zt.publicmodule.R;
import com.zt.publicmodule.core.util.UserManager;

/**
 * 倒计时TextView
 *
 */
@SuppressLint("AppCompatCustomView")
public class CountDownTextView extends Button {
    /**
     * 60000 ms in total, ticking every 1000 ms.
     */
    private static final long TIME_TO_COUNT = 1000 * 60;
    private static final long COUNT_INTERVAL = 1000;

    /**
     * 开始时间
     */
    public static final String START_TIME = "current_time";

    /**
     * Returned when no start time has ever been saved.
     */
    public static final long START_TIME_DEFAULT = -1;

    private VerifyCountDownTimer mCountDownTimer;

    private Context mContext;

    /**
     * True when a count starts fresh; the next onTick then saves the start time and clears it.
     */
    private boolean mIsFirstTimeTick = false;

    public CountDownTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public long getLastStartTime() {
        return UserManager.getInstance().getLong(START_TIME, START_TIME_DEFAULT);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void startCount() {
        //获取出时间
        long startTime = UserManager.getInstance().getLong(START_TIME, START_TIME_DEFAULT);
        long reduceTime;
        if (startTime < 0) {
        	mIsFirstTimeTick = true;
            reduceTime = TIME_TO_COUNT;
        } else {
            // Example: a start saved 20 s ago gives 60000 − 20000 = 40000 ms left. The 0 stored on
            // finish makes the elapsed time huge and the result negative, which the check below
            // turns into a fresh full count.
            reduceTime = TIME_TO_COUNT - (System.currentTimeMillis() - startTime);
        }
        if (reduceTime < 0) {
            mIsFirstTimeTick = true;
            reduceTime = TIME_TO_COUNT;
        }

        //创建倒计时对象
        mCountDownTimer = new VerifyCountDownTimer(reduceTime, COUNT_INTERVAL);

        mCountDownTimer.setListener(new VerifyCountDownTimer.Listener() {
            @Override
            public void onTick(String second) {
                if (mIsFirstTimeTick) {
                	// The time is saved on the first tick, not at start, so a timer that never
                	// ticks leaves the old value in place.
                	UserManager.getInstance().putLong(START_TIME, System.currentTimeMillis());
                	mIsFirstTimeTick = false;
                }
                Resources resources = mContext.getResources();


                String format = String.format("重新发送（%1$s 秒）", second);
                setText(format);
                setBackgroundResource(R.drawable.bg_retry);
            }

            @Override
            public void onFinish() {
                mIsFirstTimeTick = true;
                setText("重新发送");
                setBackgroundResource(R.drawable.button_send);
                UserManager.getInstance().putLong(START_TIME, 0);
            }
        });
        // stopCount cancels the timer without touching the saved start time, so the next
        // startCount picks up where the countdown would be.
        mCountDownTimer.start();
    }

    public void stopCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
