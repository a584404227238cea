package com.dalsanex.handi.taunton;

/**
 * Named timer that sums milliseconds (bb_app.g_Millisecs) over its Start..Stop runs. It is
 * active from Start until a Stop with final set; a plain Stop only pauses it, so "start all
 * active timers" resumes the paused ones.
 */
class c_DebugTimerInstance {
	String m__id = "";
	boolean m__active = false;
	boolean m__running = false;
	int m__started = 0;
	int m__time = 0;
	public final c_DebugTimerInstance m_DebugTimerInstance_new(String t_id) {
		m__id = t_id;
		return this;
	}
	public final String p_id() {
		return m__id;
	}
	public final boolean p_active() {
		return m__active;
	}
	/**
	 * Total milliseconds, including the run in progress.
	 */
	public final int p_time() {
		return m__running ? m__time + bb_app.g_Millisecs() - m__started : m__time;
	}
	public final void p_Start() {
		m__active = true;
		if (!m__running) {
			m__running = true;
			m__started = bb_app.g_Millisecs();
		}
	}
	public final void p_Stop(boolean t_final) {
		if (m__running) {
			m__time += bb_app.g_Millisecs() - m__started;
			m__running = false;
		}
		if (t_final) {
			m__active = false;
		}
	}
	public final void p_Reset() {
		m__time = 0;
		if (m__running) {
			m__started = bb_app.g_Millisecs();
		}
	}
	/**
	 * For example "load: 120ms".
	 */
	public final String p_ToString() {
		return m__id + ": " + String.valueOf(p_time()) + "ms";
	}
}
