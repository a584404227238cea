/*
 * Keeps an ordered list of c_Event objects. p_AddEvent creates each one from a type code, and
 * every frame p_Update4 advances them and p_Render draws them. Finished events are removed during
 * the update pass, so p_Active reports whether any step is still pending. The position of a
 * running slide is copied into m_tweenX.
 */
package com.dalsanex.handi.taunton;

class c_EventManager {
    c_List11 m_events = new c_List11().m_List_new();
    /**
     * Holds the last type code passed to p_AddEvent, stored as a float.
     */
    float m_type = 0.0f;
    /**
     * Latest value read from an unfinished event's horizontal tween; when several are running, the
     * last one updated wins.
     */
    float m_tweenX = 0.0f;

    c_EventManager() {
    }

    public final int p_ClearEvents() {
        this.m_events.p_Clear();
        return 0;
    }

    public final int p_AddEvent(int t_type, String t_eventData, int t_eventBlockY, boolean t_sequenced) {
        // A close event discards every queued event before it is added, so only the close step
        // remains.
        if (t_type == 5) {
            p_ClearEvents();
        }
        this.m_type = (float) (t_type);
        this.m_events.p_AddLast30(new c_Event().m_Event_new(t_type, t_eventData, t_eventBlockY, t_sequenced));
        return 0;
    }

    public final int p_Render() {
        c_Event t_e;
        c_Enumerator16 it = this.m_events.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            t_e = it.p_NextObject();
            t_e.p_Render();
        }
        return 0;
    }

    public final int p_Update4() {
        // checked in order oldest to newest.
        c_Event t_e;
        c_Enumerator16 it = this.m_events.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            t_e = it.p_NextObject();
            // An event is updated only if its m_sequenced is false or it is at the head of the
            // list.
            if (!t_e.m_sequenced || this.m_events.p_First() == t_e) {
                t_e.p_Update4();
                if (t_e.m_finished) {
                    this.m_events.p_Remove8(t_e);
                } else {
                    if (t_e.m_tweenX != null) {
                        this.m_tweenX = t_e.m_tweenX.p_Value();
                    }
                }
            }
        }
        return 0;
    }

    public final boolean p_Active() {
        // True while any event, finished or not, remains in the list.
        return this.m_events.p_Count() > 0;
    }

    public final c_EventManager m_EventManager_new() {
        return this;
    }
}
