/*
 * Static tuning tables for the bubble glow: curveParams holds one 13-value row per glow style.
 */
package app.qrscan;

public abstract class BubbleConfig {
    /**
     * BubbleDrawer.drawGlow picks a row by its style argument (0 to 3). It reads entries 0–3 for
     * the offset shading passes, 4 for stroke width, 5, 6, 11 and 12 for the gradient curve, and 8
     * for the margin.
     */
    public static final float[][] curveParams = {new float[]{1.1F, 27.0F, 1.05F, 23.0F, 1.15F, 33.0F, 3.8F, 1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 3.0F}, new float[]{0.83F, 27.0F, 0.79F, 23.0F, 0.86F, 33.0F, 3.8F, 1.0F, -1.0F, 0.6F, 1.0F, 2.0F, 3.0F}, new float[]{1.1F, 27.0F, 1.05F, 23.0F, 1.15F, 18.0F, 3.8F, 1.0F, -1.0F, 1.2F, 1.0F, 2.0F, 3.0F}, new float[]{0.83F, 13.0F, 0.79F, 11.0F, 0.86F, 16.0F, 3.8F, 1.0F, -1.0F, 0.6F, 1.0F, 1.0F, 1.5F}};
    public static final float[] defaultValues = {20.0F, 10.0F, 17.5F, 6.0F, 85.0F, 55.0F, 26.0F, 50.0F, 40.0F, 5.0F, 7.0F, 9.0F, 33.0F, 46.0F, 24.0F, 0.0F, 30.0F, 45.0F, 67.0F, 15.0F, 70.0F, 139.0F, 100.0F, 61.0F, 193.0F, 4.0F, 2.0F, 100.0F, 55.0F, 0.3F, 100.0F, 30.0F, 1.5F, 2.5F, 0.0F, 1.0F, 1.3F, 200.0F, 0.7F, 207.0F, 0.0F, 0.0F, 3.5F, 0.0F, 1.5F, 2.5F, 34.0F, 27.0F, 360.0F, 780.0F, 1.1F, 920.0F, 1.0F, 10.0F};
}
