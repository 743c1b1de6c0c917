/*
 * Builds Android drawables that paint simple line icons and a gradient badge in code, with no
 * image resources. The icon factory returns an anonymous Drawable that captures the requested
 * kind, color and stroke width. On every draw it takes a center and a unit size from the current
 * bounds and traces the matching shape with one reused Paint and Path. Because each draw works
 * from getBounds, the drawable can be resized freely, but it draws nothing until bounds are set.
 * The badge factory works the same way, filling its whole bounds with a rounded, diagonally shaded
 * rectangle.
 */
package online.syvero.browser;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Icons drawn at runtime from paths and primitives, scaled to the drawable bounds.
 */
public final class SyveroIcons {

    private SyveroIcons() {
    }

    /**
     * Selects which shape draw traces; STOP and CLOSE share one branch and so render the same
     * cross.
     */
    public enum Kind {
        BACK,
        FORWARD,
        HOME,
        RELOAD,
        STOP,
        SHIELD,
        AI_SPARK,
        PLUS,
        CLOSE,
        MOON,
        SUN,
        LOCK,
        VPN,
        SEARCH,
        MORE,
        CLOUD,
        BOOKMARK,
        BOOKMARK_FILLED,
        HISTORY,
        DOWNLOAD,
        INCOGNITO,
        DESKTOP,
        SHARE,
        FIND,
        USER,
        TRASH
    }

    /**
     * Returns a new drawable on each call. Kind, color and strokePx are captured once and can't
     * change afterwards, so a different color needs a new drawable. strokePx is in pixels and is
     * not scaled with the bounds, so a large icon keeps the same line weight as a small one.
     */
    public static Drawable icon(final Kind kind, final int color, final float strokePx) {
        return new Drawable() {
            // The paint and path are fields reused on every draw rather than allocated per frame,
            // so draw must reinitialise both before use.
            private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final Path path = new Path();
            private int alpha = 255;

            @Override
            public void draw(Canvas canvas) {
                // Every coordinate below is an offset from the exact center (cx, cy) in multiples
                // of s, so shapes stay centered and square even when the bounds are not.
                Rect b = getBounds();
                float w = b.width();
                float h = b.height();
                // Empty or inverted bounds, for example before setBounds is called, draw nothing
                // instead of giving a zero or negative unit size.
                if (w <= 0 || h <= 0) return;
                float cx = b.exactCenterX();
                float cy = b.exactCenterY();
                // s is 35% of the shorter side, so a shape drawn within plus or minus s spans 70%
                // of it. For 48 by 40 bounds, s is 14 and most icons fit a 28 pixel box around the
                // center, leaving margin for the stroke.
                float s = Math.min(w, h) * 0.35f;

                // The style is set back to STROKE on every draw because AI_SPARK, MORE and
                // BOOKMARK_FILLED switch the shared paint to a fill style, and a later draw would
                // otherwise inherit it.
                p.setColor(color);
                p.setAlpha((color >>> 24) * alpha / 255);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(strokePx);
                p.setStrokeCap(Paint.Cap.ROUND);
                p.setStrokeJoin(Paint.Join.ROUND);
                // Clears the segments from the previous draw; without this, each redraw would
                // append another copy of the shape at the old bounds.
                path.reset();

                switch (kind) {
                    case BACK:
                        // A chevron whose tip sits 0.48s left of center, with arms ending 0.3s
                        // right of it; FORWARD mirrors it.
                        path.moveTo(cx + s * 0.3f, cy - s * 0.8f);
                        path.lineTo(cx - s * 0.48f, cy);
                        path.lineTo(cx + s * 0.3f, cy + s * 0.8f);
                        canvas.drawPath(path, p);
                        break;
                    case FORWARD:
                        path.moveTo(cx - s * 0.3f, cy - s * 0.8f);
                        path.lineTo(cx + s * 0.48f, cy);
                        path.lineTo(cx - s * 0.3f, cy + s * 0.8f);
                        canvas.drawPath(path, p);
                        break;
                    case HOME:
                        // The first subpath is the roof. moveTo then starts a separate, open
                        // three-sided wall subpath, so no line joins the roof to the walls.
                        path.moveTo(cx - s, cy - s * 0.08f);
                        path.lineTo(cx, cy - s * 0.92f);
                        path.lineTo(cx + s, cy - s * 0.08f);
                        path.moveTo(cx - s * 0.7f, cy - s * 0.22f);
                        path.lineTo(cx - s * 0.7f, cy + s * 0.86f);
                        path.lineTo(cx + s * 0.7f, cy + s * 0.86f);
                        path.lineTo(cx + s * 0.7f, cy - s * 0.22f);
                        canvas.drawPath(path, p);
                        break;
                    case RELOAD:
                        // Android arc angles run clockwise in degrees from the positive x axis.
                        // Starting at -40 and sweeping 290 ends at 250, which leaves a 70 degree
                        // gap at the upper right where the arrowhead sits.
                        canvas.drawArc(new RectF(cx - s * 0.82f, cy - s * 0.82f, cx + s * 0.82f, cy + s * 0.82f),
                                -40f, 290f, false, p);
                        path.moveTo(cx + s * 0.44f, cy - s * 0.82f);
                        path.lineTo(cx + s * 0.86f, cy - s * 0.52f);
                        path.lineTo(cx + s * 0.5f, cy - s * 0.2f);
                        canvas.drawPath(path, p);
                        break;
                    case STOP:
                    case CLOSE:
                        canvas.drawLine(cx - s * 0.62f, cy - s * 0.62f, cx + s * 0.62f, cy + s * 0.62f, p);
                        canvas.drawLine(cx + s * 0.62f, cy - s * 0.62f, cx - s * 0.62f, cy + s * 0.62f, p);
                        break;
                    case SHIELD:
                        // A closed outline with straight upper sides and two quadratic curves
                        // meeting at the bottom point (cx, cy + s); close() joins the last point
                        // back to the top.
                        path.moveTo(cx, cy - s);
                        path.lineTo(cx + s * 0.84f, cy - s * 0.56f);
                        path.lineTo(cx + s * 0.74f, cy + s * 0.18f);
                        path.quadTo(cx + s * 0.48f, cy + s * 0.76f, cx, cy + s);
                        path.quadTo(cx - s * 0.48f, cy + s * 0.76f, cx - s * 0.74f, cy + s * 0.18f);
                        path.lineTo(cx - s * 0.84f, cy - s * 0.56f);
                        path.close();
                        canvas.drawPath(path, p);
                        break;
                    case AI_SPARK: {
                        // This is filled rather than stroked. The control points of the four
                        // quadratic curves sit 0.18s from center and pull each side inward, giving
                        // a four-pointed star with tips at plus or minus s on both axes.
                        p.setStyle(Paint.Style.FILL);
                        path.moveTo(cx, cy - s);
                        path.quadTo(cx + s * 0.18f, cy - s * 0.18f, cx + s, cy);
                        path.quadTo(cx + s * 0.18f, cy + s * 0.18f, cx, cy + s);
                        path.quadTo(cx - s * 0.18f, cy + s * 0.18f, cx - s, cy);
                        path.quadTo(cx - s * 0.18f, cy - s * 0.18f, cx, cy - s);
                        path.close();
                        canvas.drawPath(path, p);
                        break;
                    }
                    case PLUS:
                        canvas.drawLine(cx - s * 0.75f, cy, cx + s * 0.75f, cy, p);
                        canvas.drawLine(cx, cy - s * 0.75f, cx, cy + s * 0.75f, p);
                        break;
                    case MOON:
                        // The outer edge is a 235 degree arc starting at 40 degrees; the quadratic
                        // curve bowing toward the center forms the inner edge of the crescent.
                        canvas.drawArc(new RectF(cx - s * 0.82f, cy - s * 0.82f, cx + s * 0.82f, cy + s * 0.82f),
                                40f, 235f, false, p);
                        path.moveTo(cx + s * 0.24f, cy - s * 0.78f);
                        path.quadTo(cx - s * 0.2f, cy, cx + s * 0.6f, cy + s * 0.54f);
                        canvas.drawPath(path, p);
                        break;
                    case SUN:
                        canvas.drawCircle(cx, cy, s * 0.42f, p);
                        // Eight rays at 45 degree steps (a is i times pi over 4 radians), each
                        // running from 0.66s to 0.94s, which leaves a gap around the 0.42s body
                        // circle.
                        for (int i = 0; i < 8; i++) {
                            double a = (Math.PI * i) / 4.0;
                            canvas.drawLine(
                                    (float) (cx + Math.cos(a) * s * 0.66f),
                                    (float) (cy + Math.sin(a) * s * 0.66f),
                                    (float) (cx + Math.cos(a) * s * 0.94f),
                                    (float) (cy + Math.sin(a) * s * 0.94f),
                                    p);
                        }
                        break;
                    case LOCK:
                        // The body is a rounded rectangle in the lower half. The arc from 180 to
                        // 360 degrees is the upper half of an oval, drawn above the body as the
                        // shackle.
                        canvas.drawRoundRect(new RectF(cx - s * 0.66f, cy - s * 0.08f, cx + s * 0.66f, cy + s * 0.86f),
                                s * 0.22f, s * 0.22f, p);
                        canvas.drawArc(new RectF(cx - s * 0.4f, cy - s * 0.82f, cx + s * 0.4f, cy + s * 0.14f),
                                180f, 180f, false, p);
                        break;
                    case VPN:
                        // A globe made of an outer circle, an equator line and a narrow oval
                        // meridian, all sharing the center.
                        canvas.drawCircle(cx, cy, s * 0.86f, p);
                        canvas.drawLine(cx - s * 0.84f, cy, cx + s * 0.84f, cy, p);
                        canvas.drawOval(new RectF(cx - s * 0.42f, cy - s * 0.86f, cx + s * 0.42f, cy + s * 0.86f), p);
                        break;
                    case SEARCH:
                        // The lens is shifted up and left by 0.14s so the handle, running from
                        // 0.32s to 0.88s toward the lower right, fits the icon area; FIND draws
                        // the same shape.
                        canvas.drawCircle(cx - s * 0.14f, cy - s * 0.14f, s * 0.62f, p);
                        canvas.drawLine(cx + s * 0.32f, cy + s * 0.32f, cx + s * 0.88f, cy + s * 0.88f, p);
                        break;
                    case MORE:
                        p.setStyle(Paint.Style.FILL);
                        // The dot radius grows with size but never drops below 2.4 pixels. With s
                        // = 14 it is 2.8; with s = 10 it would be 2.0 and is raised to 2.4.
                        float dot = Math.max(2.4f, s * 0.2f);
                        canvas.drawCircle(cx - s * 0.72f, cy, dot, p);
                        canvas.drawCircle(cx, cy, dot, p);
                        canvas.drawCircle(cx + s * 0.72f, cy, dot, p);
                        break;
                    case CLOUD:
                        // A flat base runs left to right, then a chain of quadratic bumps leads
                        // back to the start. The right edge reaches 1.05s, slightly beyond the
                        // usual plus or minus s extent.
                        path.moveTo(cx - s * 0.65f, cy + s * 0.55f);
                        path.lineTo(cx + s * 0.68f, cy + s * 0.55f);
                        path.quadTo(cx + s * 1.05f, cy + s * 0.55f, cx + s * 1.02f, cy + s * 0.12f);
                        path.quadTo(cx + s * 0.98f, cy - s * 0.22f, cx + s * 0.55f, cy - s * 0.2f);
                        path.quadTo(cx + s * 0.42f, cy - s * 0.75f, cx - s * 0.08f, cy - s * 0.68f);
                        path.quadTo(cx - s * 0.52f, cy - s * 0.62f, cx - s * 0.56f, cy - s * 0.12f);
                        path.quadTo(cx - s * 1.02f, cy - s * 0.08f, cx - s * 0.98f, cy + s * 0.26f);
                        path.quadTo(cx - s * 0.94f, cy + s * 0.55f, cx - s * 0.65f, cy + s * 0.55f);
                        canvas.drawPath(path, p);
                        break;
                    case BOOKMARK:
                    case BOOKMARK_FILLED:
                        // Both kinds share the ribbon outline, with its notch 0.42s below center.
                        // The filled kind uses FILL_AND_STROKE, so it keeps the stroked version's
                        // outer size.
                        if (kind == Kind.BOOKMARK_FILLED) {
                            p.setStyle(Paint.Style.FILL_AND_STROKE);
                        }
                        path.moveTo(cx - s * 0.6f, cy - s * 0.86f);
                        path.lineTo(cx + s * 0.6f, cy - s * 0.86f);
                        path.lineTo(cx + s * 0.6f, cy + s * 0.88f);
                        path.lineTo(cx, cy + s * 0.42f);
                        path.lineTo(cx - s * 0.6f, cy + s * 0.88f);
                        path.close();
                        canvas.drawPath(path, p);
                        break;
                    case HISTORY:
                        canvas.drawCircle(cx, cy, s * 0.85f, p);
                        canvas.drawLine(cx, cy - s * 0.48f, cx, cy, p);
                        canvas.drawLine(cx, cy, cx + s * 0.36f, cy + s * 0.26f, p);
                        break;
                    case DOWNLOAD:
                        // A vertical shaft, an open arrowhead whose tip is 0.08s below the shaft
                        // end, and a separate baseline underneath.
                        canvas.drawLine(cx, cy - s * 0.82f, cx, cy + s * 0.34f, p);
                        path.moveTo(cx - s * 0.44f, cy - s * 0.04f);
                        path.lineTo(cx, cy + s * 0.42f);
                        path.lineTo(cx + s * 0.44f, cy - s * 0.04f);
                        canvas.drawPath(path, p);
                        canvas.drawLine(cx - s * 0.76f, cy + s * 0.8f, cx + s * 0.76f, cy + s * 0.8f, p);
                        break;
                    case INCOGNITO:
                        // A hat brim, an open trapezoid crown above it, and two round lenses
                        // joined by a short bridge below.
                        canvas.drawLine(cx - s * 0.96f, cy - s * 0.06f, cx + s * 0.96f, cy - s * 0.06f, p);
                        path.moveTo(cx - s * 0.62f, cy - s * 0.06f);
                        path.lineTo(cx - s * 0.38f, cy - s * 0.76f);
                        path.lineTo(cx + s * 0.38f, cy - s * 0.76f);
                        path.lineTo(cx + s * 0.62f, cy - s * 0.06f);
                        canvas.drawPath(path, p);
                        canvas.drawCircle(cx - s * 0.42f, cy + s * 0.46f, s * 0.3f, p);
                        canvas.drawCircle(cx + s * 0.42f, cy + s * 0.46f, s * 0.3f, p);
                        canvas.drawLine(cx - s * 0.12f, cy + s * 0.46f, cx + s * 0.12f, cy + s * 0.46f, p);
                        break;
                    case DESKTOP:
                        // The monitor screen is a rounded rectangle, followed by a stand line and
                        // a base line below it.
                        canvas.drawRoundRect(new RectF(cx - s * 0.92f, cy - s * 0.76f, cx + s * 0.92f, cy + s * 0.36f),
                                s * 0.16f, s * 0.16f, p);
                        canvas.drawLine(cx, cy + s * 0.36f, cx, cy + s * 0.8f, p);
                        canvas.drawLine(cx - s * 0.46f, cy + s * 0.8f, cx + s * 0.46f, cy + s * 0.8f, p);
                        break;
                    case SHARE:
                        // Three node circles of radius 0.24s; the connecting lines start and end
                        // near their edges rather than at their centers.
                        canvas.drawCircle(cx + s * 0.56f, cy - s * 0.58f, s * 0.24f, p);
                        canvas.drawCircle(cx - s * 0.56f, cy, s * 0.24f, p);
                        canvas.drawCircle(cx + s * 0.56f, cy + s * 0.58f, s * 0.24f, p);
                        canvas.drawLine(cx - s * 0.34f, cy - s * 0.12f, cx + s * 0.34f, cy - s * 0.46f, p);
                        canvas.drawLine(cx - s * 0.34f, cy + s * 0.12f, cx + s * 0.34f, cy + s * 0.46f, p);
                        break;
                    case FIND:
                        canvas.drawCircle(cx - s * 0.14f, cy - s * 0.14f, s * 0.62f, p);
                        canvas.drawLine(cx + s * 0.32f, cy + s * 0.32f, cx + s * 0.88f, cy + s * 0.88f, p);
                        break;
                    case USER:
                        canvas.drawCircle(cx, cy - s * 0.36f, s * 0.38f, p);
                        // The arc from 195 to 345 degrees is only the upper span of an oval
                        // reaching 1.15s below center, so just the shoulders are drawn.
                        canvas.drawArc(new RectF(cx - s * 0.76f, cy + s * 0.18f, cx + s * 0.76f, cy + s * 1.15f),
                                195f, 150f, false, p);
                        break;
                    case TRASH:
                        // A lid line, a shorter handle above it, and an open tapered can body
                        // hanging from the lid.
                        canvas.drawLine(cx - s * 0.74f, cy - s * 0.52f, cx + s * 0.74f, cy - s * 0.52f, p);
                        canvas.drawLine(cx - s * 0.28f, cy - s * 0.84f, cx + s * 0.28f, cy - s * 0.84f, p);
                        path.moveTo(cx - s * 0.56f, cy - s * 0.52f);
                        path.lineTo(cx - s * 0.46f, cy + s * 0.82f);
                        path.lineTo(cx + s * 0.46f, cy + s * 0.82f);
                        path.lineTo(cx + s * 0.56f, cy - s * 0.52f);
                        canvas.drawPath(path, p);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void setAlpha(int alpha) {
                this.alpha = alpha;
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                p.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                // Reported as translucent because most of the bounds stays untouched and
                // anti-aliased edges are partly transparent.
                return PixelFormat.TRANSLUCENT;
            }
        };
    }

    /** Rounded rectangle filled with a diagonal gradient. */
    public static Drawable syveroMarkBackground(final float radiusPx) {
        // Returns a new badge drawable; its corner radius is fixed in pixels and is not scaled
        // with the bounds.
        return new Drawable() {
            private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final RectF rf = new RectF();

            @Override
            public void draw(Canvas canvas) {
                Rect b = getBounds();
                if (b.width() <= 0 || b.height() <= 0) return;
                // The shader is rebuilt on every draw, so the gradient always runs from the
                // top-left to the bottom-right corner of the current bounds; CLAMP holds the end
                // colors beyond that line.
                p.setShader(new LinearGradient(b.left, b.top, b.right, b.bottom,
                        0xFF1367E8, 0xFF22D3A5, Shader.TileMode.CLAMP));
                rf.set(b);
                canvas.drawRoundRect(rf, radiusPx, radiusPx, p);
            }

            @Override
            public void setAlpha(int alpha) {
                p.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
                p.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
