/*
 * Forwards input queries to the single c_InputDevice in g_device. Every call except SetInputDevice
 * and the two clipboard methods dereferences g_device, so SetInputDevice must run first. Keys,
 * mouse buttons, touches and joystick buttons share one code space read by KeyDown and KeyHit:
 * mouse button b is code b+1, touch i is 384+i, and joystick buttons use 256|unit<<5|button.
 * Boolean results are returned as 1 or 0.
 */
package com.dalsanex.handi.taunton;

class bb_input2{
	static c_InputDevice g_device;
	public static int g_SetInputDevice(c_InputDevice r_dev){
		bb_input2.g_device=r_dev;
		return 0;
	}
	public static int g_ResetInput(){
		bb_input2.g_device.p_Reset();
		return 0;
	}
	public static int g_EnableKeyboard(){
		return bb_input2.g_device.p_SetKeyboardEnabled(true);
	}
	public static int g_DisableKeyboard(){
		return bb_input2.g_device.p_SetKeyboardEnabled(false);
	}
	public static int g_KeyDown(int r_key){
		return bb_input2.g_device.p_KeyDown(r_key)?1:0;
	}
	public static int g_KeyHit(int r_key){
		// Passes the device's int result through unchanged, unlike KeyDown, which maps a boolean
		// to 1 or 0.
		return bb_input2.g_device.p_KeyHit(r_key);
	}
	public static int g_GetChar(){
		return bb_input2.g_device.p_GetChar();
	}
	public static int g_PeekChar(int r_index){
		return bb_input2.g_device.p_PeekChar1(r_index);
	}
	public static float g_MouseX(){
		return bb_input2.g_device.p_MouseX();
	}
	public static float g_MouseY(){
		return bb_input2.g_device.p_MouseY();
	}
	public static float g_MouseZ(){
		return bb_input2.g_device.p_MouseZ();
	}
	public static int g_MouseDown(int r_button){
		// Button 0 reads code 1 and button 2 reads code 3; MouseHit uses the same offset.
		return bb_input2.g_device.p_KeyDown(r_button+1)?1:0;
	}
	public static int g_MouseHit(int r_button){
		return bb_input2.g_device.p_KeyHit(r_button+1);
	}
	public static void g_SetMousePos(float r_x,float r_y){
		bb_input2.g_device.p_SetMousePos(r_x,r_y);
	}
	public static void g_SetClipboard(String r_text){
		// The clipboard methods call static members of c_InputDevice and do not touch g_device.
		c_InputDevice.m_SetClipboard(r_text);
	}
	public static String g_GetClipboard(){
		return c_InputDevice.m_GetClipboard();
	}
	static public float g_TouchX(int r_index){
		return bb_input2.g_device.p_TouchX(r_index);
	}
	static public float g_TouchY(int r_index){
		return bb_input2.g_device.p_TouchY(r_index);
	}
	static public int g_TouchDown(int r_index){
		// Touch 0 reads code 384 and touch 3 reads code 387; TouchHit uses the same codes.
		return bb_input2.g_device.p_KeyDown(384+r_index)?1:0;
	}
	static public int g_TouchHit(int r_index){
		return bb_input2.g_device.p_KeyHit(384+r_index);
	}
	/**
	 * r_update is handed to the device unchanged, and its count is returned as is.
	 */
	static public int g_CountJoysticks(boolean r_update){
		return bb_input2.g_device.p_CountJoysticks(r_update);
	}
	static public float g_JoyX(int r_index,int r_unit){
		return bb_input2.g_device.p_JoyX(r_index,r_unit);
	}
	static public float g_JoyY(int r_index,int r_unit){
		return bb_input2.g_device.p_JoyY(r_index,r_unit);
	}
	static public float g_JoyZ(int r_index,int r_unit){
		return bb_input2.g_device.p_JoyZ(r_index,r_unit);
	}
	/**
	 * The key code is 256 | unit<<5 | button. Button 1 on unit 2 gives 256+64+1 = 321. Codes
	 * stay distinct only while button is below 32 and unit below 8.
	 */
	static public int g_JoyDown(int r_button,int r_unit){
		return bb_input2.g_device.p_KeyDown(256|(r_unit<<5)|r_button)?1:0;
	}
	static public int g_JoyHit(int r_button,int r_unit){
		// Uses the same code as JoyDown, so button 1 on unit 2 is also read as 321.
		return bb_input2.g_device.p_KeyHit(256|(r_unit<<5)|r_button);
	}
	static public float g_AccelX(){
		return bb_input2.g_device.p_AccelX();
	}
	static public float g_AccelY(){
		return bb_input2.g_device.p_AccelY();
	}
	static public float g_AccelZ(){
		return bb_input2.g_device.p_AccelZ();
	}
}
