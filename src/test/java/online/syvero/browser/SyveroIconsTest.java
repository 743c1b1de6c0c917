/*
 * Draws SyveroIcons drawables into 48 by 40 bitmaps with Robolectric's native graphics, so real
 * pixels are produced. It checks each icon kind's colour and bounds, and the badge's fill and
 * gradient.
 */
package online.syvero.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyveroIconsTest {
    /** Draws into a transparent 48 by 40 bitmap and counts the pixels of the given colour. */
    private static int pixels(Drawable drawable, int left, int color) {
        Bitmap bitmap = Bitmap.createBitmap(48, 40, Bitmap.Config.ARGB_8888);
        // With left at 48 the bounds have zero width, so a drawable that keeps to its bounds
        // leaves no pixel there.
        drawable.setBounds(left, 0, 48, 40);
        drawable.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 40; y++) {
                // Only exact colour matches count, so blended edge pixels are ignored.
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    @Test
    public void everyKindDrawsInItsColour() {
        for (SyveroIcons.Kind kind : SyveroIcons.Kind.values()) {
            assertTrue(kind.name(), pixels(SyveroIcons.icon(kind, Color.RED, 3f), 0, Color.RED) > 0);
            assertEquals(kind.name(), 0, pixels(SyveroIcons.icon(kind, Color.RED, 3f), 48, Color.RED));
        }
    }

    @Test
    public void badgeFillsItsBounds() {
        Bitmap bitmap = Bitmap.createBitmap(48, 40, Bitmap.Config.ARGB_8888);
        Drawable badge = SyveroIcons.syveroMarkBackground(6f);
        badge.setBounds(0, 0, 48, 40);
        badge.draw(new Canvas(bitmap));
        // The inner points are opaque, bluer at top left and greener at bottom right. The very
        // corner pixel stays transparent, so the badge does not fill its corners.
        int topLeft = bitmap.getPixel(6, 6);
        int bottomRight = bitmap.getPixel(42, 34);
        assertEquals(255, Color.alpha(topLeft));
        assertEquals(255, Color.alpha(bottomRight));
        assertTrue(Color.blue(topLeft) > Color.blue(bottomRight));
        assertTrue(Color.green(topLeft) < Color.green(bottomRight));
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
    }
}
