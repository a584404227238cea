/*
 * Creates typed property nodes and converts JSON values and plain values into trees of them. Type
 * codes 1 to 7 stand for bool, int, float, string, object, list and the c_PropertiesNode
 * container, as g_TypeToString names them. g_ParseJsonObject and g_ParseJsonArray call each other
 * to copy nested JSON, and the g_ParseProperty overloads build nodes through
 * CreatePropertyWithKeyAndType. The other helpers merge, wrap or default-fill nodes.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class bb_functions4 {
	/**
	 * Any code outside 1 to 7 throws c_GeneralException.
	 */
	public static c_PropertiesNode CreatePropertyWithKeyAndType(String key, int propType) {
		if (propType == 1) {
			return new c_PropertiesPropertyBool().m_PropertiesPropertyBool_new(key);
		}
		else if (propType == 2) {
			return new c_PropertiesPropertyInt().m_PropertiesPropertyInt_new(key);
		}
		else if (propType == 3) {
			return new c_PropertiesPropertyFloat().m_PropertiesPropertyFloat_new(key);
		}
		else if (propType == 4) {
			return new c_PropertiesPropertyString().m_PropertiesPropertyString_new(key);
		}
		else if (propType == 5) {
			return new c_PropertiesPropertyObject().m_PropertiesPropertyObject_new(key);
		}
		else if (propType == 6) {
			return new c_PropertiesPropertyList().m_PropertiesPropertyList_new(key);
		}
		else if (propType == 7) {
			return new c_PropertiesNode().m_PropertiesNode_new(key);
		}
		else {
			throw new c_GeneralException().m_GeneralException_new("unknown property type");
		}
	}

	public static c_PropertiesNode CreatePropertyWithType(int propType) {
		String t_key = "";
		return CreatePropertyWithKeyAndType(t_key, propType);
	}

	/**
	 * Returns -1 for a null node instead of failing.
	 */
	public static int g_SafePropertyType(c_PropertiesNode prop) {
		int t_type = -1;
		if (prop != null) {
			t_type = prop.GetType();
		}
		return t_type;
	}

	/**
	 * Fills a list node from a JSON array; a null prop gets a new list named key, and a null or
	 * non-array item leaves the list empty. Nested objects and arrays become unnamed child nodes,
	 * and JSON null becomes a null object entry. Elements with any other type code are skipped.
	 */
	public static c_PropertiesNode g_ParseJsonArray(String key, c_JsonValue t_item, c_PropertiesNode prop) {
		if (prop == null) {
			prop = new c_PropertiesPropertyList().m_PropertiesPropertyList_new(key);
		}
		c_PropertiesPropertyList t_list = bb_std_lang.as(c_PropertiesPropertyList.class, prop);
		if (t_item != null && t_item.p_Type() == 1) {
			c_JsonIterator t_iterator = t_item.p_ObjectEnumerator();
			while (t_iterator.p_HasNext()) {
				c_JsonValue t_val = t_iterator.p_NextObject();
				int t_1 = t_val.p_Type();
				if (t_1 == 3) {
					t_list.AddBool(t_val.p_BoolValue());
				} else if (t_1 == 2) {
					t_list.AddObject((Object)null);
				} else if (t_1 == 0) {
					c_PropertiesNode t_itemProp = g_ParseJsonObject("", t_val, (c_PropertiesNode)null);
					t_list.p_AddChildProperty(t_itemProp);
				} else if (t_1 == 1) {
					c_PropertiesNode t_itemProp2 = g_ParseJsonArray("", t_val, (c_PropertiesNode)null);
					t_list.p_AddChildProperty(t_itemProp2);
				} else if (t_1 == 5) {
					t_list.AddString(t_val.p_StringValue());
				} else if (t_1 == 4) {
					if (bb_stringtools.g_IsFloat(t_val.p_StringValue())) {
						t_list.AddFloat(t_val.p_FloatValue());
					} else {
						t_list.AddInt(t_val.p_IntValue());
					}
				}
			}
		}
		return prop;
	}

	/**
	 * Copies each field of a JSON object into prop under the same key, recursing into nested
	 * objects and arrays. A null prop gets a new container named key, and a null or non-object
	 * item leaves prop unchanged.
	 */
	public static c_PropertiesNode g_ParseJsonObject(String key, c_JsonValue t_item, c_PropertiesNode prop) {
		if (prop == null) {
			prop = new c_PropertiesNode().m_PropertiesNode_new(key);
		}
		if (t_item != null && t_item.p_Type() == 0) {
			c_JsonObject t_o = bb_std_lang.as(c_JsonObject.class, t_item);
			c_KeyEnumerator2 t_enumerator = t_o.p_Keys().p_ObjectEnumerator();
			while (t_enumerator.p_HasNext()) {
				String t_fieldName = t_enumerator.p_NextObject();
				c_JsonValue t_fieldJson = t_o.p_Get3(t_fieldName, (c_JsonValue)null);
				int t_2 = t_fieldJson.p_Type();
				if (t_2 == 0) {
					c_PropertiesNode t_fieldProp = g_ParseJsonObject(t_fieldName, t_fieldJson, (c_PropertiesNode)null);
					prop.SetProperty(t_fieldName, t_fieldProp);
				} else if (t_2 == 1) {
					c_PropertiesNode t_fieldPropList = g_ParseJsonArray(t_fieldName, t_fieldJson, (c_PropertiesNode)null);
					prop.SetProperty(t_fieldName, t_fieldPropList);
				} else if (t_2 == 2) {
					prop.SetObject(t_fieldName, (Object)null);
				} else if (t_2 == 3) {
					prop.SetBool(t_fieldName, t_fieldJson.p_BoolValue());
				} else if (t_2 == 4) {
					// A number becomes a float only when its text passes g_IsFloat; otherwise it
					// becomes an int.
					if (bb_stringtools.g_IsFloat(t_fieldJson.p_StringValue())) {
						prop.SetFloat(t_fieldName, t_fieldJson.p_FloatValue());
					} else {
						prop.SetInt(t_fieldName, t_fieldJson.p_IntValue());
					}
				} else if (t_2 == 5) {
					prop.SetString(t_fieldName, t_fieldJson.p_StringValue());
				}
			}
		}
		return prop;
	}

	/**
	 * Maps a JSON type code to a property type without building a node. JSON objects and nulls
	 * both map to 5 (object), and arrays map to 6, never to container type 7. A null value or an
	 * unrecognised code gives -1.
	 */
	public static int g_JsonValueToType(c_JsonValue val) {
		int t_2 = -1;
		if (val != null) {
			int t_1 = val.p_Type();
			if (t_1 == 3) {
				t_2 = 1;
			} else if (t_1 == 2) {
				t_2 = 5;
			} else if (t_1 == 0) {
				t_2 = 5;
			} else if (t_1 == 1) {
				t_2 = 6;
			} else if (t_1 == 5) {
				t_2 = 4;
			} else if (t_1 == 4) {
				if (bb_stringtools.g_IsFloat(val.p_StringValue())) {
					t_2 = 3;
				} else {
					t_2 = 2;
				}
			}
		}
		return t_2;
	}

	/**
	 * Builds one node of the matching type; a null or unrecognised value gives an empty container
	 * named key.
	 */
	public static c_PropertiesNode g_ParseJsonValue(String key, c_JsonValue t_item) {
		if (t_item != null) {
			int t_1 = t_item.p_Type();
			if (t_1 == 3) {
				c_PropertiesNode t_propertyItem = new c_PropertiesPropertyBool().m_PropertiesPropertyBool_new(key);
				return t_propertyItem.ApplyBool(t_item.p_BoolValue(), true);
			} else if (t_1 == 2) {
				return new c_PropertiesPropertyObject().m_PropertiesPropertyObject_new(key);
			} else if (t_1 == 0) {
				return g_ParseJsonObject(key, t_item, (c_PropertiesNode)null);
			} else if (t_1 == 1) {
				return g_ParseJsonArray(key, t_item, (c_PropertiesNode)null);
			} else if (t_1 == 5) {
				c_PropertiesNode t_stringProperty = new c_PropertiesPropertyString().m_PropertiesPropertyString_new(key);
				return t_stringProperty.ApplyString(t_item.p_StringValue(), true);
			} else if (t_1 == 4) {
				if (bb_stringtools.g_IsFloat(t_item.p_StringValue())) {
					c_PropertiesNode t_floatProperty = new c_PropertiesPropertyFloat().m_PropertiesPropertyFloat_new(key);
					return t_floatProperty.ApplyFloat(t_item.p_FloatValue(), true);
				} else {
					c_PropertiesNode t_smallIntProperty = new c_PropertiesPropertyInt().m_PropertiesPropertyInt_new(key);
					return t_smallIntProperty.ApplyInt(t_item.p_IntValue(), true);
				}
			}
		}
		return new c_PropertiesNode().m_PropertiesNode_new(key);
	}

	public static c_PropertiesNode g_ParseProperty(String key,boolean value) {
		c_PropertiesNode t_propertyItem = CreatePropertyWithKeyAndType(key, 1);
		return t_propertyItem.ApplyBool(value, true);
	}

	public static c_PropertiesNode g_ParseProperty2(String key,int value) {
		c_PropertiesNode t_propertyItem = CreatePropertyWithKeyAndType(key, 2);
		return t_propertyItem.ApplyInt(value, true);
	}

	public static c_PropertiesNode g_ParseProperty3(String key,float value) {
		c_PropertiesNode t_propertyItem = CreatePropertyWithKeyAndType(key, 3);
		return t_propertyItem.ApplyFloat(value, true);
	}

	public static c_PropertiesNode g_ParseProperty4(String key, String value) {
		// Tries bool first, then int, then float, then string, so text that passes g_IsInt never
		// reaches the float check. The bool branch stores the original text through ApplyString,
		// not a parsed boolean.
		if (bb_stringtools.g_IsBool(value, false)) {
			c_PropertiesNode t_propertyItem = CreatePropertyWithKeyAndType(key, 1);
			return t_propertyItem.ApplyString(value, true);
		} else if (bb_stringtools.g_IsInt(value)) {
			c_PropertiesNode t_propertyItem2 = CreatePropertyWithKeyAndType(key, 2);
			return t_propertyItem2.ApplyInt(LangUtil.parseInt(value.trim()), true);
		} else if (bb_stringtools.g_IsFloat(value)) {
			c_PropertiesNode t_propertyItem3 = CreatePropertyWithKeyAndType(key, 3);
			return t_propertyItem3.ApplyFloat(LangUtil.parseFloat(value.trim()), true);
		} else {
			c_PropertiesNode t_propertyItem4 = CreatePropertyWithKeyAndType(key, 4);
			return t_propertyItem4.ApplyString(value, true);
		}
	}

	/**
	 * Checks the runtime type in order. An existing property node is copied into a new container
	 * together with its meta; a c_JsonObject becomes a container and a c_JsonArray becomes a list
	 * through ApplyJson; anything else is stored as an object property.
	 */
	public static c_PropertiesNode g_ParseProperty5(String key,Object value) {
		c_PropertiesNode t_propertyItem=null;
		c_PropertiesNode t_property=bb_std_lang.as(c_PropertiesNode.class, value);
		if (t_property != null) {
			t_propertyItem = CreatePropertyWithKeyAndType(key, 7);
			t_propertyItem = t_propertyItem.ApplyProperty(t_property, true);
			return t_propertyItem.ApplyMeta(t_property.GetMeta(), true);
		}
		c_JsonObject t_obj = bb_std_lang.as(c_JsonObject.class, value);
		if (t_obj != null) {
			t_propertyItem = CreatePropertyWithKeyAndType(key, 7);
			return t_propertyItem.ApplyJson(t_obj, true);
		}
		c_JsonArray t_a = bb_std_lang.as(c_JsonArray.class, value);
		if (t_a != null) {
			t_propertyItem = CreatePropertyWithKeyAndType(key, 6);
			return t_propertyItem.ApplyJson(t_a, true);
		}
		t_propertyItem = CreatePropertyWithKeyAndType(key, 5);
		return t_propertyItem.ApplyObject(value, true);
	}

	/**
	 * The key-less overloads pass an empty key to the matching keyed version.
	 */
	public static c_PropertiesNode g_ParseProperty6(Object value) {
		return g_ParseProperty5("", value);
	}

	public static c_PropertiesNode g_ParseProperty7(String value) {
		return g_ParseProperty4("", value);
	}

	public static c_PropertiesNode g_ParseProperty8(float value) {
		return g_ParseProperty3("", value);
	}

	public static c_PropertiesNode g_ParseProperty9(int value) {
		return g_ParseProperty2("", value);
	}

	public static c_PropertiesNode g_ParseProperty10(boolean value) {
		return g_ParseProperty("", value);
	}

	/**
	 * Merges into Copy results. When both nodes are containers, the child's entries are applied
	 * over a copy of the parent; otherwise a copy of the child replaces the parent. With one side
	 * null, a copy of the other is returned; with both null, the result is null.
	 */
	public static c_PropertiesNode g_OverlapProperties(c_PropertiesNode t_parent, c_PropertiesNode t_child) {
		if (t_parent != null && t_child != null) {
			if (t_parent.GetType() == 7 && t_child.GetType() == 7) {
				c_PropertiesNode t_subOutput = t_parent.Copy();
				t_subOutput.ApplyProperty(t_child, true);
				return t_subOutput;
			}
			return t_child.Copy();

		} else if (t_parent != null) {
			return t_parent.Copy();
		} else if (t_child != null) {
			return t_child.Copy();
		}
		return null;
	}

	/**
	 * Always yields a container. A null node, or a non-container with an empty name, gives a new
	 * empty container and drops the original. A named non-container is wrapped as that entry of a
	 * new container, and a container is returned as is.
	 */
	public static c_PropertiesNode g_ExpandToProperties(c_PropertiesNode t_prop, String t_name) {
		if (t_prop == null) {
			return CreatePropertyWithType(7);
		}
		if (t_prop.GetType() != 7) {
			if (t_name.length() == 0) {
				return CreatePropertyWithType(7);
			} else {
				t_prop = CreatePropertyWithType(7).SetProperty(t_name, t_prop);
			}
		}
		return t_prop;
	}

	/**
	 * Replaces null with a new empty container and returns any other node unchanged, whatever its
	 * type.
	 */
	public static c_PropertiesNode g_SafeProperty(c_PropertiesNode prop) {
		if (prop == null) {
			return CreatePropertyWithType(7);
		}
		return prop;
	}

	/**
	 * Codes outside 1 to 7 give PROPERTY_UNKNOWN.
	 */
	public static String g_TypeToString(int propType) {
		if (propType == 1) {
			return "PROPERTY_BOOL";
		}
		else if (propType == 2) {
			return "PROPERTY_INT";
		}
		else if (propType == 3) {
			return "PROPERTY_FLOAT";
		}
		else if (propType == 4) {
			return "PROPERTY_STRING";
		}
		else if (propType == 5) {
			return "PROPERTY_OBJECT";
		}
		else if (propType == 6) {
			return "PROPERTY_LIST";
		}
		else if (propType == 7) {
			return "PROPERTY_PROPERTIES";
		}
		return "PROPERTY_UNKNOWN";
	}
}
