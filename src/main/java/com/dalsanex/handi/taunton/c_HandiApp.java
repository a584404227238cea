package com.dalsanex.handi.taunton;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The main program. g_state: 0 browsing, 6 first sync (header buttons hidden, progress bar),
 * 10 sync from the menu (header indicator). A sync fetches structure.json, writes its pages a few
 * per frame, then downloads its "assets" list into .handi/.
 */
class c_HandiApp extends c_App implements c_PermissionsHelperDelegate,c_ImageCacheDelegate
{
	static final int HOME_ID=1;
	static final int SEARCH_ID=99999999;
	// Storage is bit 1 of the permission flags (bb_functions3, PermissionsNative).
	static final int STORAGE_PERMISSION=1;
	static final int PAGES_PER_FRAME=5;
	c_Structure m_loader=null;
	c_ImageCache m_fetch=null;
	c_Structure m_sync=null;
	c_JsonArray m_syncAssets=null;
	c_Assets m_assets=null;
	int m_syncPage=0;
	// 0 idle, 1 fetching structure.json, 2 writing pages, 3 downloading assets
	int m_syncStep=0;
	public final c_HandiApp m_HandiApp_new(){
		super.m_App_new();
		return this;
	}
	public static int m_PageH(){
		return (int)bb_functions.g_AlignToGrid((float)(bb_config.g_AppHeight-bb_config.g_pt-bb_config.g_pb),bb_config.g_b);
	}
	/**
	 * Reads a stored list file, dropping empty entries; a missing file gives an empty list.
	 */
	public static c_StringList m_LoadList(String t_file,String t_separator){
		c_StringList t_list=new c_StringList().m_StringList_new2();
		String[] t_parts=bb_std_lang.split(bb_fileStorage.g_ReadFile(".handi",t_file),t_separator);
		for(int t_i=0;t_i<bb_std_lang.length(t_parts);t_i=t_i+1){
			if(t_parts[t_i].length()>0){
				t_list.p_AddLast3(t_parts[t_i]);
			}
		}
		return t_list;
	}
	@Override
	public final int p_OnCreate(){
		bb_input.g_cursor=new c_TouchPointer().m_TouchPointer_new();
		bb_config.g_assetAddress=BBAndroidGame.AndroidGame().GetActivity().getString(R.string.content_address);
		bb_config.g_AppWidth=bb_app.g_DeviceWidth();
		bb_config.g_AppHeight=bb_app.g_DeviceHeight();
		bb_config.g_m=bb_androiddpi.g_GetAndroid_dp_Unit();
		bb_config.g_gridSize=(float)Math.round(4.0f*bb_config.g_m);
		bb_config.g_headerH=(int)(14.0f*bb_config.g_gridSize);
		bb_config.g_footerH=0.0f;
		bb_config.g_pt=bb_config.g_headerH;
		bb_config.g_pb=0;
		bb_config.g_pl=4.0f*bb_config.g_gridSize;
		bb_config.g_pr=bb_config.g_pl;
		bb_config.g_viewX=0;
		bb_config.g_viewY=bb_config.g_headerH;
		bb_config.g_viewW=bb_config.g_AppWidth;
		bb_config.g_viewH=bb_config.g_AppHeight-bb_config.g_headerH-(int)bb_config.g_footerH;
		bb_fileStorage.g_CreateDirectory(".handi");
		// The text size chosen last time (-1, 0 or +1) is kept in .handi/textSize.
		bb_fonts.g_FontName="Roboto";
		bb_fonts.g_fontSize=(int)(4.0f*bb_config.g_gridSize);
		bb_fonts.g_fontIncrement=2;
		bb_fonts.g_fontChange=bb_math.g_Clamp(bb_functions.g_StrToInt(bb_fileStorage.g_ReadFile(".handi","textSize")),-1,1);
		bb_fonts.g_SetFontSize(bb_fonts.g_fontSize+bb_fonts.g_fontChange*bb_fonts.g_fontIncrement);
		bb_globals.g_icons=new c_Image[0];
		bb_config.g_ui=new c_UI().m_UI_new();
		bb_globals.g_logos=new c_Image[]{bb_graphics.g_LoadImage("logos/logo0.png",1,c_Image.m_DefaultFlags)};
		bb_globals.g_logoHeight=1.6f;
		bb_shared.g_InitNativeUI();
		bb_globals.g_assetsList=m_LoadList("assetsList","\u00ac");
		bb_index.g_siteIndex=m_LoadList("index","\u201a\u00ac");
		bb_globals.g_previousID=new c_IntList().m_IntList_new2();
		m_loader=new c_Structure().m_Structure_new2();
		bb_app.g_SetUpdateRate(60);
		if(bb_fileStorage.g_GetFileSize(".handi/pages",String.valueOf(HOME_ID))>0){
			p_Navigate(HOME_ID,0);
		}else{
			bb_globals.g_state=6;
			bb_helper.g_StartPermissionsHelper("storage",STORAGE_PERMISSION,this,null);
		}
		return 0;
	}
	public final void p_OnPermissionsHelperGranted(String t_resultId,Object t_context){
		p_StartSync(6);
	}
	public final void p_OnPermissionsHelperDenied(String t_resultId,Object t_context){
		bb_std_lang.print("Storage permission denied");
	}
	/**
	 * Fetches structure.json into .handi/; offline shows the message and starts nothing.
	 */
	public final int p_StartSync(int t_state){
		if(!Skn3CheckOnline.IsOnline()){
			NativeUINative.ShowMessageNative("Sorry you are currently Offline","","OK");
			return 0;
		}
		bb_globals.g_state=t_state;
		bb_globals.g_progress=0.0f;
		m_syncStep=1;
		m_fetch=new c_ImageCache().m_ImageCache_new2();
		m_fetch.p_SetDelegate1(this);
		m_fetch.p_Download("structure",bb_config.g_assetAddress+"structure.json",".handi/structure.json",true);
		return 0;
	}
	public final void p_OnImageCacheDownload(c_ImageCache t_cache,String t_id,String t_path,String t_url,boolean t_success,int t_error){
		m_fetch=null;
		if(t_success){
			String t_json=bb_fileStorage.g_ReadFile(".handi","structure.json");
			try{
				// The envelope is parsed first, so bad JSON leaves the stored site index alone.
				c_JsonObject t_envelope=new c_JsonObject().m_JsonObject_new3(t_json);
				m_syncAssets=bb_std_lang.as(c_JsonArray.class,t_envelope.p_Get3("assets",null));
				m_sync=new c_Structure().m_Structure_new(t_json);
				m_syncPage=0;
				m_syncStep=2;
				return;
			}catch(c_JsonError t_e){
				bb_std_lang.print("Bad structure.json");
			}
		}else{
			bb_std_lang.print("structure.json download failed: "+String.valueOf(t_error));
		}
		p_FinishSync(false);
	}
	/**
	 * Ids in the stored index that the new structure no longer has; g_ReIndex erases them.
	 */
	public final String[] p_DeletedIds(){
		c_StringList t_ids=new c_StringList().m_StringList_new2();
		c_Enumerator2 t_stored=m_LoadList("index","\u201a\u00ac").p_ObjectEnumerator();
		while(t_stored.p_HasNext()){
			String t_entry=t_stored.p_NextObject();
			String t_id=bb_std_lang.slice(t_entry,t_entry.indexOf("\"id\":")+5,t_entry.indexOf(","));
			boolean t_found=false;
			c_Enumerator2 t_new=bb_index.g_siteIndex.p_ObjectEnumerator();
			while(t_new.p_HasNext()){
				if(t_new.p_NextObject().startsWith("{\"id\":"+t_id+",")){
					t_found=true;
				}
			}
			if(!t_found){
				t_ids.p_AddLast3(t_id);
			}
		}
		return t_ids.p_ToArray();
	}
	public final int p_UpdateSync(){
		if(m_syncStep==2){
			for(int t_k=0;t_k<PAGES_PER_FRAME && m_syncPage<m_sync.m_pageCount;t_k=t_k+1){
				m_sync.p_ProcessPage(m_syncPage);
				m_syncPage+=1;
			}
			bb_globals.g_progress=m_sync.m_pageCount>0 ? 0.5f*(float)m_syncPage/(float)m_sync.m_pageCount : 0.5f;
			if(m_syncPage>=m_sync.m_pageCount){
				if(bb_globals.g_state==6){
					bb_index.g_SaveIndex(bb_index.g_siteIndex.p_Join("\u201a\u00ac"));
				}else{
					bb_index.g_ReIndex(p_DeletedIds(),false);
				}
				if(m_syncAssets==null){
					p_FinishSync(true);
				}else{
					m_assets=new c_Assets().m_Assets_new(m_syncAssets);
					m_assets.p_DownloadAssets();
					m_syncStep=3;
				}
			}
		}else if(m_syncStep==3){
			m_assets.p_Poll();
			bb_globals.g_progress=0.5f+0.5f*(float)m_assets.m_chunkCount/(float)bb_math.g_Max(1,m_syncAssets.p_Length());
			if(m_assets.m_isComplete){
				p_FinishSync(true);
			}
		}
		return 0;
	}
	/**
	 * A first sync opens home; a menu sync reloads the open page (home if it is gone).
	 */
	public final int p_FinishSync(boolean t_ok){
		m_syncStep=0;
		m_sync=null;
		m_assets=null;
		boolean t_first=bb_globals.g_state==6;
		if(!t_ok){
			if(!t_first){
				bb_globals.g_state=0;
			}
			return 0;
		}
		bb_globals.g_state=0;
		c_Article t_current=bb_config.g_myArticle[bb_globals.g_ca];
		if(t_first || t_current==null){
			p_Navigate(HOME_ID,0);
		}else if(t_current.m_id!=SEARCH_ID && p_Navigate(t_current.m_id,2)!=0){
			p_Navigate(HOME_ID,1);
		}
		return 0;
	}
	/**
	 * Opens page t_id: mode 0 forward (the current page joins the history), 1 back, 2 reload in
	 * place without a slide. Returns -1 if the page cannot be loaded.
	 */
	public final int p_Navigate(int t_id,int t_mode){
		if(m_loader.p_LoadPage(t_id,"")!=0){
			return -1;
		}
		c_Page t_page=m_loader.m_page;
		c_Article t_current=bb_config.g_myArticle[bb_globals.g_ca];
		if(t_page.m_action.length()!=0){
			// A page with an action has no body: its URL opens in the full web view.
			if(t_current!=null){
				t_current.m_events.p_AddEvent(3,t_page.m_action,0,false);
			}
			return 0;
		}
		if(t_mode==0 && t_current!=null){
			bb_globals.g_previousID.p_AddLast6(t_current.m_id);
		}
		if(t_id==HOME_ID){
			bb_globals.g_previousID.p_Clear();
		}
		bb_config.g_myArticle[bb_globals.g_ta]=t_mode==2 ? null : t_current;
		c_Article t_article=new c_Article().m_Article_new2(t_page.m_id,t_page.m_title,t_page.m_body,(int)bb_config.g_pl,bb_config.g_pt,(int)((float)bb_config.g_AppWidth-bb_config.g_pl-bb_config.g_pr),m_PageH(),true);
		bb_config.g_myArticle[bb_globals.g_ca]=t_article;
		t_article.p_LoadCacheBlocks();
		bb_globals.g_home=t_id==HOME_ID;
		// A web view or map left open is closed before the slide is queued (5 clears the queue).
		if(bb_webviews.g_webViewState!=0){
			t_article.m_events.p_AddEvent(5,"",0,false);
		}
		if(t_mode!=2){
			bb_transforms.g_Slide(t_mode);
		}
		c_Flurry.logEventNative("Page View",new String[]{"id",String.valueOf(t_page.m_id),"title",t_page.m_title});
		return 0;
	}
	/**
	 * Header back, swipe back and Android back: close the menu, the search field or a web view
	 * first, else go to the previous page (99999999 reopens the search results), else home. With
	 * t_close, back on the home page closes the app.
	 */
	public final int p_Back(boolean t_close){
		c_Article t_current=bb_config.g_myArticle[bb_globals.g_ca];
		if(bb_config.g_ui.m_menuState==1){
			bb_layout.g_CloseMenu();
		}else if(bb_config.g_ui.m_searchState==1){
			bb_search.g_CloseSearch();
		}else if(t_current==null){
			if(t_close){
				p_OnClose();
			}
		}else if(bb_webviews.g_webViewState!=0){
			t_current.m_events.p_AddEvent(5,"",0,false);
			t_current.m_events.p_AddEvent(12,"",0,false);
		}else if(!bb_globals.g_previousID.p_IsEmpty()){
			int t_id=bb_globals.g_previousID.p_RemoveLast();
			if(t_id==SEARCH_ID){
				bb_search.g_OpenSearch(1);
			}else{
				p_Navigate(t_id,1);
			}
		}else if(!bb_globals.g_home){
			p_Navigate(HOME_ID,1);
		}else if(t_close){
			p_OnClose();
		}
		return 0;
	}
	@Override
	public final int p_OnBack(){
		return p_Back(true);
	}
	/**
	 * Menu buttons 5, 6 and 7 give text size -1, 0 and +1; the open page is laid out again.
	 */
	public final int p_SetTextSize(int t_change){
		c_PushButton[] t_buttons=bb_config.g_ui.m_buttons;
		bb_fonts.g_fontChange=t_change;
		t_buttons[5].m_selected=t_change<0 ? 1 : 0;
		t_buttons[6].m_selected=t_change==0 ? 1 : 0;
		t_buttons[7].m_selected=t_change>0 ? 1 : 0;
		bb_fonts.g_SetFontSize(bb_fonts.g_fontSize+t_change*bb_fonts.g_fontIncrement);
		bb_fileStorage.g_WriteFile(".handi","textSize",String.valueOf(t_change));
		c_Article t_current=bb_config.g_myArticle[bb_globals.g_ca];
		if(t_current!=null){
			t_current.p_UpdateArticle((int)bb_config.g_pl,bb_config.g_pt,(int)((float)bb_config.g_AppWidth-bb_config.g_pl-bb_config.g_pr),m_PageH(),false);
		}
		return 0;
	}
	/**
	 * Posts the registration form's text to the content server on a background thread.
	 */
	public static void m_SendRegistration(final String t_data){
		final String t_url=bb_config.g_assetAddress+"register";
		new Thread(new Runnable(){
			public void run(){
				try{
					HttpURLConnection t_connection=(HttpURLConnection)new URL(t_url).openConnection();
					t_connection.setRequestMethod("POST");
					t_connection.setDoOutput(true);
					t_connection.setRequestProperty("Content-Type","text/plain; charset=utf-8");
					OutputStream t_out=t_connection.getOutputStream();
					t_out.write(t_data.getBytes("UTF-8"));
					t_out.close();
					t_connection.getResponseCode();
					t_connection.disconnect();
				}catch(Exception t_e){
					bb_std_lang.print("Registration not sent: "+t_e);
				}
			}
		}).start();
	}
	/**
	 * Header buttons are read only off the home page, where c_UI polls them. While the menu is
	 * open only its buttons count; while search is open only back does.
	 */
	public final int p_UpdateHeader(){
		c_UI t_ui=bb_config.g_ui;
		c_PushButton[] t_buttons=t_ui.m_buttons;
		if(t_ui.m_menuState==1){
			if(t_buttons[2].m_hit){
				bb_layout.g_CloseMenu();
			}else if(t_buttons[4].m_hit && m_syncStep==0){
				bb_layout.g_CloseMenu();
				p_StartSync(10);
			}else{
				for(int t_i=5;t_i<8;t_i=t_i+1){
					if(t_buttons[t_i].m_hit){
						p_SetTextSize(t_i-6);
					}
				}
			}
		}else if(t_buttons[1].m_hit){
			p_Back(false);
		}else if(t_ui.m_searchState==0){
			if(t_buttons[2].m_hit){
				bb_layout.g_OpenMenu();
			}else if(t_buttons[0].m_hit){
				p_Navigate(HOME_ID,1);
			}else if(t_buttons[3].m_hit){
				bb_search.g_OpenSearch(0);
			}
		}
		return 0;
	}
	/**
	 * Reactions to the header, the search field, page links, forms and swipe back.
	 */
	public final int p_React(){
		c_UI t_ui=bb_config.g_ui;
		if(!bb_globals.g_home){
			p_UpdateHeader();
		}
		if(t_ui.m_searchState==1){
			String t_text=t_ui.m_searchText.toLowerCase();
			if(t_text.compareTo(bb_globals.g_searchText)!=0 && bb_config.g_myArticle[bb_globals.g_ca].m_id==SEARCH_ID){
				bb_globals.g_searchText=t_text;
				bb_search.g_UpdateSearch();
			}
			if(t_ui.m_searchInput!=null && t_ui.m_searchInput.m_enterPressed){
				bb_search.g_CloseSearch();
			}
		}
		c_Article t_current=bb_config.g_myArticle[bb_globals.g_ca];
		int t_link=t_current.m_pageLink;
		if(t_link!=0){
			t_current.m_pageLink=0;
			if(t_link==-101){
				p_Back(false);
			}else{
				if(t_ui.m_searchState==1){
					bb_search.g_CloseSearch();
				}
				p_Navigate(t_link,0);
			}
		}
		// Submit leaves the field values, Cancel leaves "-2"; either way the form page is left.
		String t_registration=bb_globals.g_registrationData;
		if(t_registration.length()>0){
			bb_globals.g_registrationData="";
			if(t_registration.compareTo("-2")!=0 && CerberusConfig.SEND_REGISTRATION.compareTo("1")==0){
				m_SendRegistration(t_registration);
			}
			p_Back(false);
		}
		if(bb_globals.g_swipeBack){
			bb_globals.g_swipeBack=false;
			p_Back(false);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		bb_input.g_cursor.p_Poll();
		bb_config.g_ui.p_Update4();
		if(m_fetch!=null){
			m_fetch.p_Update4();
		}
		c_Article[] t_articles=bb_config.g_myArticle;
		// The outgoing page is polled only while its slide runs, so it never takes taps.
		if(t_articles[bb_globals.g_ta]!=null){
			if(t_articles[bb_globals.g_ta].m_events!=null && t_articles[bb_globals.g_ta].m_events.p_Active()){
				t_articles[bb_globals.g_ta].p_Poll();
			}else{
				t_articles[bb_globals.g_ta]=null;
			}
		}
		if(t_articles[bb_globals.g_ca]!=null){
			t_articles[bb_globals.g_ca].p_Poll();
			if(bb_globals.g_state!=6){
				p_React();
			}
		}
		p_UpdateSync();
		return 0;
	}
	@Override
	public final int p_OnRender(){
		String[] t_rgb=bb_std_lang.split(bb_colours.g_cPage,",");
		bb_graphics.g_Cls((float)bb_functions.g_StrToInt(t_rgb[0]),(float)bb_functions.g_StrToInt(t_rgb[1]),(float)bb_functions.g_StrToInt(t_rgb[2]));
		if(bb_config.g_myArticle[bb_globals.g_ta]!=null){
			bb_config.g_myArticle[bb_globals.g_ta].p_Draw(true);
		}
		if(bb_config.g_myArticle[bb_globals.g_ca]!=null){
			bb_config.g_myArticle[bb_globals.g_ca].p_Draw(true);
		}
		bb_config.g_ui.p_Render();
		if(bb_globals.g_state==6 && m_syncStep!=0){
			bb_drawing.g_DrawProgressBar((int)(bb_config.g_pl*2.0f),bb_config.g_AppHeight/2,(float)bb_config.g_AppWidth-bb_config.g_pl*4.0f,bb_config.g_b*2.0f,bb_globals.g_progress,bb_colours.g_cHeader);
		}
		return 0;
	}
}
