/*
 * Wraps a single float value with conversions and comparisons.
 */
package com.dalsanex.handi.taunton;

class c_FloatObject {
    float m_value = 0.0f;

    c_FloatObject() {
    }

    public final c_FloatObject m_FloatObject_new(int t_value) {
        this.m_value = (float) (t_value);
        return this;
    }

    public final c_FloatObject m_FloatObject_new2(float t_value) {
        this.m_value = t_value;
        return this;
    }

    /**
     * Java's cast truncates toward zero, so 2.7 gives 2 and -2.7 gives -2.
     */
    public final int p_ToInt() {
        return (int) (this.m_value);
    }

    public final float p_ToFloat() {
        return this.m_value;
    }

    public final String p_ToString() {
        // String.valueOf prints a whole number with a trailing ".0", for example 3 as "3.0".
        return String.valueOf(this.m_value);
    }

    public final boolean p_Equals3(c_FloatObject t_obj) {
        // t_obj must not be null, because its field is read directly.
        return this.m_value == t_obj.m_value;
    }

    public final int p_Compare2(c_FloatObject t_obj) {
        if (this.m_value < t_obj.m_value) {
            return -1;
        }
        if (this.m_value > t_obj.m_value) {
            return 1;
        } else {
            return 0;
        }
    }

    public final c_FloatObject m_FloatObject_new3() {
        return this;
    }
}
