/*
 * A float stack that adds string joining and float comparisons.
 */
package com.dalsanex.handi.taunton;

class c_FloatStack extends c_Stack3 {
    c_FloatStack() {
    }

    public final c_FloatStack m_FloatStack_new(int t_size) {
        super.m_Stack_new2(t_size);
        return this;
    }

    public final c_FloatStack m_FloatStack_new2(float[] t_data) {
        super.m_Stack_new3(t_data);
        return this;
    }

    public final String p_Join(String t_separator) {
        // Passing m_length limits the join to live entries and leaves out unused capacity past the
        // top.
        return bb_misctools.g_JoinArray3(this.m_data, t_separator, 0, this.m_length);
    }

    /**
     * Builds a string from non-zero entries only, each added after a call to p_AddAfter4 with the
     * separator.
     */
    public final String p_JoinNonEmpty(String t_separator) {
        c_StringBuilder t_ret = new c_StringBuilder().m_StringBuilder_new(0);
        for (int t_i = 0; t_i < this.m_length; t_i = t_i + 1) {
            // -0.0f also counts as zero here, since it == 0.0f in Java; NaN does not, so it is
            // kept.
            if (this.m_data[t_i] != 0.0f) {
                t_ret.p_AddAfter4(t_separator);
                t_ret.p_Add5(this.m_data[t_i]);
            }
        }
        return t_ret.p_ToString();
    }

    public final c_FloatStack m_FloatStack_new3() {
        super.m_Stack_new();
        return this;
    }

    public final boolean p_Equals8(float t_lhs, float t_rhs) {
        return t_lhs == t_rhs;
    }

    public final int p_Compare7(float t_lhs, float t_rhs) {
        // NaN against any value returns 0, the same as equal.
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
