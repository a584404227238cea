package com.dalsanex.handi.taunton;

/**
 * Element or text node of a c_XMLDoc tree. Children (text nodes included) are kept in order in
 * m_children; attributes are keyed by their lower-case id, so lookups ignore case. Every element
 * is also listed under its path ("root/child/...", lower case below the root) in the doc's
 * m_paths. An invalid node (the doc's null node) ignores edits.
 */
class c_XMLNode {
	boolean m_valid = false;
	boolean m_text = false;
	c_XMLDoc m_doc = null;
	c_XMLNode m_parent = null;
	String m_nameNormalCase = "";
	String m_nameLowerCase = "";
	String m_path = "";
	c_List13 m_pathList = null;
	c_Node26 m_pathListNode = null;
	int m_line = 0;
	int m_column = 0;
	int m_offset = 0;
	/**
	 * A text node's own text.
	 */
	String m_value = "";
	/**
	 * All text added directly to this node, joined.
	 */
	String m_fullValue = "";
	c_List13 m_children = new c_List13().m_List_new();
	c_StringMap7 m_attributes = new c_StringMap7().m_StringMap_new();
	public final c_XMLNode m_XMLNode_new(String t_name, boolean t_valid) {
		m_valid = t_valid;
		m_nameNormalCase = t_name;
		m_nameLowerCase = t_name.toLowerCase();
		return this;
	}
	public final c_XMLNode m_XMLNode_new2() {
		return this;
	}
	/**
	 * attributes is a query string such as "a=1&b=2" (see c_XMLAttributeQuery); a non-empty
	 * value is added as the child's text.
	 */
	public final c_XMLNode p_AddChild(String t_name, String t_attributes, String t_value) {
		if (!m_valid) {
			return m_doc.m_nullNode;
		}
		c_XMLNode t_child = new c_XMLNode().m_XMLNode_new(t_name, true);
		t_child.m_doc = m_doc;
		t_child.m_parent = this;
		t_child.m_path = m_path + "/" + t_child.m_nameLowerCase;
		t_child.m_pathList = m_doc.m_paths.p_Get1(t_child.m_path);
		if (t_child.m_pathList == null) {
			t_child.m_pathList = new c_List13().m_List_new();
			m_doc.m_paths.p_Insert19(t_child.m_path, t_child.m_pathList);
		}
		t_child.m_pathListNode = t_child.m_pathList.p_AddLast36(t_child);
		if (t_attributes.length() > 0) {
			c_XMLAttributeQuery t_query = new c_XMLAttributeQuery().m_XMLAttributeQuery_new(t_attributes);
			for (int t_i = 0; t_i < t_query.m_count; t_i = t_i + 1) {
				t_child.p_SetAttribute4(t_query.m_items[t_i].m_id, t_query.m_items[t_i].m_value);
			}
		}
		if (t_value.length() > 0) {
			t_child.p_AddText(t_value);
		}
		m_children.p_AddLast36(t_child);
		return t_child;
	}
	public final void p_AddText(String t_data) {
		if (!m_valid) {
			return;
		}
		c_XMLNode t_child = new c_XMLNode().m_XMLNode_new("", true);
		t_child.m_doc = m_doc;
		t_child.m_parent = this;
		t_child.m_text = true;
		t_child.m_value = t_data;
		t_child.m_fullValue = t_data;
		m_children.p_AddLast36(t_child);
		m_fullValue += t_data;
	}
	/**
	 * A later value for the same id (in any case) replaces the earlier one.
	 */
	public final void p_SetAttribute4(String t_id, String t_value) {
		if (!m_valid) {
			return;
		}
		c_XMLAttribute t_attribute = m_attributes.p_Get1(t_id.toLowerCase());
		if (t_attribute == null) {
			t_attribute = new c_XMLAttribute().m_XMLAttribute_new(t_id, t_value);
			m_attributes.p_Set13(t_attribute.m_idLowercase, t_attribute);
		} else {
			t_attribute.m_value = t_value;
		}
	}
	public final c_XMLAttribute p_GetXMLAttribute(String t_id) {
		return m_attributes.p_Get1(t_id.toLowerCase());
	}
	/**
	 * "" when the attribute is absent.
	 */
	public final String p_GetAttribute(String t_id) {
		c_XMLAttribute t_attribute = m_attributes.p_Get1(t_id.toLowerCase());
		return t_attribute == null ? "" : t_attribute.m_value;
	}
	/**
	 * Adds the children in document order to result (a new list when null); text nodes only when
	 * includeText is set.
	 */
	public final c_List13 p_GetChildren(c_List13 t_result, boolean t_includeText) {
		if (t_result == null) {
			t_result = new c_List13().m_List_new();
		}
		c_Enumerator20 t_e = m_children.p_ObjectEnumerator();
		while (t_e.p_HasNext()) {
			c_XMLNode t_child = t_e.p_NextObject();
			if (t_includeText || !t_child.m_text) {
				t_result.p_AddLast36(t_child);
			}
		}
		return t_result;
	}
}
