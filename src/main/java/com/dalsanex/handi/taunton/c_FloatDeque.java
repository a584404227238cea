/*
 * A float deque that can join its contents into one string.
 */
package com.dalsanex.handi.taunton;

class c_FloatDeque extends c_Deque2 {
    c_FloatDeque() {
    }

    public final c_FloatDeque m_FloatDeque_new() {
        super.m_Deque_new();
        return this;
    }

    public final c_FloatDeque m_FloatDeque_new2(float[] t_data) {
        super.m_Deque_new2(t_data);
        return this;
    }

    public final String p_Join(String t_separator) {
        // Passes 0 and -1 for start and count, where c_FloatStack passes its own length.
        return bb_misctools.g_JoinArray3(this.m__data, t_separator, 0, -1);
    }
}
