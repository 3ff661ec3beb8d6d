/*
 * Button that requests an SMS code for the phone and operation set on it, with a resend lock kept
 * in SharedPreferences so the lock outlives any one instance. The constructor reads the isClicked
 * flag and the stored time. While under 60 seconds have passed, it resumes a ResendCountDownTimer
 * for the rest; otherwise it clears the flag. onTouchEvent starts a request only on ACTION_DOWN
 * while the flag is false. The timer's onFinish clears the flag and resets the shared countdown.
 */
package com.fenvolin.bus.memodule.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import androidx.appcompat.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import com.fenvolin.bus.memodule.net.api.SmsCodeManager;

public class ValidateCodeButtonInMe extends AppCompatButton {
	int normalBackground = 0;
	int pressedBackground = 0;
	private String operation;
	Context context;
	/* 短信条件 */
	private String phone;
	private String localValidateStr;
    /**
     * Static, so all instances share the remaining milliseconds; onTick lowers it and onFinish
     * sets it back to 60000.
     */
    static long countDownMillis = 60000;
	/**
	 * Static and reassigned by every constructor, so all instances read and write the same
	 * validateCode file.
	 */
	static SharedPreferences prefs;

	public ValidateCodeButtonInMe(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		prefs= context.getSharedPreferences("validateCode", Context.MODE_PRIVATE);
		boolean isClicked = prefs.getBoolean("isClicked", false);		
		if (!isClicked)
		{
			setText("获取验证码");		
			// normalBackground is still 0 here because setters run after construction, and
			// resource id 0 removes the background.
			setBackgroundResource(normalBackground);		
		} else {
			long leftTime = getLeftTime();
            // getLeftTime returns the time elapsed since the stored time. For example, a time
            // saved 20000 ms ago gives a timer of 60000 - 20000 = 40000 ms.
            if (leftTime < 60 * 1000)//已过去的时间小于60秒
            {
                this.setBackgroundResource(pressedBackground);
                new ResendCountDownTimer(60 * 1000 - leftTime, 1000).start();
            }
            else//过去的时间超过60秒，可重新发送
            {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isClicked", false);
                // commit writes synchronously, so the cleared flag is stored before this
                // constructor returns.
                editor.commit();
                setText("获取验证码");
                setBackgroundResource(normalBackground);
            }
		}	
	}

    final void getVerificationCode() {
        SmsCodeManager.getInstance().requestVerificationCode(getPhone(), operation, new SendCodeCallback(this));
    }

    public long getLeftTime() {
        long nowTime = System.currentTimeMillis();
        // If no time was stored, the default 0 makes the result the full current epoch time, far
        // above 60000.
        return nowTime - prefs.getLong("time", 0);
    }

    public String getLocalValidateStr() {
		return localValidateStr;
	}


	public int getNomalImageBg() {
		return normalBackground;
	}


	public String getOperation() {
		return operation;
	}


	public String getPhone() {
		return phone;
	}


	public int getPressedImageBg() {
		return pressedBackground;
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean isTimeUp = prefs.getBoolean("isClicked", false);		
		// Only an ACTION_DOWN with the flag false starts any work. The method returns true only
		// after the empty-phone toast.
		if (!isTimeUp)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if (getPhone().equals("")) {
					Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
					return true;
				} else {
					if(TextUtils.equals(operation,"register")){
						// Registration first checks the phone with argument 0 and passes the
						// outcome to RegisterCodeCallback; every other operation asks for a code
						// directly.
						SmsCodeManager.getInstance().checkPhone(getPhone(), Integer.valueOf(0), new RegisterCodeCallback(this));
					}else{
						getVerificationCode();
					}

				}
				
			}
		}	
		return false;
	}
	
	public void setCurrentTime() {

		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("time", System.currentTimeMillis());
		// Writes isClicked back with its current value, so only the time changes.
		editor.putBoolean("isClicked", prefs.getBoolean("isClicked", false));		
		editor.commit();
	}

	
	public void setLocalValidateStr(String localValidateStr) {
		this.localValidateStr = localValidateStr;
	}


	public void setNomalImageBg(int nomalImageBg) {
		this.normalBackground = nomalImageBg;
	}


	public void setOperation(String operation) {
		this.operation = operation;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}

	
	public void setPressedImageBg(int pressedImageBg) {
		this.pressedBackground = pressedImageBg;
	}

	public class ResendCountDownTimer extends CountDownTimer {
		public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			setText("点击获取验证码");
			setBackgroundResource(normalBackground);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("time", System.currentTimeMillis());
			editor.putBoolean("isClicked", false);
			editor.commit();
			// Together with the cleared flag and the saved time, this lets the next touch send
			// again at a full 60 seconds.
			countDownMillis = 60 * 1000;
			cancel();
		}

		@Override
		public void onTick(long millisUntilFinished) {
            countDownMillis = millisUntilFinished;
			// Integer division truncates, so 39999 ms left shows 39.
			setText((millisUntilFinished / 1000) + "秒后重试");
		}
	}
}
