/*
 * Plain data record for a page: an int id plus title, body, uri, action and section strings, all
 * set together by m_Page_new.
 */
package com.dalsanex.handi.taunton;

class c_Page extends Object {
	int m_id=0;
	String m_title="";
	String m_body="";
	String m_uri="";
	String m_action="";
	String m_section="";
	public final c_Page m_Page_new2() {
		return this;
	}
	public final c_Page m_Page_new(int t_id,String t_title,String t_body,String t_uri,String t_action,String t_section) {
		m_id=t_id;
		m_title=t_title;
		m_body=t_body;
		m_uri=t_uri;
		m_action=t_action;
		m_section=t_section;
		return this;
	}
}
