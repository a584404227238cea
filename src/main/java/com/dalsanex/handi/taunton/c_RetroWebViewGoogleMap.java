/*
 * Shows a Google Maps page in a native web view and drives it as a small state machine through
 * per-frame p_Show calls. The constructor fills the API key and location icon into the page
 * template. p_NearbySearch and p_AddMarkers queue requests on stacks and set waiting flags, and
 * p_UpdateTimers sets a position flag on a fixed cycle. Each p_Show call picks one flagged job,
 * runs it as a JavaScript call into the page, and returns to idle.
 */
package com.dalsanex.handi.taunton;

class c_RetroWebViewGoogleMap implements c_WebViewDelegate{
	c_WebView m_mapView=null;
	int m_w=0;
	int m_h=0;
	String m_mapHtml="";
	int m_locationTimeout=0;
	int m_signalTimeout=0;
	int m_noSignalCount=0;
	float m_lat=.0f;
	float m_lng=.0f;
	c_GPSTracker m_gps=null;
	boolean m_doGpsAlert=false;
	boolean m_waitingToUpdatePos=false;
	boolean m_waitingToNearby=false;
	c_Stack9 m_nearbyRequests=null;
	boolean m_waitingToAddMarkers=false;
	c_Stack10 m_markersRequests=null;
	boolean m_waitingToCenterMap=false;
	int m_mode=0;
	/**
	 * Both timers start at 1, so the first location request comes only after a full cycle. m_mode
	 * keeps its default of 0, so the first ready p_Show loads the page.
	 */
	public final c_RetroWebViewGoogleMap m_RetroWebViewGoogleMap_new(int t_x,int t_y,int t_w,int t_h,String t_googleMapsApiKey,
		String t_myLocationIcon){
		WebViewNative.InitWebViewNative();
		m_mapView=new c_WebView().m_WebView_new(t_x,t_y,t_w,t_h,true,true,true,true,"255,255,255",true);
		m_mapView.p_SetDelegate2(this);
		m_w=t_w;
		m_h=t_h;
		m_mapHtml=bb_app.g_LoadString("cerberus://data/map.html");
		m_mapHtml=bb_std_lang.replace(m_mapHtml,"*googleMapsApiKey*",t_googleMapsApiKey);
		m_mapHtml=bb_std_lang.replace(m_mapHtml,"*myLocationIcon*",t_myLocationIcon);
		m_locationTimeout=1;
		m_signalTimeout=1;
		m_noSignalCount=0;
		m_lat=.0f;
		m_lng=.0f;
		m_gps=new c_GPSTracker().m_GPSTracker_new();
		m_doGpsAlert=true;
		m_waitingToUpdatePos=false;
		m_waitingToNearby=false;
		m_nearbyRequests=new c_Stack9().m_Stack_new();
		m_waitingToAddMarkers=false;
		m_markersRequests=new c_Stack10().m_Stack_new();
		m_waitingToCenterMap=false;
		return this;
	}
	public final c_RetroWebViewGoogleMap m_RetroWebViewGoogleMap_new2(){
		return this;
	}
	/**
	 * The view reference is set to null, so p_Show must not be called after this.
	 */
	public final void p_FreeMap(){
		m_gps.stopUsingGPSNative();
		m_mapView.FreeNative();
		m_mapView=null;
	}
	/**
	 * The flag stays set until p_Show has popped every queued request, one request per call in
	 * mode 3.
	 */
	public final void p_NearbySearch(int t_radius,String t_type,String t_iconLink){
		m_waitingToNearby=true;
		m_nearbyRequests.p_Push25(new c_NearbyRequest().m_NearbyRequest_new(t_radius,t_type,t_iconLink));
	}
	public final void p_AddMarkers(String t_markersXml,String t_iconLink){
		m_waitingToAddMarkers=true;
		m_markersRequests.p_Push28(new c_MarkersRequest().m_MarkersRequest_new(t_markersXml,t_iconLink));
	}
	/**
	 * One cycle is 251 calls. The counter climbs from 1 past 250 and resets to 0; the next call
	 * then sets m_waitingToUpdatePos and restarts the count at 1.
	 */
	public final void p_UpdateTimers(){
		//periodically request a location update
		bb_asyncevent.g_UpdateAsyncEvents();
		if(m_locationTimeout==0){
			m_locationTimeout+=1;
			m_waitingToUpdatePos=true;
		}else{
			m_locationTimeout+=1;
			if(m_locationTimeout>250){
				m_locationTimeout=0;
			}
		}
	}
	/**
	 * The settings alert appears at most once. It is shown only on exactly the fifth failed check,
	 * and only when the tracker reports its popup as not enabled.
	 */
	public final boolean p_CanGetLocation(){
		if(m_gps.canGetLocationNative()){
			return true;
		}else{
			m_noSignalCount+=1;
			if(m_noSignalCount==5 && m_doGpsAlert && !m_gps.isGPSpopupEnabledNative()){
				m_doGpsAlert=false;
				m_gps.showSettingsAlertNative();
			}
			return false;
		}
	}
	public final void p_GetLocation(){
		m_lat=m_gps.getLatitudeNative();
		m_lng=m_gps.getLongitudeNative();
	}
	/**
	 * Each direct child of the parsed document becomes one newMarker call with its own id, such as
	 * loadmarker1 and loadmarker2. Parse errors are only printed, and the method returns true in
	 * every case.
	 */
	public final boolean p_LoadMarkers(c_MarkersRequest t_request){
		t_request.m_markersXml=bb_std_lang.replace(t_request.m_markersXml,"href=\"http","href='http");
		t_request.m_markersXml=bb_std_lang.replace(t_request.m_markersXml,"\">","'>");
		c_XMLError t_error=new c_XMLError().m_XMLError_new();
		c_XMLDoc t_xml=bb_xml.g_ParseXML(t_request.m_markersXml,t_error,1);
		if(!t_error.m_error){
			c_Enumerator20 t_enumerator=t_xml.p_GetChildren(null,false).p_ObjectEnumerator();
			int t_count=1;
			while(t_enumerator.p_HasNext()){
				c_XMLNode t_marker=t_enumerator.p_NextObject();
				String t_markerLat=t_marker.p_GetAttribute("lat");
				String t_markerLng=t_marker.p_GetAttribute("lng");
				String t_markerTitle=bb_std_lang.replace(t_marker.p_GetAttribute("content"),"'","\"");
				String t_markerSubTitle=bb_std_lang.replace(t_marker.p_GetAttribute("address"),"'"," ");
				String t_markerIcon=t_request.m_iconLink;
				String t_javascriptCall="newMarker('"+p_JsString(t_markerLat)+"','"+p_JsString(t_markerLng)+"','"+p_JsString(t_markerTitle)+"','"+
					p_JsString(t_markerSubTitle)+"','"+p_JsString(t_markerIcon)+"');";
				bb_std_lang.print(t_javascriptCall);
				m_mapView.p_CallJavascript("loadmarker"+String.valueOf(t_count),t_javascriptCall,false,10000);
				t_count=t_count+1;
			}
		}else{
			bb_std_lang.print("error: "+t_error.p_ToString());
		}
		return true;
	}
	public final void p_Show(){
		bb_asyncevent.g_UpdateAsyncEvents();
		if(!m_mapView.IsReadyNative()){
			return;
		}
		p_UpdateTimers();
		//modes: 0 load page, 1 update location, 2 center map, 3 nearby search, 4 add markers, 5 idle
		if(m_mode==5){
			if(m_waitingToNearby){
				m_mode=3;
			}
			if(m_waitingToUpdatePos){
				m_mode=1;
			}
			if(m_waitingToAddMarkers){
				m_mode=4;
			}
			if(m_waitingToCenterMap){
				m_mode=2;
			}
		}else if(m_mode==0){
			m_mapView.LoadDataNative(m_mapHtml,"http://localhost","text/html","utf-8");
			m_mapView.ShowNative();
			m_mode=5;
		}else if(m_mode==1){
			if(p_CanGetLocation()){
				// A change is detected by comparing lat+lng only. A new sum of exactly zero counts
				// as no fix and falls back to the page's own geolocation.
				float t_posCheck=m_lat+m_lng;
				p_GetLocation();
				float t_testLoc=m_lat+m_lng;
				if(t_testLoc!=.0f){
					if(t_testLoc!=t_posCheck){
						bb_std_lang.print("Updated Location with data from GPS");
						m_mapView.p_CallJavascript("setLocation","setLocation('"+String.valueOf(m_lat)+"','"+String.valueOf(m_lng)+
							"');",false,10000);
						bb_std_lang.print("lat: "+String.valueOf(m_lat)+" lng: "+String.valueOf(m_lng));
					}
				}else{
					bb_std_lang.print("Updated Location with data from HTML5 geolocation");
					m_mapView.p_CallJavascript("updateLocation","updateLocation();",false,10000);
				}
			}else{
				bb_std_lang.print("Updated Location with data from HTML5 geolocation");
				m_mapView.p_CallJavascript("updateLocation","updateLocation();",false,10000);
			}
			m_waitingToUpdatePos=false;
			m_mode=5;
		}else if(m_mode==3){
			// Arguments are evaluated left to right, so radius and type are read with p_Top before
			// p_Pop removes that same request for its icon link.
			m_mapView.p_CallJavascript("getNearby","getNearby('"+String.valueOf(m_nearbyRequests.p_Top().m_radius)+"','"+
				p_JsString(m_nearbyRequests.p_Top().m_type)+"','"+p_JsString(m_nearbyRequests.p_Pop().m_iconLink)+"');",false,10000);
			if(m_nearbyRequests.p_Length()==0){
				m_waitingToNearby=false;
			}
			m_mode=5;
		}else if(m_mode==4){
			p_LoadMarkers(m_markersRequests.p_Pop());
			if(m_markersRequests.p_Length()==0){
				m_waitingToAddMarkers=false;
			}
			m_mode=5;
		}else if(m_mode==2){
			m_mapView.p_CallJavascript("centerMap","centerMap();",false,10000);
			m_waitingToCenterMap=false;
			m_mode=5;
		}
	}
	private static String p_JsString(String t_value){
		if(t_value==null){
			return "";
		}
		StringBuilder t_out=new StringBuilder(t_value.length());
		for(int t_i=0;t_i<t_value.length();t_i++){
			char t_c=t_value.charAt(t_i);
			if(t_c=='\\'){
				t_out.append("\\\\");
			}else if(t_c=='\''){
				t_out.append("\\'");
			}else if(t_c=='"'){
				t_out.append("\\\"");
			}else if(t_c<0x20 || t_c=='\u2028' || t_c=='\u2029' || t_c=='<' || t_c=='>' || t_c=='%'){
				t_out.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_out.append(t_c);
			}
		}
		return t_out.toString();
	}
	public final String p_OnWebViewJavascriptCall(c_WebView t_sender,String t_command,String[] t_arguments){
		return "";
	}
	public final void p_OnWebViewJavascriptReturn(c_WebView t_sender,String t_command,String t_return){
	}
}
