package com.dalsanex.handi.taunton;

/**
 * List of debug timers; c_DebugTimerInstanceList overrides p_Compare10 to give p_Sort its order.
 */
class c_List6 extends BBList<c_DebugTimerInstance,c_Node10>{
	final c_Node10 p__NewNode(){
		return new c_Node10();
	}
	public final c_List6 m_List_new(){
		return this;
	}
	public boolean p_Equals10(c_DebugTimerInstance t_lhs,c_DebugTimerInstance t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * All items compare equal unless a subclass overrides this, so Sort keeps the order.
	 */
	public int p_Compare10(c_DebugTimerInstance t_lhs,c_DebugTimerInstance t_rhs){
		return 0;
	}
	final boolean p__Equals(c_DebugTimerInstance t_lhs,c_DebugTimerInstance t_rhs){
		return p_Equals10(t_lhs,t_rhs);
	}
	final int p__Compare(c_DebugTimerInstance t_lhs,c_DebugTimerInstance t_rhs){
		return p_Compare10(t_lhs,t_rhs);
	}
	public final c_Node10 p_AddLast15(c_DebugTimerInstance t_data){
		return p__AddLast(t_data);
	}
	public final c_Enumerator11 p_ObjectEnumerator(){
		return p__Enumerator(new c_Enumerator11());
	}
}
