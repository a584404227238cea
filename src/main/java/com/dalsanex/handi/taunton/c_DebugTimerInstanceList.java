package com.dalsanex.handi.taunton;

/**
 * Timer list whose p_Sort orders by accumulated time.
 */
class c_DebugTimerInstanceList extends c_List6 {
	public final c_DebugTimerInstanceList m_DebugTimerInstanceList_new2() {
		super.m_List_new();
		return this;
	}
	@Override
	public final int p_Compare10(c_DebugTimerInstance t_lhs, c_DebugTimerInstance t_rhs) {
		return Integer.compare(t_lhs.p_time(), t_rhs.p_time());
	}
}
