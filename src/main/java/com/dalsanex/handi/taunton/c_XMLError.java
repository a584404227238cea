package com.dalsanex.handi.taunton;

/**
 * Filled by bb_xml.g_ParseXML when parsing fails. A position of -1 means none is known.
 */
class c_XMLError {
	boolean m_error = false;
	String m_message = "";
	int m_line = -1;
	int m_column = -1;
	int m_offset = -1;
	public final c_XMLError m_XMLError_new() {
		return this;
	}
	public final void p_Reset() {
		m_error = false;
		m_message = "";
		m_line = -1;
		m_column = -1;
		m_offset = -1;
	}
	public final void p_Set14(String t_message, int t_line, int t_column, int t_offset) {
		m_error = true;
		m_message = t_message;
		m_line = t_line;
		m_column = t_column;
		m_offset = t_offset;
	}
	/**
	 * "" when there is no error, else "XMLError: message [line:l  column:c  offset:o]" with the
	 * position part left out when unknown.
	 */
	public final String p_ToString() {
		if (!m_error) {
			return "";
		}
		String t_s = "XMLError: " + (m_message.length() > 0 ? m_message : "unknown error");
		if (m_line > -1) {
			t_s += " [line:" + String.valueOf(m_line) + "  column:" + String.valueOf(m_column) + "  offset:" + String.valueOf(m_offset) + "]";
		}
		return t_s;
	}
}
