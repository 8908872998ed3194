/*
 * Draws a horizontal seek bar and turns touches into a value between min and max. Touch events go
 * through seekTo, which maps the finger's x onto the track, clamps it, stores the float progress
 * and reports it through notifySeeking; setProgress takes the same reporting path with fromUser
 * false. onDraw works the thumb position back out of progress through thumbX, so progress is the
 * only state that places the thumb. The indicator text is drawn only while touching is set, which
 * lasts from a down event to the matching up or cancel.
 */
package drop.shadow.dropshadow.comman;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import drop.shadow.dropshadow.R;

import seekbar.OnSeekChangeListener;
import seekbar.SeekParams;

/**
 * Seek bar drawn as a track and a thumb, with an indicator above the thumb that shows the
 * progress in the indicator text format while it is touched. Range and start value come from the
 * isb_min, isb_max and isb_progress attributes (0, 100, 0 by default).
 */
public class IndicatorSeekBar extends View {
    /**
     * Placeholder that onDraw replaces with the rounded progress; with the default format the
     * indicator shows just the number, e.g. "42".
     */
    private static final String PROGRESS_FORMAT = "${PROGRESS}";

    private float min;
    private float max;
    /**
     * Kept as a float within [min, max]; getProgress rounds it, so 41.6 reads as 42.
     */
    private float progress;
    private String indicatorTextFormat = PROGRESS_FORMAT;
    private boolean touching;
    private OnSeekChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0f);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f);
        // Clamped only after min and max are read, so a start value outside the range, such as 150
        // with max 100, becomes 100.
        progress = clamp(a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, min));
        a.recycle();
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        progressPaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public void setProgress(float value) {
        progress = clamp(value);
        // Reports to the listener even when the value is unchanged, always with fromUser false.
        notifySeeking(false);
        invalidate();
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRadius() {
        return 8 * density;
    }

    /**
     * The track is inset by the thumb radius at each end so the whole thumb circle stays inside
     * the padding at min and at max.
     */
    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbX() {
        float range = max - min;
        // A zero range (min equal to max) puts the thumb at the track start instead of dividing by
        // zero; with min 0, max 100 and progress 25 the fraction is 0.25.
        float fraction = range == 0 ? 0 : (progress - min) / range;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    private void notifySeeking(boolean fromUser) {
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = getProgress();
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp plus the vertical padding; resolveSize lets an exact or smaller parent
        // limit take precedence.
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits one thumb radius plus 4 dp above the bottom padding, leaving the space
        // above the thumb for the indicator text.
        float y = getHeight() - getPaddingBottom() - thumbRadius() - 4 * density;
        float x = thumbX();
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint);
        canvas.drawLine(trackStart(), y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius(), thumbPaint);
        if (touching) {
            String text = indicatorTextFormat.replace(PROGRESS_FORMAT, String.valueOf(getProgress()));
            canvas.drawText(text, x, y - thumbRadius() - 4 * density, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Keeps a scrolling parent from taking over the drag once the finger is down on
                // the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float width = trackEnd() - trackStart();
        // Maps x to a fraction of the track; points past either end give fractions below 0 or
        // above 1, which clamp turns into min or max. With a track from 24 to 224, x 124 and a
        // range of 0 to 100, the value is 50.
        float fraction = width <= 0 ? 0 : (x - trackStart()) / width;
        float value = clamp(min + fraction * (max - min));
        // The listener hears only about real changes, so a move that stays on the same value sends
        // nothing; the view is redrawn either way.
        if (Math.round(value) != getProgress() || value != progress) {
            progress = value;
            notifySeeking(true);
        }
        invalidate();
    }
}
