/*
 * A float set backed by c_FloatMap, whose comparison decides which values count as duplicates.
 */
package com.dalsanex.handi.taunton;

class c_FloatSet extends c_Set3 {
    c_FloatSet() {
    }

    public final c_FloatSet m_FloatSet_new() {
        super.m_Set_new();
        // Installs the float map before any insert, because the set stores its values as that
        // map's keys.
        p_SetMap2(new c_FloatMap().m_FloatMap_new());
        return this;
    }

    public final c_FloatSet m_FloatSet_new2(float[] t_data) {
        super.m_Set_new();
        p_SetMap2(new c_FloatMap().m_FloatMap_new());
        p_Insert15(t_data);
        return this;
    }

    public final String p_Join(String t_separator) {
        c_Node8 t_node=null;
        String t_s = "";
        // The flag puts the separator only between keys; three keys give two separators and an
        // empty set gives "".
        boolean t_first = true;
        c_NodeEnumerator2 it = this.m_map.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            t_node = it.p_NextObject();
            if (t_first) {
                t_first = false;
            } else {
                t_s += t_separator;
            }
            t_s += String.valueOf(t_node.p_Key());
        }
        return t_s;
    }
}
