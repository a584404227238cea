package com.dalsanex.handi.taunton;

class c_ScrollablePanel {
	float m_yMomentum;
	float m_cy;
	int m_w;
	int m_h;
	int m_ch;
	int m_cw;
	float m_cx;
	float m_swipeDistance;
	int m_swipeSpeed;
	boolean m_disableY;
	boolean m_disableX;
	int m_x;
	int m_y;
	boolean m_holding;
	float m_firstX;
	float m_firstY;
	float m_xOrigin;
	float m_yOrigin;
	float m_xMomentum;
	float m_swipeYOrigin;
	float m_swipeXOrigin;
	float m_FRICTION=0.92f;
	/**
	 * Records where the touch started; the swipe origins are later compared with the cursor
	 * position at release.
	 */
	public final void p_TouchHit(){
		m_firstX=bb_input.g_cursor.p_x();
		m_firstY=bb_input.g_cursor.p_y();
		m_xOrigin=bb_input.g_cursor.p_x();
		m_yOrigin=bb_input.g_cursor.p_y();
		m_yMomentum=0.0f;
		m_xMomentum=0.0f;
		m_swipeYOrigin=bb_input.g_cursor.p_y();
		m_swipeXOrigin=bb_input.g_cursor.p_x();
		m_holding=true;
	}
	public final void p_TouchDown(){
		m_holding=true;
	}
	public final void p_TouchUp(){
		m_holding=false;
		bb_input.g_scrolling=false;
		m_firstX=-1.6777215E7f;
		m_firstY=-1.6777215E7f;
	}
	/**
	 * The delta parameters are not read; movement comes from how far the cursor has moved since
	 * the last poll.
	 */
	public final void p_Poll1(float t_deltaX,float t_deltaY,float t_deltaZ){
		if(bb_input.g_cursor.p_Holding() && bb_functions.g_WithinRect((int)(bb_input.g_cursor.p_x()),(int)(bb_input.g_cursor.p_y()),
			m_x,m_y,m_w,m_h)){
			if(!m_holding){
				p_TouchHit();
			}else{
				p_TouchDown();
			}
		}
		if(!bb_input.g_cursor.p_Holding()){
			p_TouchUp();
		}
		// At 0.92 per frame, a momentum of 10 falls to about 4.3 in ten frames, and it is zeroed
		// once below 0.01.
		m_xMomentum*=m_FRICTION;
		m_yMomentum*=m_FRICTION;
		float t_calcDeltaX=bb_input.g_cursor.p_x()-m_xOrigin;
		float t_calcDeltaY=0.0f;
		if(!m_disableY){
			t_calcDeltaY=bb_input.g_cursor.p_y()-m_yOrigin;
		}
		if(m_holding){
			m_cx+=t_calcDeltaX;
			m_cy+=t_calcDeltaY;
			// A larger delta or a change of direction replaces the stored momentum. A frame with
			// no vertical movement damps vertical momentum to 40%.
			if(t_calcDeltaY!=0.0f){
				if(bb_math.g_Abs2(t_calcDeltaX)>bb_math.g_Abs2(m_xMomentum)){
					m_xMomentum=t_calcDeltaX;
				}
				if(bb_math.g_Abs2(t_calcDeltaY)>bb_math.g_Abs2(m_yMomentum)){
					m_yMomentum=t_calcDeltaY;
				}
				if(bb_math.g_Sgn2(t_calcDeltaX)!=0.0f && bb_math.g_Sgn2(t_calcDeltaX)!=bb_math.g_Sgn2(m_xMomentum)){
					m_xMomentum=t_calcDeltaX;
				}
				if(bb_math.g_Sgn2(t_calcDeltaY)!=0.0f && bb_math.g_Sgn2(t_calcDeltaY)!=bb_math.g_Sgn2(m_yMomentum)){
					m_yMomentum=t_calcDeltaY;
				}
			}else{
				m_yMomentum*=0.4f;
			}
			// Sets the shared scrolling flag once the finger has moved more than g_m*5 vertically
			// from where it first touched.
			if(!bb_input.g_scrolling && bb_math.g_Abs2(bb_input.g_cursor.p_y()-m_firstY)>bb_config.g_m*5.0f){
				bb_input.g_scrolling=true;
			}
			m_xOrigin=bb_input.g_cursor.p_x();
			m_yOrigin=bb_input.g_cursor.p_y();
		}else{
			m_cx+=m_xMomentum;
			m_cy+=m_yMomentum;
		}
		if(bb_math.g_Abs2(m_xMomentum)<0.01f){
			m_xMomentum=0.0f;
		}
		if(bb_math.g_Abs2(m_yMomentum)<0.01f){
			m_yMomentum=0.0f;
		}
		//horizontal offset snaps back on release; a rightward drag from the left edge counts as a swipe back
		if(m_cx>0.0f || m_cx<0.0f){
			if(!m_holding){
				m_cx*=m_FRICTION;
				m_xMomentum*=m_FRICTION;
				if(bb_input.g_cursor.p_x()>m_swipeXOrigin+m_swipeDistance && bb_math.g_Abs2(bb_input.g_cursor.p_y()-m_swipeYOrigin)<bb_config.g_AppHeight/6 && m_cx>0.0f && m_swipeXOrigin<bb_config.g_m*100.0f){
					bb_globals.g_swipeBack=true;
				}
				m_cx=0.0f;
				m_xMomentum=0.0f;
			}else{
				// Undoes two thirds of this frame's horizontal drag, so while held the content
				// follows only a third of the finger's movement.
				m_cx-=t_calcDeltaX/1.5f;
				m_xMomentum=0.0f;
			}
		}
		//ease back when scrolled past the top or bottom of the content
		if(m_cy>0.1f){
			if(!m_holding){
				m_cy*=m_FRICTION-0.06f;
				m_yMomentum*=m_FRICTION-0.06f;
			}else{
				// While held past the top, two thirds of the drag is undone only if the offset
				// stays at or above zero, which gives the same one-third resistance.
				if(m_cy-t_calcDeltaY/1.5f>=0.0f){
					m_cy-=t_calcDeltaY/1.5f;
					m_yMomentum=0.0f;
				}
			}
		}else if(m_ch>m_h && -m_cy>m_ch-m_h){
			if(!m_holding){
				// Moves the offset 14% of the remaining gap toward the bottom limit each frame.
				// For example, content 1000 high in a 400-high panel has a limit of -600, so an
				// offset of -700 becomes -686.
				m_cy+=-(m_ch-m_h)-m_cy-(-(m_ch-m_h)-m_cy)*(m_FRICTION-0.06f);
				m_yMomentum*=m_FRICTION-0.06f;
			}else{
				if(m_cy-t_calcDeltaY/1.5f<=(float)(-(m_ch-m_h))){
					m_cy-=t_calcDeltaY/1.5f;
					m_yMomentum=0.0f;
				}
			}
		}else if(m_ch<=m_h){
			m_cy=0.0f;
			m_yMomentum=0.0f;
		}
	}
	public final c_ScrollablePanel m_ScrollablePanel_new(int t_x,int t_y,int t_w,int t_h,int t_cx,int t_cy,int t_cw,int t_ch,
		boolean t_disableX,boolean t_disableY){
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_cx=(float)(t_cx);
		this.m_cy=(float)(t_cy);
		this.m_cw=t_cw;
		this.m_ch=t_ch;
		this.m_w=t_w;
		this.m_h=t_h;
		this.m_disableX=t_disableX;
		this.m_disableY=t_disableY;
		return this;
	}
	public final c_ScrollablePanel m_ScrollablePanel_new2(){
		return this;
	}
}
