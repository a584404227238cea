/*
 * A float list whose equality and ordering use plain float comparisons.
 */
package com.dalsanex.handi.taunton;

class c_FloatList extends c_List4 {
    c_FloatList() {
    }

    public final c_FloatList m_FloatList_new(float[] t_data) {
        super.m_List_new2(t_data);
        return this;
    }

    public final c_FloatList m_FloatList_new2() {
        super.m_List_new();
        return this;
    }

    public final boolean p_Equals8(float t_lhs, float t_rhs) {
        // Exact comparison, so NaN never equals itself and 0.0f equals -0.0f.
        return t_lhs == t_rhs;
    }

    public final int p_Compare7(float t_lhs, float t_rhs) {
        // NaN against any value is neither less nor greater, so it compares as 0, equal.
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
