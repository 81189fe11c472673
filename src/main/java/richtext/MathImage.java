package richtext;

import android.graphics.Bitmap;

import org.scilab.forge.jlatexmath.TeXConstants;
import org.scilab.forge.jlatexmath.TeXFormula;
import org.scilab.forge.jlatexmath.TeXIcon;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A LaTeX formula rendered to an image: black on transparent, {@link #depth} of its pixels below
 * the baseline. Rendering uses JLaTeXMath, which draws with java.awt; where that is missing, or the
 * source does not parse, there is no image and the caller shows the formula its own way.
 */
public final class MathImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final int depth;

    private MathImage(Bitmap bitmap, int width, int height, int depth) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    /**
     * {@code source} rendered at a text size of {@code size} pixels, in the inline (text) style or
     * the display style; null when it cannot be drawn.
     */
    public static MathImage render(String source, int size, boolean inline) {
        try {
            TeXIcon icon = new TeXFormula(source).createTeXIcon(inline ? TeXConstants.STYLE_TEXT : TeXConstants.STYLE_DISPLAY, size);
            int width = Math.max(1, icon.getIconWidth());
            int height = Math.max(1, icon.getIconHeight());
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            icon.setForeground(Color.BLACK);
            icon.paintIcon(null, graphics, 0, 0);
            graphics.dispose();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            return new MathImage(bitmap, width, height, icon.getIconDepth());
        } catch (Throwable e) {
            // No java.awt on the device, or a source JLaTeXMath cannot parse.
            return null;
        }
    }
}
