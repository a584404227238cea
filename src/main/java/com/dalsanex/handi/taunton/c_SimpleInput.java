package com.dalsanex.handi.taunton;

class c_SimpleInput {
	float m_y;
	int m_height;
	boolean m_keyboard;
	String m_text="";
	int m_cursorPos;
	boolean m_enterPressed;
	int m_cursorX;
	float m_x;
	String m_colour="";
	int m_count;
	public final String p_Update4(){
		// Any touch above the field's bottom edge opens the on-screen keyboard, and only the first
		// time.
		if(bb_input2.g_TouchHit(0)!=0 && bb_input2.g_TouchY(0)<m_y+(float)(m_height) && !m_keyboard){
			bb_input2.g_EnableKeyboard();
			m_keyboard=true;
		}
		// Reads queued characters until none remain. Edits other than typing a character end the
		// loop and leave later characters for the next call.
		while(true){
			int t_k=bb_input2.g_GetChar();
			if(t_k==0){
				break;
			}else if((t_k>31 && t_k<127) || t_k>127 && t_k<255){
				// Text is capped at 20 characters, and further typed characters are dropped.
				if(m_text.length()<20){
					m_text=bb_std_lang.slice(m_text,0,m_cursorPos)+String.valueOf((char)(t_k))+bb_std_lang.slice(m_text,m_cursorPos);
					m_cursorPos+=1;
				}
			}else if(t_k==8){
				// A backspace at position 0 removes nothing and does not end the loop.
				if(m_cursorPos>0){
					m_text=bb_std_lang.slice(m_text,0,m_cursorPos-1)+bb_std_lang.slice(m_text,m_cursorPos);
					m_cursorPos-=1;
					break;
				}
			}else if(t_k==127){
				if(m_cursorPos<m_text.length()){
					m_text=bb_std_lang.slice(m_text,0,m_cursorPos)+bb_std_lang.slice(m_text,m_cursorPos+1);
				}
				break;
			}else if(t_k==65572){
				m_cursorPos=0;
				break;
			}else if(t_k==65571){
				m_cursorPos=m_text.length();
				break;
			}else if(t_k==13){
				// m_enterPressed is only ever set here and is never cleared by this class.
				m_enterPressed=true;
			}else if(t_k==65573){
				m_cursorPos-=1;
				if(m_cursorPos<0){
					m_cursorPos=0;
				}
				break;
			}else if(t_k==65575){
				m_cursorPos+=1;
				if(m_cursorPos>m_text.length()){
					m_cursorPos=m_text.length();
				}
				break;
			}
		}
		m_cursorX=(int)(bb_fonts.g_pFont.p_GetTxtWidth(bb_std_lang.slice(m_text,0,m_cursorPos),false,0));
		return m_text;
	}
	public final c_SimpleInput m_SimpleInput_new(String t_text,float t_x,float t_y,String t_colour){
		this.m_text=t_text;
		this.m_x=t_x;
		this.m_y=t_y;
		m_height=(int)(bb_fonts.g_pFont.p_GetFontHeight(true));
		m_cursorPos=m_text.length();
		m_cursorX=(int)(bb_fonts.g_pFont.p_GetTxtWidth(bb_std_lang.slice(m_text,0,m_cursorPos),false,0));
		m_enterPressed=false;
		this.m_colour=t_colour;
		return this;
	}
	public final c_SimpleInput m_SimpleInput_new2(){
		return this;
	}
	public final void p_Draw3(float t_x,float t_y){
		bb_drawing.g_SetColour(m_colour);
		if(m_text.length()>0){
			bb_fonts.g_pFont.p_Draw1(m_text,t_x,t_y);
		}
		// m_count cycles from 0 to 59, so the caret shows on frames 31 to 59 of each cycle, and
		// only after the keyboard was opened.
		m_count=(m_count+1)%60;
		if(m_count>30 && m_keyboard){
			bb_graphics.g_DrawRect(t_x+(float)(m_cursorX),t_y,3.0f,(float)(m_height));
		}
	}
	public final void p_Draw4(){
		p_Draw3(m_x,m_y);
	}
}
