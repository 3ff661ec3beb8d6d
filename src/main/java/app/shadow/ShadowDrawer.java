package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Draws gradient shadows for arcs and rectangle edges
 * onto a canvas.
 */
public class ShadowDrawer {

    /**
     * The shadow gradient
     */
    public int mColorDark;
    public int mColorMid;
    public int mColorLight;

    /**
     * The reused path when drawing a shadow
     */
    public final Path mPath = new Path();

    /**
     * Transparent paint used to draw the arc path
     */
    public Paint mClipPaint = new Paint();

    /**
     * Paint filled with the dark shadow color
     */
    public final Paint mSolidPaint = new Paint();

    public final Paint mRadialPaint;
    public final Paint mLinearPaint;

    /**
     * Colors for the radial shadow
     */
    public static final int[] RADIAL_COLORS = new int[]{0, 0, 0, 0};

    /**
     * Stops for the radial shadow
     */
    public static final float[] RADIAL_STOPS = new float[]{0f, 0f, 0.5f, 1f};

    /**
     * Colors for the linear shadow
     */
    public static final int[] LINEAR_COLORS = new int[]{0, 0, 0};

    /**
     * Stops for the linear shadow
     */
    public static final float[] LINEAR_STOPS = new float[]{0f, 0.5f, 1f};

    public ShadowDrawer() {
        this(Color.BLACK);
    }

    public ShadowDrawer(int shadowColor) {
        // Field initializers have already run, so mSolidPaint exists when setColor uses it.
        setColor(shadowColor);
        /**
         * Transparent paint for drawing the
         * arc path before the shadow
         */
        mClipPaint.setColor(0);

        /**
         * Create the paint for the radial gradient
         */
        mRadialPaint = new Paint(Paint.DITHER_FLAG);
        mRadialPaint.setStyle(Paint.Style.FILL);
        // Copied after the style is set, so the linear paint is also a dithered fill.
        mLinearPaint = new Paint(mRadialPaint);
    }

    public Paint getSolidPaint() {
        return mSolidPaint;
    }

    /**
     * Changes rect in place: bottom grows by shadow, then the whole rect moves up by shadow, so
     * only the top edge moves. E.g. top 10, bottom 50, shadow 4 gives top 6, bottom 50.
     */
    public void drawLinearShadow(Canvas canvas, Matrix matrix, RectF rect, int shadow) {
        rect.bottom += shadow;
        rect.offset(0, -shadow);
        /**
         * Gradient colors from light to dark
         */
        LINEAR_COLORS[0] = mColorLight;
        // The arrays are static, so every instance rewrites the same colors on each draw.
        LINEAR_COLORS[1] = mColorMid;
        LINEAR_COLORS[2] = mColorDark;
        /**
         * It goes from top to bottom
         */
        Shader shader = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, LINEAR_COLORS,  LINEAR_STOPS, Shader.TileMode.CLAMP);
        mLinearPaint.setShader(shader);
        /**
         * Apply the matrix while drawing
         */
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rect, mLinearPaint);
        canvas.restore();
    }

    /**
     * For angle >= 0, rect is inset outward by shadow and the original wedge is clipped out, so
     * only the surrounding ring is shaded. A negative angle leaves rect alone and reverses the
     * colors.
     */
    public void drawArcShadow(Canvas canvas, Matrix matrix, RectF rect, int shadow, float start, float angle) {
        /**
         * If the angle is less than 0 the order
         * of the light and dark colors is reversed
         */
        boolean mirror = angle < 0;
        if (!mirror) {
            /**
             * Build the path of the arc so it can be
             * excluded from the shadow
             */
            mPath.rewind();
            mPath.moveTo(rect.centerX(), rect.centerY());
            mPath.arcTo(rect, start, angle);
            mPath.close();

            /**
             * Compute and set the rectangle
             * for the gradient/shadow
             */
            rect.inset(-shadow, -shadow);
            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = mColorDark;
            RADIAL_COLORS[2] = mColorMid;
            RADIAL_COLORS[3] = mColorLight;

        } else {
            RADIAL_COLORS[0] = 0;
            RADIAL_COLORS[1] = mColorLight;
            RADIAL_COLORS[2] = mColorMid;
            RADIAL_COLORS[3] = mColorDark;
        }
        /**
         * Radius of the gradient
         */
        float radius = rect.width() / 2;
        // This check runs after rect and RADIAL_COLORS have already been changed.
        if (radius <= 0) {
            /**
             * Nothing to draw for an empty rectangle
             */
            return;
        }
        /**
         * Compute now the stopping point of the gradient
         */
        float stop = 1 - shadow / radius;
        // The gradient is dark only in the outer shadow/radius part of the circle. E.g. radius 50,
        // shadow 10 gives stops 0, 0.8, 0.9, 1.
        RADIAL_STOPS[1] = stop;
        RADIAL_STOPS[2] = stop + (1 - stop)/2;

        /**
         * Calculate the gradient to draw
         */
        Shader shader = new RadialGradient(rect.centerX(), rect.centerY(), radius, RADIAL_COLORS, RADIAL_STOPS, Shader.TileMode.CLAMP);
        mRadialPaint.setShader(shader);

        /**
         * We can draw the shadow already here
         */
        canvas.save();
        canvas.concat(matrix);

        /**
         * In case we do not mirror we exclude the arc path from drawing
         */
        if (!mirror) {
            // The clip must be set before drawArc so the wedge of the original arc stays
            // untouched.
            canvas.clipPath(mPath, Region.Op.DIFFERENCE);
            canvas.drawPath(mPath, mClipPaint);
        }
        // useCenter true fills the whole wedge from the center, not just the arc outline.
        canvas.drawArc(rect, start, angle, true, mRadialPaint);
        canvas.restore();
    }

    /**
     * Recomputes all three gradient colors and the solid paint. Later draws use the new colors.
     */
    public void setColor(int color) {
        mColorDark = ColorUtils.setAlphaComponent(color, 68);
        mColorMid = ColorUtils.setAlphaComponent(color, 20);
        mColorLight = ColorUtils.setAlphaComponent(color, 0);

        /**
         * The solid paint uses the dark color
         */
        mSolidPaint.setColor(mColorDark);
    }

}
