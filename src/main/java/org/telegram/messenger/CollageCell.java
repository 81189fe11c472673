package org.telegram.messenger;

/**
 * The place of one item in a collage laid out by {@link RichMessageLayout#layoutCollage}: its
 * columns and rows, its width in units of 1000, its height as a share of the 814-unit box, and an
 * edge mask (1 first column, 2 last column, 4 first row, 8 last row).
 */
public final class CollageCell {
    public float aspectRatio;
    public float height;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int width;
    public int spanSize;
    public int flags;

    public void set(float height, int minX, int maxX, int minY, int maxY, int width, int flags) {
        this.height = height;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        this.width = width;
        this.spanSize = width;
        this.flags = flags;
    }
}
