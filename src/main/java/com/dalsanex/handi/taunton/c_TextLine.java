/*
 * Holds one text string and the list of [start,end) character intervals into which p_AdjustLine
 * breaks it, so that each piece fits a width measured with a c_GLFont. p_AdjustLine clears and
 * rebuilds the intervals on each call, and p_Lines then reports how many it produced. Interval
 * ends are character indices into m_text, so a piece can still contain markup tags.
 */
package com.dalsanex.handi.taunton;

class c_TextLine{
	String m_text;
	c_IntervalsList m_Intervals;
	/**
	 * Counts the intervals added since the last clear.
	 */
	int m_intervalsCount;
	public c_TextLine() {
		m_text="";
		m_Intervals=(new c_IntervalsList()).m_IntervalsList_new();
		m_intervalsCount=0;
	}
	public final c_TextLine m_TextLine_new(){
		return this;
	}
	/**
	 * Only start and end reach the list, and the count rises by one per call.
	 */
	public final int p_AddInterval(int t_start,int t_end,float t_x,float t_y){
		m_Intervals.p_AddInterval1(t_start,t_end);
		m_intervalsCount+=1;
		return 0;
	}
	// Splits the text into line intervals that fit t_maxWidth, skipping markup tags and breaking between words.
	public final int p_AdjustLine(c_GLFont t_font,float t_maxWidth){
		m_Intervals.p_Clear();
		m_intervalsCount=0;
		int t_letterBefore=0;
		int t_firstLetter=0;
		float t_currentWidth=0.0f;
		int t_inWord=0;
		// t_firstLetter starts the current run, which is either a whole word or a single non-word
		// character. t_currentWidth is the width of the finished runs on this line, and
		// t_letterBefore is where the line starts.
		for(int t_i=0;t_i<m_text.length();t_i=t_i+1){
			int t_letter=(int)m_text.charAt(t_i);
			int t_skip=0;
			// For a recognised tag such as <b>, </i>, <c1> or </sup>, t_i jumps to its '>' and
			// nothing is measured. An unrecognised '<' is treated as an ordinary non-word
			// character.
			if(t_letter==60){
				String t_str3=bb_std_lang.slice(m_text,t_i+1,t_i+3);
				if(t_str3.compareTo("b>")==0 || t_str3.compareTo("i>")==0 || t_str3.compareTo("l>")==0 || t_str3.compareTo("p>")==0){
					t_skip=1;
					t_i+=2;
				}
				if(t_skip==0){
					String t_str4=bb_std_lang.slice(m_text,t_i+1,t_i+4);
					if(t_str4.compareTo("/b>")==0 || t_str4.compareTo("/i>")==0 || t_str4.compareTo("/l>")==0 || t_str4.compareTo("/p>")==0){
						t_skip=1;
						t_i+=3;
					}
				}
				if(t_skip==0){
					String t_str5=bb_std_lang.slice(m_text,t_i+1,t_i+4);
					if(t_str5.compareTo("c1>")==0 || t_str5.compareTo("c2>")==0 || t_str5.compareTo("c3>")==0 || t_str5.compareTo("c4>")==0 || t_str5.compareTo("c5>")==0){
						t_skip=1;
						t_i+=3;
					}
				}
				if(t_skip==0){
					String t_str6=bb_std_lang.slice(m_text,t_i+1,t_i+5);
					if(t_str6.compareTo("/c1>")==0 || t_str6.compareTo("/c2>")==0 || t_str6.compareTo("/c3>")==0 || t_str6.compareTo("/c4>")==0 || t_str6.compareTo("/c5>")==0){
						t_skip=1;
						t_i+=4;
					}
				}
				if(t_skip==0){
					String t_str7=bb_std_lang.slice(m_text,t_i+1,t_i+5);
					if(t_str7.compareTo("sup>")==0 || t_str7.compareTo("sub>")==0){
						t_skip=1;
						t_i+=4;
					}
				}
				if(t_skip==0){
					String t_str62=bb_std_lang.slice(m_text,t_i+1,t_i+6);
					if(t_str62.compareTo("/sup>")==0 || t_str62.compareTo("/sub>")==0){
						t_skip=1;
						t_i+=5;
					}
				}
				if(t_i>m_text.length()-1){
					t_i=m_text.length()-1;
				}
			}
			if(t_skip==0){
				float t_letterLength=t_font.p_GetTxtWidth(bb_std_lang.slice(m_text,t_firstLetter,t_i+1),true,0);
				// Word characters are ASCII letters, digits and _ . , : = ' " £ % ? ! ( ).
				// t_inWord is 1 after a non-word character, so a following word character closes
				// that run and starts a new word.
				if(t_letter>=97 && t_letter<=122 || t_letter>=65 && t_letter<=90 || t_letter>=48 && t_letter<=57 || t_letter==95 || t_letter==46 || t_letter==44 || t_letter==58 || t_letter==61 || t_letter==39 || t_letter==34 || t_letter==163 || t_letter==37 || t_letter==63 || t_letter==33 || t_letter==40 || t_letter==41){
					if(t_inWord==1){
						t_currentWidth+=t_font.p_GetTxtWidth(bb_std_lang.slice(m_text,t_firstLetter,t_i),true,0);
						t_letterLength=t_font.p_GetTxtWidth(bb_std_lang.slice(m_text,t_i,t_i+1),true,0);
						t_inWord=0;
						t_firstLetter=t_i;
					}
				}else{
					// Each non-word character, such as a space, closes the previous run and forms
					// a one-character run of its own.
					t_currentWidth+=t_font.p_GetTxtWidth(bb_std_lang.slice(m_text,t_firstLetter,t_i),true,0);
					t_letterLength=t_font.p_GetTxtWidth(bb_std_lang.slice(m_text,t_i,t_i+1),true,0);
					t_inWord=1;
					t_firstLetter=t_i;
				}
				// When the current run would overflow, the line ends before it. If every character
				// measures 10 and the maximum is 45, "ab cd" breaks at index 3, giving [0,3) "ab "
				// and [3,5) "cd". A single run wider than t_maxWidth adds an empty interval for
				// each further character.
				if(t_letterLength+t_currentWidth>t_maxWidth){
					p_AddInterval(t_letterBefore,t_firstLetter,0.0f,0.0f);
					t_letterBefore=t_firstLetter;
					t_currentWidth=0.0f;
				}
			}
		}
		// The remainder always becomes a final interval, so empty text yields the one interval
		// [0,0) and p_Lines returns 1.
		p_AddInterval(t_letterBefore,m_text.length(),0.0f,0.0f);
		return 0;
	}
	public final int p_Lines(){
		return m_intervalsCount;
	}
}
