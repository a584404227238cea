/*
 * Parses a query string into c_XMLAttributeQueryItem conditions, and p_Test then requires a node
 * to meet every one of them. In the parser, code 38 ends an item and code 61 ends the id. Code 64
 * before any id character marks the item special, and code 92 adds the next character literally.
 * Before an id is found, only '-', '_', digits and ASCII letters are kept; after that, every
 * character is kept.
 */
package com.dalsanex.handi.taunton;

class c_XMLAttributeQuery
{
	int m_count;
	c_XMLAttributeQueryItem[] m_items;
	int m_chunk;
	public final c_XMLAttributeQuery m_XMLAttributeQuery_new(String t_query)
	{
		c_XMLStringBuffer t_buffer=(new c_XMLStringBuffer().m_XMLStringBuffer_new(256));
		String t_id="";
		String t_value="";
		boolean t_escaped=false;
		boolean t_foundID=false;
		boolean t_reset=false;
		boolean t_delimit=false;
		boolean t_hasValue=false;
		boolean t_hasEquals=false;
		boolean t_idSpecial=false;
		for(int t_i=0;t_i<t_query.length();t_i=t_i+1){
			int t_cc=(int)t_query.charAt(t_i);
			if(t_escaped){
				t_escaped=false;
				t_buffer.p_Add6(t_cc);
			}else{
				if(t_cc==38){
					t_delimit=true;
					t_reset=true;
				}else{
					if(t_cc==61){
						t_delimit=true;
						t_hasEquals=true;
					}else{
						if(t_cc==64){
							if(!t_foundID){
								if(t_buffer.p_Length()==0){
									t_idSpecial=true;
								}
							}else{
								t_buffer.p_Add6(t_cc);
							}
						}else{
							if(t_cc==92){
								t_escaped=true;
							}else{
								if(t_foundID || t_cc=='-' || t_cc=='_' || t_cc>='0' && t_cc<='9' || t_cc>='A' && t_cc<='Z' || t_cc>='a' && t_cc<='z'){
									t_buffer.p_Add6(t_cc);
								}
							}
						}
					}
				}
			}
			// The last character always closes the pending item: "name" alone yields id "name"
			// with no required value, so it tests presence only.
			if(t_i==t_query.length()-1){
				if(t_escaped && t_foundID){
					t_buffer.p_Add6(92);
				}
				if(t_hasEquals && t_buffer.p_Length()==0){
					t_hasValue=true;
					t_delimit=true;
					t_reset=true;
				}else{
					t_delimit=true;
					t_reset=true;
				}
			}
			if(t_delimit){
				// An empty id is not stored, so its item is dropped at the reset below.
				if(!t_foundID){
					t_id=t_buffer.p_value();
					t_buffer.p_Clear();
					if(t_id.length()>0){
						t_foundID=true;
					}else{
						t_foundID=false;
					}
					t_delimit=false;
				}else{
					// After an id, the buffered text becomes the value and makes the item
					// required: an id, code 61 and "x" require the value "x".
					t_value=t_buffer.p_value();
					t_buffer.p_Clear();
					t_delimit=false;
					t_hasValue=true;
				}
			}
			if(t_reset){
				if(t_foundID){
					// Grows by m_chunk slots when full; starting from zero slots, the first item
					// grows the array to 32.
					if(this.m_count==bb_std_lang.length(this.m_items)){
						this.m_items = (c_XMLAttributeQueryItem[])bb_std_lang.resize(this.m_items,bb_std_lang.length(this.m_items) + this.m_chunk,c_XMLAttributeQueryItem.class);
					}
					this.m_items[this.m_count] = (new c_XMLAttributeQueryItem().m_XMLAttributeQueryItem_new(t_id,t_value,t_hasValue,t_idSpecial));
					this.m_count += 1;
					t_id = "";
					t_value = "";
					t_foundID = false;
					t_reset = false;
					t_hasValue = false;
					t_idSpecial = false;
				}else{
					t_reset = false;
				}
			}
		}
		return this;
	}
	public final int p_Length()
	{
		return this.m_count;
	}
	public final boolean p_Test(c_XMLNode t_node)
	{
		for(int t_i=0;t_i<this.m_count;t_i=t_i+1){
			// A plain item fails if the attribute is missing, or if it is required and its value
			// differs in exact, case-sensitive comparison.
			if(!this.m_items[t_i].m_special){
				c_XMLAttribute t_a=t_node.p_GetXMLAttribute(this.m_items[t_i].m_id);
				if(t_a!=null){
					if(this.m_items[t_i].m_required){
						if(t_a.m_value.compareTo(this.m_items[t_i].m_value)!=0){
							return false;
						}
					}
				}else{
					return false;
				}
			}else{
				// Among special items only the id "value" is checked, against the node's
				// m_fullValue; other special ids always pass.
				if(this.m_items[t_i].m_id.compareTo("value")==0){
					if(this.m_items[t_i].m_required){
						if(t_node.m_fullValue.compareTo(this.m_items[t_i].m_value)!=0){
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	public final c_XMLAttributeQuery m_XMLAttributeQuery_new2()
	{
		return this;
	}
	c_XMLAttributeQuery()
	{
		m_count=0;
		m_items=new c_XMLAttributeQueryItem[0];
		m_chunk=32;
	}
}
