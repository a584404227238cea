package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

/**
 * Passes the game's lifecycle and input to the App (bb_app.g__app) and the input device, and
 * fires the HOOK_* hooks before and after each App call.
 */
class c_GameDelegate extends BBGameDelegate{
	c_InputDevice m__input=null;
	int m__devWidth=0;
	int m__devHeight=0;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	/** The App hears OnResize when the device size differs from the last one seen. */
	public final void p_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=bb_app.g_DeviceWidth();
		int t_h=bb_app.g_DeviceHeight();
		if(t_w==m__devWidth && t_h==m__devHeight){
			return;
		}
		m__devWidth=t_w;
		m__devHeight=t_h;
		if(t_notifyApp){
			bb_app.g__app.p_OnResize();
		}
	}
	void StartGame(){
		m__input=new c_InputDevice().m_InputDevice_new();
		bb_input2.g_SetInputDevice(m__input);
		p_ValidateDeviceWindow(false);
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_CREATE_BEFORE),null);
		bb_app.g__app.p_OnCreate();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_CREATE_AFTER),null);
	}
	void SuspendGame(){
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_SUSPEND_BEFORE),null);
		bb_app.g__app.p_OnSuspend();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_SUSPEND_AFTER),null);
	}
	void ResumeGame(){
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_RESUME_BEFORE),null);
		bb_app.g__app.p_OnResume();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_RESUME_AFTER),null);
	}
	/** Async sources are polled first, then OnUpdate runs between the device's Begin/EndUpdate. */
	void UpdateGame(){
		p_ValidateDeviceWindow(true);
		bb_asyncevent.g_UpdateAsyncEvents();
		m__input.p_BeginUpdate();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_UPDATE_BEFORE),null);
		bb_app.g__app.p_OnUpdate();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_UPDATE_AFTER),null);
		m__input.p_EndUpdate();
	}
	void RenderGame(){
		bb_graphics.g_BeginRender();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_RENDER_BEFORE),null);
		bb_app.g__app.p_OnRender();
		bb_hooks.g_FireHooks(LangUtil.parseInt(CerberusConfig.HOOK_RENDER_AFTER),null);
		bb_graphics.g_EndRender();
	}
	/** A press of KEY_BACK (416) also calls the App's OnBack. */
	void KeyEvent(int t_event,int t_data){
		m__input.p_KeyEvent(t_event,t_data);
		if(t_event==1 && t_data==416){
			bb_app.g__app.p_OnBack();
		}
	}
	void TouchEvent(int t_event,int t_data,float t_x,float t_y){
		m__input.p_TouchEvent(t_event,t_data,t_x,t_y);
	}
}
