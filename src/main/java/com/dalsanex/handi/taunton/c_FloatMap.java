/*
 * A float-keyed map ordered by numeric comparison.
 */
package com.dalsanex.handi.taunton;

class c_FloatMap extends c_Map4 {
    c_FloatMap() {
    }

    public final c_FloatMap m_FloatMap_new() {
        super.m_Map_new();
        return this;
    }

    /**
     * Keys compare by <, then >, else 0; a NaN key therefore compares equal to every other key.
     */
    public final int p_Compare7(float t_lhs, float t_rhs) {
        if (t_lhs < t_rhs) {
            return -1;
        }
        if (t_lhs > t_rhs) {
            return 1;
        } else {
            return 0;
        }
    }
}
