package com.dalsanex.handi.taunton;

class bb_drawingImages {
    public static int g_DrawImageToSize(c_Image image, float f, float f2, float f3, int i, int i2, boolean z, boolean z2) {
        if (image == null) {
            return 0;
        }
        // Scales are stored as the change from 1. Width 200 fitted to 300 gives 0.5 and draws at
        // 1.5.
        float widthScale = (i - image.p_Width()) * 100.0f / image.p_Width() / 100.0f;
        float heightScale = (i2 - image.p_Height()) * 100.0f / image.p_Height() / 100.0f;
        // keep the aspect ratio by using the smaller scale for both axes
        if (z) {
            if (widthScale > heightScale) {
                widthScale = heightScale;
            } else {
                heightScale = widthScale;
            }
        }
        // When z2 is set, a narrower result is centred in i. For example, 240 drawn in 300 shifts
        // right by 30.
        if (z2 && (widthScale * image.p_Width()) + image.p_Width() != i) {
            f += (i - ((image.p_Width() * widthScale) + image.p_Width())) / 2.0f;
        }
        bb_graphics.g_DrawImage2(image, f, f2, f3, widthScale + 1.0f, heightScale + 1.0f, 0);
        return 0;
    }

    public static int g_DrawImageToHeight(c_Image image, float f, float f2, float f3, int i) {
        if (image == null) {
            return 0;
        }
        float height = (i - image.p_Height()) * 100.0f / image.p_Height() / 100.0f;
        float f4 = 1.0f + height;
        bb_graphics.g_DrawImage2(image, f, f2, f3, f4, f4, 0);
        return 0;
    }

    /**
     * Width after scaling to height i. A 100x50 image at height 100 gives 200.
     */
    public static float g_GetScaledImageWidth(c_Image image, int i) {
        if (image == null) {
            return 0.0f;
        }
        float height = (i - image.p_Height()) * 100.0f / image.p_Height() / 100.0f;
        return image.p_Width() + (image.p_Width() * height);
    }

    public static float g_GetScaledImageHeight(c_Image image, int i) {
        if (image == null) {
            return 0.0f;
        }
        float width = (i - image.p_Width()) * 100.0f / image.p_Width() / 100.0f;
        return image.p_Height() + (image.p_Height() * width);
    }

    /**
     * Returns i2 * i3 / i. For example, i=200, i2=100, i3=300 gives 150.
     */
    public static float g_GetScaledHeight(int i, int i2, int i3) {
        float f = i2;
        return f + (i3 - i) * 100.0f / i / 100.0f * f;
    }
}
