package com.dalsanex.handi.taunton;

/**
 * Growable character buffer used by the XML parser.
 */
class c_XMLStringBuffer {
	StringBuilder m_data = null;
	public final c_XMLStringBuffer m_XMLStringBuffer_new(int t_chunk) {
		m_data = new StringBuilder(t_chunk);
		return this;
	}
	public final void p_Add6(int t_asc) {
		m_data.append((char) t_asc);
	}
	public final void p_Add15(String t_text, int t_offset, int t_count) {
		m_data.append(t_text, t_offset, t_offset + t_count);
	}
	/**
	 * The last character, or dflt when the buffer is empty.
	 */
	public final int p_Last1(int t_dflt) {
		return m_data.length() == 0 ? t_dflt : m_data.charAt(m_data.length() - 1);
	}
	public final int p_Length() {
		return m_data.length();
	}
	/**
	 * Removes spaces, tabs, line feeds and carriage returns from both ends.
	 */
	public final void p_Trim() {
		int t_end = m_data.length();
		while (t_end > 0 && m__IsSpace(m_data.charAt(t_end - 1))) {
			t_end -= 1;
		}
		m_data.setLength(t_end);
		int t_start = 0;
		while (t_start < t_end && m__IsSpace(m_data.charAt(t_start))) {
			t_start += 1;
		}
		m_data.delete(0, t_start);
	}
	static boolean m__IsSpace(char t_c) {
		return t_c == 9 || t_c == 10 || t_c == 13 || t_c == 32;
	}
	public final String p_value() {
		return m_data.toString();
	}
	public final void p_Clear() {
		m_data.setLength(0);
	}
}
