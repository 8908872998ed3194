package drop.shadow.dropshadow.comman;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.crop.ui.CanvasListener;

import editor.preset.Preset;
import editor.preset.Shadow;

import java.util.ArrayList;

import model.CanvasState;

/**
 * The editors' canvas: the background (colour, colour wash, or a picture), then the image with its
 * drop shadow, outline and border. The editor draws an editor.preset.Preset (preset); the older
 * main screen sets a model.CanvasState (canvasState), drawn when preset is null. presets and
 * undonePresets are the undo and redo history the screens push to.
 */
public class CanvasView extends View {

    /**
     * Owner of this view, as a type for MainActivity.
     */
    public interface CanvasViewListener extends CanvasListener {
    }

    public Preset preset;
    public CanvasState canvasState;
    /**
     * The getters hand out these same lists, so what the screens push lands here directly.
     */
    public final ArrayList presets = new ArrayList();
    public final ArrayList undonePresets = new ArrayList();
    public CanvasListener canvasListener;
    /**
     * Square mode sizes the view as a square of the width it is given; otherwise fixedWidth and
     * fixedHeight are used.
     */
    public boolean squareMode = true;
    public int fixedWidth;
    public int fixedHeight;
    public int viewWidth;
    public int viewHeight;
    public boolean useDefaultBackground;
    public float outlineSize;
    public float multiplier = 1.0f;
    /**
     * Offsets in px of the background picture and of the image (with its shadow).
     */
    public float[] bitmapPosition = {0.0f, 0.0f};
    public float[] shadowPosition = {0.0f, 0.0f};

    public final RectF imageRect = new RectF();
    public final float[] shadowValues = new float[4];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPreset(Preset preset) {
        this.preset = preset;
        invalidate();
    }

    public ArrayList getPresets() {
        return presets;
    }

    public ArrayList getUndonePresets() {
        return undonePresets;
    }

    public void setMultiplier(float multiplier) {
        this.multiplier = multiplier;
        invalidate();
    }

    public void setCanvasViewListener(CanvasListener listener) {
        this.canvasListener = listener;
    }

    public float[] getBitmapPosition() {
        return bitmapPosition;
    }

    /**
     * null puts the background back at its centred place.
     */
    public void setBitmapPosition(float[] position) {
        // The caller's array is kept, not copied, so later writes to it move the background on the
        // next draw. Fewer than two values recentre it.
        bitmapPosition = position != null && position.length >= 2 ? position : new float[]{0.0f, 0.0f};
        invalidate();
    }

    public float[] getShadowPosition() {
        return shadowPosition;
    }

    public float getRectXPos() {
        return imageRect.left;
    }

    public float getRectYPos() {
        return imageRect.top;
    }

    public float getRectRight() {
        return imageRect.right;
    }

    public float getRectBottom() {
        return imageRect.bottom;
    }

    /**
     * {blur radius px, dx px, dy px, r} as last drawn; the image corners are r * 2.
     */
    public float[] getShadowValues() {
        return shadowValues;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (squareMode) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // In square mode the size is the given width, shrunk to the height when that is
            // bounded. viewWidth and viewHeight are updated only in this mode.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
            }
            viewWidth = size;
            viewHeight = size;
            setMeasuredDimension(size, size);
        } else {
            setMeasuredDimension(fixedWidth, fixedHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn until layout has given the view a size.
        if (width == 0 || height == 0) {
            return;
        }
        Preset p = preset;
        // A preset wins; canvasState is drawn only when preset is null.
        if (p != null) {
            canvas.drawColor(p.backgroundColor);
            if (p.hasBackground && p.background != null) {
                drawBackground(canvas, p.background, width, height);
            } else if (p.seekPoint != null && p.seekPoint.index != -1 && p.seekPoint.index != 0) {
                // The colour wash: the chosen colour at the chosen amount (0..1) over the base.
                float amount = Math.max(0.0f, Math.min(1.0f, p.seekPoint.amount));
                // seekPoint.index is the wash colour, and -1 or 0 means none. Its own alpha is
                // scaled by amount, for example 255 × 0.4 = 102.
                paint.setColor(p.seekPoint.index);
                paint.setAlpha((int) (Color.alpha(p.seekPoint.index) * amount));
                canvas.drawRect(0, 0, width, height, paint);
                // The shared paint also draws the image, so full alpha is restored.
                paint.setAlpha(255);
            }
            if (p.image == null) {
                return;
            }
            Shadow shadow = p.shadow;
            // A size of 0 or less falls back to 0.73 of the view.
            float size = p.shadowSize > 0.0f ? p.shadowSize : 0.73f;
            fitImage(p.image, width, height, size);
            // The shadow is drawn before the image so the image covers it.
            if (shadow != null) {
                // blur is the shadow's softness (1 hard .. 50 soft), spread how far it reaches
                // past the image (a fraction of its width), offset a fraction of its size.
                float blurPx = shadow.blur * getResources().getDisplayMetrics().density;
                float spreadPx = shadow.spread * imageRect.width();
                float dx = shadow.offset != null ? shadow.offset.x * imageRect.width() : 0.0f;
                float dy = shadow.offset != null ? shadow.offset.y * imageRect.height() : 0.0f;
                drawShadow(canvas, p.image, shadow.color, shadow.opacity, blurPx, spreadPx, dx, dy,
                        cornerOf(shadow.blur) / 2.0f);
            }
            if (p.borderWidth > 0.0f) {
                // The border frames the image in the border colour before the image is drawn.
                float border = p.borderWidth * getResources().getDisplayMetrics().density * 4.0f;
                // For example, borderWidth 2 at density 3 gives 24 px on each side. It is drawn
                // before the image, so only the frame stays visible.
                paint.setColor(p.backgroundColor);
                canvas.drawRect(imageRect.left - border, imageRect.top - border, imageRect.right + border,
                        imageRect.bottom + border, paint);
            }
            canvas.drawBitmap(p.image, null, imageRect, paint);
            // An outline size of exactly 0.73 draws no outline. Otherwise, for example, 8 at
            // density 2 gives a 4 px stroke.
            float stroke = (p.outlineSize == 0.73f ? 0.0f : p.outlineSize) * getResources().getDisplayMetrics().density / 4.0f;
            if (stroke > 0.0f) {
                Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
                outline.setStyle(Paint.Style.STROKE);
                outline.setStrokeWidth(stroke);
                outline.setColor(p.outlineColor);
                canvas.drawRect(imageRect, outline);
            }
            return;
        }
        CanvasState state = canvasState;
        if (state == null) {
            return;
        }
        // Unlike drawBackground, the picture is stretched to the whole view, not cropped. A null
        // colour leaves the area unpainted.
        if (state.useBackgroundImage && state.backgroundImage != null) {
            canvas.drawBitmap(state.backgroundImage, null, new Rect(0, 0, width, height), paint);
        } else if (state.backgroundColor != null) {
            canvas.drawColor(state.backgroundColor);
        }
        if (state.image == null) {
            return;
        }
        fitImage(state.image, width, height, state.scale > 0.0f ? state.scale : 0.73f);
        if (state.shadow != null) {
            // The main screen's shadow: radius is the editor's blur (softness and corner), blur
            // the editor's spread.
            float blurPx = state.shadow.radius * getResources().getDisplayMetrics().density;
            float spreadPx = state.shadow.blur * imageRect.width();
            float dx = state.shadow.offset != null ? state.shadow.offset.x * imageRect.width() : 0.0f;
            float dy = state.shadow.offset != null ? state.shadow.offset.y * imageRect.height() : 0.0f;
            drawShadow(canvas, state.image, state.shadow.color, state.shadow.opacity, blurPx, spreadPx, dx, dy,
                    cornerOf(state.shadow.radius) / 2.0f);
        }
        // The corner comes from the last drawShadow call and equals cornerOf again, since
        // drawShadow got half of it. With no shadow this frame, an earlier frame's value applies,
        // and 0 before any shadow.
        float r = shadowValues[3] * 2.0f;
        canvas.save();
        android.graphics.Path clip = new android.graphics.Path();
        clip.addRoundRect(imageRect, r, r, android.graphics.Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(state.image, null, imageRect, paint);
        canvas.restore();
    }

    /**
     * Centre-crops the picture to the view, moved by bitmapPosition.
     */
    public final void drawBackground(Canvas canvas, Bitmap background, int width, int height) {
        // The larger ratio makes the picture cover the view. For example, 500×250 in 1000×1000
        // scales by 4 to 2000×1000, with left at -500 before the offset.
        float scale = Math.max(width / (float) background.getWidth(), height / (float) background.getHeight());
        float w = background.getWidth() * scale;
        float h = background.getHeight() * scale;
        float left = (width - w) / 2.0f + bitmapPosition[0];
        float top = (height - h) / 2.0f + bitmapPosition[1];
        canvas.drawBitmap(background, null, new RectF(left, top, left + w, top + h), paint);
    }

    /**
     * Fits the image into size times the view, keeping its aspect, centred and moved by
     * shadowPosition, into imageRect.
     */
    public final void fitImage(Bitmap image, int width, int height, float size) {
        float boxW = width * size;
        float boxH = height * size;
        // For example, a 1000×1000 view at 0.73 gives a 730 box. A 400×200 image then scales by
        // 1.825 to 730×365, at left 135 and top 317.5.
        float scale = Math.min(boxW / image.getWidth(), boxH / image.getHeight());
        float w = image.getWidth() * scale;
        float h = image.getHeight() * scale;
        float left = (width - w) / 2.0f + shadowPosition[0];
        float top = (height - h) / 2.0f + shadowPosition[1];
        imageRect.set(left, top, left + w, top + h);
    }

    /**
     * The image's corner radius in px for a blur (corner) value, as util.BitmapHelper.createShadow
     * rounds it: blur percent of the shorter side, at most half of it.
     */
    public final float cornerOf(float blur) {
        // For example, blur 20 on a 400×300 image gives 60 px. Any value over 50 gives 150, half
        // the shorter side.
        return Math.max(0.0f, Math.min(50.0f, blur)) / 100.0f * Math.min(imageRect.width(), imageRect.height());
    }

    /**
     * Draws the image's silhouette in the shadow colour at opacity (0..1), grown by spreadPx on
     * each side, blurred by blurPx and moved by dx, dy, and records the values for
     * getShadowValues.
     */
    public final void drawShadow(Canvas canvas, Bitmap image, int color, float opacity, float blurPx, float spreadPx,
            float dx, float dy, float r) {
        // The values are recorded before the opacity check, so getShadowValues matches the latest
        // draw even when nothing is painted.
        shadowValues[0] = blurPx;
        shadowValues[1] = dx;
        shadowValues[2] = dy;
        shadowValues[3] = r;
        if (opacity <= 0.0f) {
            return;
        }
        // A new alpha-only bitmap is made each draw and recycled once drawn.
        Bitmap alpha = image.extractAlpha();
        shadowPaint.setColor(color);
        // Opacity above 1 is capped; for example, 0.5 gives alpha 127.
        shadowPaint.setAlpha((int) (Math.min(1.0f, opacity) * 255.0f));
        // BlurMaskFilter rejects a radius of 0 or less, so blurs under 1 px draw a hard edge.
        shadowPaint.setMaskFilter(blurPx >= 1.0f ? new BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL) : null);
        RectF shadowRect = new RectF(imageRect);
        // A negative inset grows the rect; for example, spread 0.05 on a 400 px wide image adds 20
        // px on each side.
        shadowRect.inset(-spreadPx, -spreadPx);
        shadowRect.offset(dx, dy);
        canvas.drawBitmap(alpha, null, shadowRect, shadowPaint);
        alpha.recycle();
    }
}
