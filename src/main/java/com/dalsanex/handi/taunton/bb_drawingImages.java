package com.dalsanex.handi.taunton;

class bb_drawingImages {
    public static int g_DrawImageToSize(c_Image r_image, float r_x, float r_y, float r_rotation, int r_width, int r_height, boolean r_keepAspect, boolean r_centre) {
        if (r_image == null) {
            return 0;
        }
        // Scales are stored as the change from 1. Width 200 fitted to 300 gives 0.5 and draws at
        // 1.5.
        float t_widthScale = (r_width - r_image.p_Width()) * 100.0f / r_image.p_Width() / 100.0f;
        float t_heightScale = (r_height - r_image.p_Height()) * 100.0f / r_image.p_Height() / 100.0f;
        // keep the aspect ratio by using the smaller scale for both axes
        if (r_keepAspect) {
            if (t_widthScale > t_heightScale) {
                t_widthScale = t_heightScale;
            } else {
                t_heightScale = t_widthScale;
            }
        }
        // When r_centre is set, a narrower result is centred in r_width. For example, 240 drawn in
        // 300 shifts right by 30.
        if (r_centre && (t_widthScale * r_image.p_Width()) + r_image.p_Width() != r_width) {
            r_x += (r_width - ((r_image.p_Width() * t_widthScale) + r_image.p_Width())) / 2.0f;
        }
        bb_graphics.g_DrawImage2(r_image, r_x, r_y, r_rotation, t_widthScale + 1.0f, t_heightScale + 1.0f, 0);
        return 0;
    }

    public static int g_DrawImageToHeight(c_Image r_image, float r_x, float r_y, float r_rotation, int r_height) {
        if (r_image == null) {
            return 0;
        }
        float t_change = (r_height - r_image.p_Height()) * 100.0f / r_image.p_Height() / 100.0f;
        float t_scale = 1.0f + t_change;
        bb_graphics.g_DrawImage2(r_image, r_x, r_y, r_rotation, t_scale, t_scale, 0);
        return 0;
    }

    /**
     * Width after scaling to height r_height. A 100x50 image at height 100 gives 200.
     */
    public static float g_GetScaledImageWidth(c_Image r_image, int r_height) {
        if (r_image == null) {
            return 0.0f;
        }
        float t_change = (r_height - r_image.p_Height()) * 100.0f / r_image.p_Height() / 100.0f;
        return r_image.p_Width() + (r_image.p_Width() * t_change);
    }

    public static float g_GetScaledImageHeight(c_Image r_image, int r_width) {
        if (r_image == null) {
            return 0.0f;
        }
        float t_change = (r_width - r_image.p_Width()) * 100.0f / r_image.p_Width() / 100.0f;
        return r_image.p_Height() + (r_image.p_Height() * t_change);
    }

    /**
     * Returns r_height * r_targetWidth / r_width. For example, r_width=200, r_height=100,
     * r_targetWidth=300 gives 150.
     */
    public static float g_GetScaledHeight(int r_width, int r_height, int r_targetWidth) {
        float t_height = r_height;
        return t_height + (r_targetWidth - r_width) * 100.0f / r_width / 100.0f * t_height;
    }
}
