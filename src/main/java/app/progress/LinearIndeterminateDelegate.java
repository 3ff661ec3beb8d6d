/*
 * Animates an indeterminate linear progress indicator. One ObjectAnimator moves a fraction from 0
 * to 1 over 1800 ms and repeats forever. On each frame the fraction becomes a play time, which
 * four interpolators map into indicatorOffsets; colors are refreshed if a repeat has happened, and
 * the drawable is invalidated. Each repeat advances segmentIndex through spec.indicatorColors.
 * requestEnd lets the running cycle finish before reporting the end through the registered
 * callback.
 */
package app.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import com.google.android.material.R;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

import m5.ColorUtils;
import y1.AnimatorCallback;
import y1.InterpolatorLoader;

public final class LinearIndeterminateDelegate
    extends IndeterminateDelegate<ObjectAnimator> {

  /**
   * These are per-offset times in milliseconds, passed with END_OFFSETS to computeFraction. Entry
   * i pairs with interpolators[i] and indicatorOffsets[i].
   */
  public static final int[] START_OFFSETS = new int[] {533, 567, 850, 750};
  public static final int[] END_OFFSETS = new int[] {1267, 1000, 333, 0};

  // Index of the indicator color currently in use.
  public int segmentIndex = 0;

  // Set on each repeat so that the colors are refreshed with the next indicator color.
  public boolean shouldRefreshColors;
  /**
   * Set by requestEnd while the drawable is visible. onAnimationEnd then restores infinite repeat,
   * notifies the callback and clears the flag, so the animator can run again.
   */
  public boolean finishRequested;

  public final Interpolator[] interpolators;
  public final IndicatorSpec spec;
  public ObjectAnimator animator;

  public AnimatorCallback callback = null;
  // Current fraction of the animation, from 0 to 1.
  public float fraction;
  /**
   * The animator writes this property on every frame. set routes through setAnimationFraction, so
   * each frame updates offsets and colors.
   */
  public static final Property<LinearIndeterminateDelegate, Float> ANIMATION_FRACTION =
      new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateDelegate object) {
          return object.getFraction();
        }

        @Override
        public void set(LinearIndeterminateDelegate object, Float value) {
          object.setAnimationFraction(value);
        }
      };

  public LinearIndeterminateDelegate(Context context,
      LinearProgressIndicatorSpec spec) {
    super(2);
    this.spec = spec;
    this.interpolators = new Interpolator[] {
        InterpolatorLoader
            .loadInterpolator(context, R.animator.linear_indeterminate_line1_head_interpolator),
        InterpolatorLoader
            .loadInterpolator(context, R.animator.linear_indeterminate_line1_tail_interpolator),
        InterpolatorLoader
            .loadInterpolator(context, R.animator.linear_indeterminate_line2_head_interpolator),
        InterpolatorLoader
            .loadInterpolator(context, R.animator.linear_indeterminate_line2_tail_interpolator)
    };
  }

  @Override
  public void cancelAnimation() {
    // The animator is created lazily in ensureAnimator, so it stays null until the first
    // startAnimation.
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public void requestEnd() {
    // While visible, a repeat count of 0 lets the current cycle finish and fire onAnimationEnd
    // with finishRequested set. Otherwise the animation is cancelled at once.
    if (drawable.isVisible()) {
      finishRequested = true;
      animator.setRepeatCount(0);
    } else {
      cancelAnimation();
    }
  }

  @Override
  public void startAnimation() {
    ensureAnimator();
    resetColors();
    animator.start();
  }

  @Override
  public void resetState() {
    resetColors();
  }

  @Override
  public void registerCallback(AnimatorCallback callback) {
    this.callback = callback;
  }

  @Override
  public void unregisterCallback() {
    this.callback = null;
  }

  public final void ensureAnimator() {
    if (animator == null) {
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
      animator.setDuration(1800);
      // A null interpolator makes the fraction advance linearly; the easing comes from the four
      // per-offset interpolators.
      animator.setInterpolator(null);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationRepeat(Animator animation) {
          super.onAnimationRepeat(animation);
          // With three indicator colors, segmentIndex runs 0, 1, 2, 0 across repeats, and the
          // modulo keeps it a valid index.
          segmentIndex = (segmentIndex + 1) % spec.indicatorColors.length;
          shouldRefreshColors = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          if (finishRequested) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            callback.onAnimationEnd(drawable);
            finishRequested = false;
          }
        }
      });
    }
  }

  public final void refreshColors() {
    if (shouldRefreshColors) {
      // Fills every entry of colors with the current segment color at the drawable's alpha. The
      // flag limits this to once per repeat instead of every frame.
      Arrays.fill(
          colors,
          ColorUtils.withAlpha(spec.indicatorColors[segmentIndex], drawable.getAlpha()));
      shouldRefreshColors = false;
    }
  }

  public void resetColors() {
    segmentIndex = 0;
    int color = ColorUtils.withAlpha(spec.indicatorColors[segmentIndex], drawable.getAlpha());
    // Both entries restart from the first indicator color.
    colors[0] = color;
    colors[1] = color;
  }

  public final void updateIndicatorOffsets(int currentPlayTime) {
    for (int i = 0; i < 4; i++) {
      float offsetFraction = computeFraction(currentPlayTime, END_OFFSETS[i], START_OFFSETS[i]);
      float offsetProgress = interpolators[i].getInterpolation(offsetFraction);
      // The interpolator output is clamped to the range 0 to 1 before it is stored.
      indicatorOffsets[i] = Math.max(0, Math.min(1, offsetProgress));
    }
  }

  public final float getFraction() {
    return fraction;
  }

  public void setAnimationFraction(float fraction) {
    this.fraction = fraction;
    // Converts the fraction back to play time: fraction 0.5 gives 900 ms, which is then checked
    // against the offset tables.
    updateIndicatorOffsets((int) (fraction * 1800.0F));
    refreshColors();
    drawable.invalidateSelf();
  }
}
