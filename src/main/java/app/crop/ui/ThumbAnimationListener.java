/*
 * Moves a seek bar's thumb on each animation frame relative to targetValue, on the side set by
 * where the tick at index lies, then refreshes the thumb, updates the indicator and redraws.
 */
package app.crop.ui;

import android.animation.ValueAnimator;

import drop.shadow.dropshadow.comman.IndicatorSeekBar;

public final class ThumbAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final IndicatorSeekBar seekBar;
   public final float targetValue;
   public final int index;

   public ThumbAnimationListener(IndicatorSeekBar seekBar, float targetValue, int index) {
      this.seekBar = seekBar;
      this.targetValue = targetValue;
      this.index = index;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // The previous x is kept before thumbX changes, so the seek bar can compare the old and new
      // positions.
      this.seekBar.lastThumbX = this.seekBar.thumbX;
      float diff = this.targetValue - this.seekBar.tickPositions[this.index];
      // Worked example: target 100 and tick 60 give diff 40, so an animated value of 30 puts the
      // thumb at 70. If the tick is at or past the target, the value is added instead.
      // getAnimatedValue must yield a Float, or the cast fails.
      if (diff > 0) {
         this.seekBar.thumbX = this.targetValue - (float)animation.getAnimatedValue();
      } else {
         this.seekBar.thumbX = this.targetValue + (float)animation.getAnimatedValue();
      }

      this.seekBar.refreshThumb(this.seekBar.thumbX);
      IndicatorSeekBar.updateIndicator(this.seekBar);
      this.seekBar.invalidate();
   }
}
