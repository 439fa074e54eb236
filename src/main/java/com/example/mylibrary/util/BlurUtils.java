/*
 * Blurs a bitmap in software. Pixels are copied into an int array, blurred by separable box passes
 * that average each channel over a window clipped at the edges, and written to a new ARGB_8888
 * bitmap. Running the horizontal and vertical passes twice gives a smoother result than one round.
 */
package com.example.mylibrary.util;

import android.graphics.Bitmap;

public final class BlurUtils {
    private BlurUtils() {
    }

    /**
     * A box blur of the given radius, run twice horizontally and vertically; the source is
     * recycled when asked.
     */
    public static Bitmap blurBitmap(Bitmap source, int radius, boolean recycleSource) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius of 0 or less skips the blur but still returns a new copy of the pixels.
        if (radius > 0) {
            int[] tmp = new int[w * h];
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, tmp, w, h, radius, true);
                // The horizontal pass writes into tmp and the vertical pass writes back into
                // pixels, so after each round the result is in pixels again.
                boxBlur(tmp, pixels, w, h, radius, false);
            }
        }
        Bitmap out = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        // The output is always a newly created bitmap. The source is recycled only on request, and
        // the caller must not use it afterwards.
        if (recycleSource && out != source) {
            source.recycle();
        }
        return out;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, red = 0, g = 0, b = 0;
                int n = 0;
                // The window is clipped, not padded. With r = 2 at i = 0, k runs from 0 to 2, so
                // the average uses n = 3 pixels instead of 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha from going negative. The other channels are
                    // shifted and masked to 0–255.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates: channel values 10, 11 and 11 with n = 3 give 32 / 3
                // = 10. Each average stays within 0–255, so the packed value fits an int.
                int v = (int) ((a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n));
                if (horizontal) {
                    out[line * w + i] = v;
                } else {
                    out[i * w + line] = v;
                }
            }
        }
    }
}
