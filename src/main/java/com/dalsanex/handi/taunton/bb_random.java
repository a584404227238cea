/*
 * Produces pseudo-random floats from one shared static seed that g_Rnd advances on every call.
 * g_Rnd3 scales the result to the range [0, range), and g_Rnd2 shifts that to [low, high).
 */
package com.dalsanex.handi.taunton;

class bb_random {
    static int g_Seed;

    // Linear congruential generator returning a value in [0, 1).
    public static float g_Rnd() {
        g_Seed = (g_Seed * 1664525) + 1013904223;
        return ((float) ((g_Seed >> 8) & 16777215)) / 1.6777216E7f;
    }

    public static float g_Rnd2(float low, float high) {
        return g_Rnd3(high - low) + low;
    }

    public static float g_Rnd3(float range) {
        return g_Rnd() * range;
    }
}
