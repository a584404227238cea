/*
 * Builds and runs the header bar. The constructor registers icon paths, loads them into the shared
 * icon array and lays out the buttons. After that, p_Update4 polls the buttons and advances the
 * menu and search slide tweens each frame, and p_Render draws the header, buttons, sliding panels
 * and the home overlay. Both tweens write the shared m_menuX, which positions the sliding panel
 * and buttons 4 to 7. p_UpdateUI re-applies the resting layout from the current config values.
 */
package com.dalsanex.handi.taunton;

class c_UI {
	/**
	 * Four header logos, picked from the loaded icons in the constructor; p_Render chooses one by
	 * g_sectionLogo.
	 */
	c_Image[] m_logo=new c_Image[4];
	/**
	 * There are eleven slots, but only 0 to 7 are filled here and the rest stay null, which is why
	 * every loop over the array checks for null.
	 */
	c_PushButton[] m_buttons=new c_PushButton[11];
	/**
	 * Set only at the end of the constructor; until then p_Update4 does nothing and p_Render skips
	 * the buttons.
	 */
	boolean m_UILoaded=false;
	boolean m_enabled=true;
	c_Tween m_menuTween=null;
	/**
	 * Horizontal offset of the sliding panel. It starts at the app width, so the panel begins just
	 * off the right edge.
	 */
	float m_menuX=(float)bb_config.g_AppWidth;
	c_Tween m_searchTween=null;
	/**
	 * Set to 1 while search is shown; the text input is only read in that state, and only once its
	 * tween has ended.
	 */
	int m_searchState=0;
	c_SimpleInput m_searchInput=null;
	String m_searchText="";
	/**
	 * Set to 1 while the menu is open; p_UpdateUI uses it to decide whether buttons 4 to 7 go back
	 * off screen.
	 */
	int m_menuState=0;
	/**
	 * Alpha of the home overlay. It steps by 0.06 per frame toward 1 on the home screen and toward
	 * 0 elsewhere, so a full fade takes 17 frames.
	 */
	float m_headerFade=0.0f;
	/**
	 * Lays out the header buttons and needs g_icons 0 to 7 loaded. Every button's width is icon
	 * 0's width when scaled to the header height minus g_b, and each top sits at g_b/2, so that
	 * margin is split evenly above and below.
	 */
	public final int p_CreateUI(){
		float t_ButtonS=bb_drawingImages.g_GetScaledImageWidth(bb_globals.g_icons[0],(int)(bb_config.g_headerH-bb_config.g_b));
		// Buttons 1 and 0 sit side by side at the left edge, and buttons 2 and 3 at the right
		// edge; with width 400 and t_ButtonS 50 they start at x 0, 50, 350 and 300.
		m_buttons[1]=new c_PushButton().m_PushButton_new4(0.0f,bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,0,bb_globals.g_icons[1],null);
		m_buttons[0]=new c_PushButton().m_PushButton_new4(t_ButtonS,bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,0,bb_globals.g_icons[0],null);
		m_buttons[2]=new c_PushButton().m_PushButton_new4((float)bb_config.g_AppWidth-t_ButtonS,bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,0,bb_globals.g_icons[2],null);
		m_buttons[3]=new c_PushButton().m_PushButton_new4((float)bb_config.g_AppWidth-t_ButtonS*2.0f,bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,0,bb_globals.g_icons[3],null);
		// Buttons 4 to 7 are parked 10 past the right edge; p_Update4 moves them with m_menuX
		// while the menu tween runs.
		m_buttons[4]=new c_PushButton().m_PushButton_new4((float)(bb_config.g_AppWidth+10),bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,0,bb_globals.g_icons[4],null);
		m_buttons[5]=new c_PushButton().m_PushButton_new4((float)(bb_config.g_AppWidth+10),bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,1,bb_globals.g_icons[5],null);
		m_buttons[6]=new c_PushButton().m_PushButton_new4((float)(bb_config.g_AppWidth+10),bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,1,bb_globals.g_icons[6],null);
		m_buttons[7]=new c_PushButton().m_PushButton_new4((float)(bb_config.g_AppWidth+10),bb_config.g_b/2.0f,t_ButtonS,bb_config.g_headerH-bb_config.g_b,1,bb_globals.g_icons[7],null);
		//menu swipe out buttons
		m_buttons[4].m_Enabled=false;
		m_buttons[5].m_Enabled=false;
		m_buttons[6].m_Enabled=false;
		m_buttons[7].m_Enabled=false;
		// Exactly one of buttons 5, 6 and 7 starts selected, chosen by the sign of g_fontChange: 5
		// for negative, 6 for zero, 7 for positive.
		if(bb_fonts.g_fontChange==0){
			m_buttons[6].m_selected=1;
		}
		if(bb_fonts.g_fontChange>0){
			m_buttons[7].m_selected=1;
		}
		if(bb_fonts.g_fontChange<0){
			m_buttons[5].m_selected=1;
		}
		return 0;
	}
	/**
	 * Registers icon paths, loads those not yet loaded, picks the logos, then lays out the
	 * buttons.
	 */
	public final c_UI m_UI_new(){
		bb_globals.g_iconList=(new c_StringList()).m_StringList_new2();
		// Read before any path is added; the loop below treats it as the number of icons already
		// held in g_icons.
		int t_iconAmt=bb_globals.g_iconList.p_Count();
		// The order of these paths fixes each image's index in g_icons, and the rest of this class
		// reads icons by that number, so reordering shifts every lookup.
		bb_globals.g_iconList.p_AddLast3("icons/home.png");
		bb_globals.g_iconList.p_AddLast3("icons/back.png");
		bb_globals.g_iconList.p_AddLast3("icons/menu.png");
		bb_globals.g_iconList.p_AddLast3("icons/search.png");
		bb_globals.g_iconList.p_AddLast3("icons/sync.png");
		bb_globals.g_iconList.p_AddLast3("icons/A-1.png");
		bb_globals.g_iconList.p_AddLast3("icons/A-2.png");
		bb_globals.g_iconList.p_AddLast3("icons/A-3.png");
		bb_globals.g_iconList.p_AddLast3("icons/missing.png");
		bb_globals.g_iconList.p_AddLast3("icons/parents_guideline.png");
		bb_globals.g_iconList.p_AddLast3("icons/clinician_guideline.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline.png");
		bb_globals.g_iconList.p_AddLast3("icons/map.png");
		bb_globals.g_iconList.p_AddLast3("icons/phone.png");
		bb_globals.g_iconList.p_AddLast3("icons/diarrhoea.png");
		bb_globals.g_iconList.p_AddLast3("icons/temperature.png");
		bb_globals.g_iconList.p_AddLast3("icons/chesty.png");
		bb_globals.g_iconList.p_AddLast3("icons/newborn.png");
		bb_globals.g_iconList.p_AddLast3("icons/tummy.png");
		bb_globals.g_iconList.p_AddLast3("icons/terms.png");
		bb_globals.g_iconList.p_AddLast3("icons/info.png");
		bb_globals.g_iconList.p_AddLast3("icons/parents.png");
		bb_globals.g_iconList.p_AddLast3("icons/stethoscope.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline_rde.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline_ndht.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline-plymouth.png");
		bb_globals.g_iconList.p_AddLast3("icons/parents_guideline-bath.png");
		bb_globals.g_iconList.p_AddLast3("icons/clinician_guideline-bath.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline-bath.png");
		bb_globals.g_iconList.p_AddLast3("icons/parents_guideline-kernow.png");
		bb_globals.g_iconList.p_AddLast3("icons/clinician_guideline-kernow.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline-kernow.png");
		bb_globals.g_iconList.p_AddLast3("icons/clinician_guideline-surrey.png");
		bb_globals.g_iconList.p_AddLast3("icons/hospital_guideline_surrey.png");
		bb_globals.g_iconList.p_AddLast3("icons/covid.png");
		int t_i=0;
		// Walks every path with a running index. A path whose index is at or past t_iconAmt is
		// loaded into a newly grown last slot, so g_icons grows by one per load and stays in list
		// order.
		c_Enumerator2 t_enumerator=bb_globals.g_iconList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			String t_path=t_enumerator.p_NextObject();
			if(t_i>t_iconAmt-1){
				bb_globals.g_icons=(c_Image[])bb_std_lang.resize(bb_globals.g_icons,t_iconAmt+1,c_Image.class);
				bb_globals.g_icons[t_iconAmt]=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
				t_iconAmt+=1;
			}
			t_i+=1;
		}
		// The logo slots take icons 21, 22, 23 and 20 by their position in the path list above, so
		// they depend on its order.
		m_logo[0]=bb_globals.g_icons[21];
		m_logo[1]=bb_globals.g_icons[22];
		m_logo[2]=bb_globals.g_icons[23];
		m_logo[3]=bb_globals.g_icons[20];
		// Layout reads icons 0 to 7, so it must come after the loading loop; m_UILoaded is set
		// last, which lets Update and Render use the buttons.
		p_CreateUI();
		m_UILoaded=true;
		return this;
	}
	/**
	 * Per-frame step that runs only once the UI is loaded and while it is enabled.
	 */
	public final int p_Update4(){
		if(m_UILoaded && m_enabled){
			// Buttons are polled only away from the home screen, so header taps do nothing there.
			if(!bb_globals.g_home){
				for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
					if(m_buttons[t_i]!=null){
						m_buttons[t_i].p_Poll1(0.0f,0.0f,0.0f);
					}
				}
			}
			// Each frame the menu tween's value becomes m_menuX, and button 2 and buttons 4 to 7
			// are placed from it. For example, width 400, all button widths 50 and m_menuX 100 put
			// button 4 at 450 and buttons 5, 6 and 7 at 150, 200 and 250.
			if(m_menuTween!=null){
				m_menuTween.p_Update4();
				m_menuX=m_menuTween.p_Value();
				m_buttons[2].m_x=m_menuX;
				m_buttons[4].m_x=(float)bb_config.g_AppWidth-m_buttons[2].m_w+m_menuX;
				m_buttons[5].m_x=m_buttons[1].m_w+m_menuX;
				m_buttons[6].m_x=m_buttons[5].m_w+m_buttons[1].m_w+m_menuX;
				m_buttons[7].m_x=m_buttons[5].m_w+m_buttons[6].m_w+m_buttons[1].m_w+m_menuX;
				// The tween is dropped only after its final value has been applied, so the end
				// position is kept.
				if(!m_menuTween.m_isActive){
					m_menuTween=null;
				}
			}
			// The search tween writes the same m_menuX, which moves the search panel drawn in
			// p_Render, but it repositions no button.
			if(m_searchTween!=null){
				m_searchTween.p_Update4();
				m_menuX=m_searchTween.p_Value();
				if(!m_searchTween.m_isActive){
					m_searchTween=null;
				}
			}
			// Input is read only while search is open and its slide has finished; m_searchInput
			// must be set by then, because it is not null-checked here.
			if(m_searchState==1 && m_searchTween==null){
				m_searchText=m_searchInput.p_Update4();
			}
		}
		return 0;
	}
	/**
	 * Draws the header each frame in layers: background, section logo, buttons 0 to 3, sliding
	 * panels, buttons from 4 on, busy circles, then the home overlay. Each later layer covers the
	 * ones before it.
	 */
	public final int p_Render(){
		bb_drawing.g_SetColour(bb_colours.g_cHeader);
		bb_graphics.g_DrawRect(0.0f,0.0f,(float)bb_config.g_AppWidth,(float)bb_config.g_headerH);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(0.3f);
		// The section logo is drawn at 30% alpha, scaled to the header height minus 6 g_b with its
		// top at 3 g_b, which leaves equal margins. It is centred by subtracting half its scaled
		// width from half the device width.
		bb_drawingImages.g_DrawImageToHeight(m_logo[bb_globals.g_sectionLogo],(float)(bb_app.g_DeviceWidth()/2)-bb_drawingImages.g_GetScaledImageWidth(m_logo[bb_globals.g_sectionLogo],(int)((float)bb_config.g_headerH-bb_config.g_b*6.0f))/2.0f,bb_config.g_b*3.0f,0.0f,(int)((float)bb_config.g_headerH-bb_config.g_b*6.0f));
		bb_graphics.g_SetAlpha(1.0f);
		bb_drawing.g_SetColour(bb_colours.g_cPage);
		bb_graphics.g_DrawLine(0.0f,(float)bb_config.g_headerH-1.0f,(float)bb_config.g_AppWidth,(float)bb_config.g_headerH-1.0f);
		if(m_UILoaded && bb_globals.g_state!=6 && m_enabled){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			for(int t_i=0;t_i<4;t_i=t_i+1){
				if(m_buttons[t_i]!=null){
					m_buttons[t_i].p_Render1(0.0f,0.0f);
				}
			}
			// The panel runs from button 2's width plus m_menuX to the app width, covering buttons
			// 0 to 3 as it slides. It is still drawn while the tween runs, so closing stays
			// visible.
			if(m_menuState==1 || m_menuTween!=null){
				bb_drawing.g_SetColour(bb_colours.g_cHeader);
				bb_graphics.g_DrawRect(m_buttons[2].m_w+m_menuX,0.0f,(float)bb_config.g_AppWidth,(float)bb_config.g_headerH-2.0f);
			}
			if(m_searchState==1 || m_searchTween!=null){
				bb_drawing.g_SetColour(bb_colours.g_cHeader);
				bb_graphics.g_DrawRect(m_buttons[2].m_w+m_menuX,0.0f,(float)bb_config.g_AppWidth,(float)bb_config.g_headerH-2.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_SetAlpha(0.5f);
				// The search icon, input outline and divider are offset by m_menuX so they slide
				// with the panel. The outline width is clamped to 0..app width, so it cannot go
				// negative mid-slide.
				bb_drawingImages.g_DrawImageToHeight(bb_globals.g_icons[3],m_buttons[1].m_w+m_menuX,((float)bb_config.g_headerH-m_buttons[1].m_h)/2.0f,0.0f,(int)m_buttons[1].m_h);
				bb_drawing.g_SetColour(bb_colours.g_cMenuOutline);
				bb_graphics.g_SetAlpha(1.0f);
				bb_drawing.g_DrawRectOutline(m_buttons[1].m_w+m_menuX,((float)bb_config.g_headerH-m_buttons[1].m_h)/2.0f+bb_config.g_m*5.0f,bb_math.g_Clamp2((float)bb_config.g_AppWidth-(m_buttons[1].m_w+m_menuX)-bb_config.g_pl,0.0f,(float)bb_config.g_AppWidth),m_buttons[1].m_h-bb_config.g_m*10.0f,1.0f);
				bb_graphics.g_DrawLine(m_buttons[1].m_w*2.0f+m_menuX,((float)bb_config.g_headerH-m_buttons[1].m_h)/2.0f+bb_config.g_m*5.0f,m_buttons[1].m_w*2.0f+m_menuX,((float)bb_config.g_headerH-m_buttons[1].m_h)/2.0f+m_buttons[1].m_h-bb_config.g_m*5.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				// The input is drawn only after the slide ends, matching when p_Update4 reads it.
				if(m_searchInput!=null && m_searchTween==null){
					m_searchInput.p_Draw4();
				}
			}
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			// Buttons from index 4 are drawn after the panels, so the menu buttons appear on top
			// of them.
			for(int t_i2=4;t_i2<bb_std_lang.length(m_buttons);t_i2=t_i2+1){
				if(m_buttons[t_i2]!=null){
					m_buttons[t_i2].p_Render1(0.0f,0.0f);
				}
			}
			// In state 10, two pulsing circles are drawn beside button 1. Their radii follow the
			// cos and sin of Millisecs × 0.2 degrees, so one cycle lasts 1800 ms.
			if(bb_globals.g_state==10){
				bb_graphics.g_SetColor(100.0f,100.0f,100.0f);
				bb_graphics.g_SetAlpha(0.2f);
				bb_graphics.g_DrawCircle(m_buttons[1].m_w+bb_config.g_pl,(float)bb_config.g_headerH/2.0f,(float)Math.cos((float)bb_app.g_Millisecs()*0.2f*bb_std_lang.D2R)*15.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_DrawCircle(m_buttons[1].m_w+bb_config.g_pl,(float)bb_config.g_headerH/2.0f,(float)Math.sin((float)bb_app.g_Millisecs()*0.2f*bb_std_lang.D2R)*10.0f);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		// On the home screen, a white overlay with the current logo covers the header. While
		// m_headerFade is below 1, the overlay is drawn at that alpha and then raised by 0.06 (0,
		// 0.06, 0.12 and so on), reaching 1 after 17 frames.
		if(bb_globals.g_home){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			if(m_headerFade<1.0f){
				bb_graphics.g_SetAlpha(m_headerFade);
				m_headerFade=bb_math.g_Clamp2(m_headerFade+0.06f,0.0f,1.0f);
			}
			bb_graphics.g_DrawRect(0.0f,0.0f,(float)bb_config.g_AppWidth,(float)bb_config.g_headerH);
			// The logo height is the header height divided by g_logoHeight, and the logo is
			// centred both horizontally and vertically.
			bb_drawingImages.g_DrawImageToHeight(bb_globals.g_logos[bb_config.g_currentLogo],(float)(bb_app.g_DeviceWidth()/2)-bb_drawingImages.g_GetScaledImageWidth(bb_globals.g_logos[bb_config.g_currentLogo],(int)((float)bb_config.g_headerH/bb_globals.g_logoHeight))/2.0f,(float)bb_config.g_headerH/2.0f-((float)bb_config.g_headerH/bb_globals.g_logoHeight)/2.0f,0.0f,(int)((float)bb_config.g_headerH/bb_globals.g_logoHeight));
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			bb_graphics.g_SetAlpha(0.1f);
			// A faint dark strip of height 2 g_m, starting g_m above the header bottom, straddles
			// the edge as a shadow.
			bb_graphics.g_DrawRect(0.0f,(float)bb_config.g_headerH-bb_config.g_m*1.0f,(float)bb_config.g_AppWidth,bb_config.g_m*2.0f);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else{
			// Away from home, the overlay fades out at the same step and stops being drawn once
			// its alpha reaches 0.
			if(m_headerFade>0.0f){
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_SetAlpha(m_headerFade);
				m_headerFade=bb_math.g_Clamp2(m_headerFade-0.06f,0.0f,1.0f);
				bb_graphics.g_DrawRect(0.0f,0.0f,(float)bb_config.g_AppWidth,(float)bb_config.g_headerH);
				bb_drawingImages.g_DrawImageToHeight(bb_globals.g_logos[bb_config.g_currentLogo],(float)(bb_app.g_DeviceWidth()/2)-bb_drawingImages.g_GetScaledImageWidth(bb_globals.g_logos[bb_config.g_currentLogo],(int)((float)bb_config.g_headerH/bb_globals.g_logoHeight))/2.0f,(float)bb_config.g_headerH/2.0f-((float)bb_config.g_headerH/bb_globals.g_logoHeight)/2.0f,0.0f,(int)((float)bb_config.g_headerH/bb_globals.g_logoHeight));
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_SetAlpha(0.1f);
				bb_graphics.g_DrawRect(0.0f,(float)bb_config.g_headerH-bb_config.g_m*1.0f,(float)bb_config.g_AppWidth,bb_config.g_m*2.0f);
				bb_graphics.g_SetAlpha(1.0f);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			}
		}
		return 0;
	}
	/**
	 * Re-applies the resting layout from the current config values, as p_CreateUI does. With the
	 * menu closed, button 2 returns to the right edge and buttons 4 to 7 go back off screen; with
	 * it open, only button 4 is moved to the right edge.
	 */
	public final int p_UpdateUI(){
		float t_ButtonS=bb_drawingImages.g_GetScaledImageWidth(bb_globals.g_icons[0],(int)((float)bb_config.g_headerH-bb_config.g_b));
		m_buttons[1].m_x=0.0f;
		m_buttons[1].m_y=bb_config.g_b/2.0f;
		m_buttons[0].m_x=t_ButtonS;
		m_buttons[0].m_y=bb_config.g_b/2.0f;
		m_buttons[3].m_x=(float)bb_config.g_AppWidth-t_ButtonS*2.0f;
		if(m_menuState==0){
			m_buttons[2].m_x=(float)bb_config.g_AppWidth-t_ButtonS;
			m_buttons[2].m_y=bb_config.g_b/2.0f;
			m_buttons[4].m_x=(float)(bb_config.g_AppWidth+10);
			m_buttons[5].m_x=(float)(bb_config.g_AppWidth+10);
			m_buttons[6].m_x=(float)(bb_config.g_AppWidth+10);
			m_buttons[7].m_x=(float)(bb_config.g_AppWidth+10);
		}else{
			m_buttons[4].m_x=(float)bb_config.g_AppWidth-t_ButtonS;
		}
		return 0;
	}
}
