/*
 * Keeps per-frame input state fed by platform events: key down flags, hit counts, a
 * typed-character queue, mouse, touch, accelerometer and joystick values. Event methods write this
 * state and query methods read it. p_BeginUpdate polls joysticks into key slots from 256 up.
 * p_EndUpdate clears hits and queued characters, so a frame's hits and characters are readable
 * only between these two calls.
 */
package com.dalsanex.handi.taunton;

class c_InputDevice extends Object
{
	/**
	 * Four ports, each filled by m_InputDevice_new; the joystick methods assume that call was
	 * made.
	 */
	c_JoyState[] m__joyStates;
	/**
	 * Indexed by key code 0..511; joystick buttons use 256+port*32+button, so port 3 button 31 is
	 * 383, and touches start at 384.
	 */
	boolean[] m__keyDown;
	int m__keyHitPut;
	/**
	 * Codes whose hit count was raised this frame, so p_EndUpdate resets only those; 33 slots cap
	 * the hits per frame.
	 */
	int[] m__keyHitQueue;
	/**
	 * Press count per key since the last p_EndUpdate.
	 */
	int[] m__keyHit;
	int m__charGet;
	int m__charPut;
	/**
	 * Up to 32 typed characters per frame; m__charGet is the read index and m__charPut the write
	 * index, and both reset at frame end.
	 */
	int[] m__charQueue;
	float m__mouseX;
	float m__mouseY;
	float m__mouseZ;
	float[] m__touchX;
	float[] m__touchY;
	float m__accelX;
	float m__accelY;
	float m__accelZ;
	public c_InputDevice()
	{
		this.m__joyStates=new c_JoyState[4];
		this.m__keyDown=new boolean[512];
		this.m__keyHitPut=0;
		this.m__keyHitQueue=new int[33];
		this.m__keyHit=new int[512];
		this.m__charGet=0;
		this.m__charPut=0;
		this.m__charQueue=new int[32];
		this.m__mouseX=.0f;
		this.m__mouseY=.0f;
		this.m__mouseZ=.0f;
		this.m__touchX=new float[32];
		this.m__touchY=new float[32];
		this.m__accelX=.0f;
		this.m__accelY=.0f;
		this.m__accelZ=.0f;
	}
	public final c_InputDevice m_InputDevice_new()
	{
		for(int t_i=0;t_i<4;t_i=t_i+1){
			this.m__joyStates[t_i]=new c_JoyState().m_JoyState_new();
		}
		return this;
	}
	public final void p_PutKeyHit(int t_key)
	{
		// When the queue is full the hit is dropped and its count is not raised, since p_EndUpdate
		// could not reset a count it has no record of.
		if(this.m__keyHitPut==bb_std_lang.length(this.m__keyHitQueue)){
			return;
		}
		this.m__keyHit[t_key]+=1;
		this.m__keyHitQueue[this.m__keyHitPut]=t_key;
		this.m__keyHitPut+=1;
	}
	public final void p_BeginUpdate()
	{
		for(int t_i=0;t_i<4;t_i=t_i+1){
			c_JoyState t_state=this.m__joyStates[t_i];
			// Stops at the first port the platform fails to poll, leaving later ports' states
			// unchanged.
			if(!BBGame.Game().PollJoystick(t_i,t_state.m_joyx,
				t_state.m_joyy,t_state.m_joyz,t_state.m_buttons)){
				break;
			}
			for(int t_j=0;t_j<32;t_j=t_j+1){
				int t_key=256+t_i*32+t_j;
				if(t_state.m_buttons[t_j]){
					// Only a press transition counts as a hit; a held button adds nothing.
					if(!this.m__keyDown[t_key]){
						this.m__keyDown[t_key]=true;
						p_PutKeyHit(t_key);
					}
				}else{
					this.m__keyDown[t_key]=false;
				}
			}
		}
	}
	public final void p_EndUpdate()
	{
		for(int t_i=0;t_i<this.m__keyHitPut;t_i=t_i+1){
			this.m__keyHit[this.m__keyHitQueue[t_i]]=0;
		}
		this.m__keyHitPut=0;
		this.m__charGet=0;
		this.m__charPut=0;
	}
	public final void p_Reset()
	{
		for(int t_i=0;t_i<512;t_i=t_i+1){
			this.m__keyDown[t_i]=false;
			this.m__keyHit[t_i]=0;
		}
		this.m__keyHitPut=0;
		this.m__charGet=0;
		this.m__charPut=0;
	}
	public final void p_KeyEvent(int t_event,int t_data)
	{
		// Event 1 is a press, 2 a release and 3 a typed character; a repeated press while already
		// down is ignored.
		if(t_event==1)
		{
			if(!this.m__keyDown[t_data])
			{
				this.m__keyDown[t_data]=true;
				p_PutKeyHit(t_data);
				// Key 1 and key 384 mirror each other, so mouse button 0 and touch 0 read alike.
				if(t_data==1)
				{
					this.m__keyDown[384]=true;
					p_PutKeyHit(384);
				}else
				{
					if(t_data==384)
					{
						this.m__keyDown[1]=true;
						p_PutKeyHit(1);
					}
				}
			}
		}else
		{
			if(t_event==2)
			{
				if(this.m__keyDown[t_data])
				{
					this.m__keyDown[t_data]=false;
					if(t_data==1)
					{
						this.m__keyDown[384]=false;
					}else
					{
						if(t_data==384)
						{
							this.m__keyDown[1]=false;
						}
					}
				}
			}else
			{
				if(t_event==3)
				{
					// Characters beyond 32 in one frame are dropped.
					if(this.m__charPut<bb_std_lang.length(this.m__charQueue))
					{
						this.m__charQueue[this.m__charPut]=t_data;
						this.m__charPut+=1;
					}
				}
			}
		}
	}
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z)
	{
		// Events 4 and 5 map button t_data to key 1+t_data; a press also updates the position
		// below, a release returns first, and codes other than 4, 5 and 6 are ignored.
		if(t_event==4){
			p_KeyEvent(1,1+t_data);
		}else{
			if(t_event==5){
				p_KeyEvent(2,1+t_data);
				return;
			}else{
				if(t_event!=6){
					return;
				}
			}
		}
		this.m__mouseX=t_x;
		this.m__mouseY=t_y;
		this.m__mouseZ=t_z;
		// Touch slot 0 follows the mouse so code reading touches still sees the pointer.
		this.m__touchX[0]=t_x;
		this.m__touchY[0]=t_y;
	}
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y)
	{
		if(t_event==7){
			p_KeyEvent(1,384+t_data);
		}else{
			if(t_event==8){
				p_KeyEvent(2,384+t_data);
				return;
			}else{
				if(t_event!=9){
					return;
				}
			}
		}
		// t_data indexes the touch arrays directly, so it must be 0..31.
		this.m__touchX[t_data]=t_x;
		this.m__touchY[t_data]=t_y;
		if(t_data==0){
			this.m__mouseX=t_x;
			this.m__mouseY=t_y;
		}
	}
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z)
	{
		if(t_event!=10){
			return;
		}
		this.m__accelX=t_x;
		this.m__accelY=t_y;
		this.m__accelZ=t_z;
	}
	public final int p_SetKeyboardEnabled(boolean t_enabled)
	{
		BBGame.Game().SetKeyboardEnabled(t_enabled);
		return 1;
	}
	public final boolean p_KeyDown(int t_key)
	{
		// Key 0 and codes outside 1..511 report not down.
		if(t_key>0 && t_key<512){
			return this.m__keyDown[t_key];
		}
		return false;
	}
	public final int p_KeyHit(int t_key)
	{
		if(t_key>0 && t_key<512){
			return this.m__keyHit[t_key];
		}
		return 0;
	}
	public final int p_GetChar()
	{
		if(this.m__charGet==this.m__charPut){
			return 0;
		}
		int t_chr=this.m__charQueue[this.m__charGet];
		this.m__charGet+=1;
		return t_chr;
	}
	public final int p_PeekChar1(int t_index)
	{
		// The index counts from the next unread character; with 3 queued and 1 already read, only
		// indices 0 and 1 return a value.
		if(t_index>=0 && t_index<this.m__charPut-this.m__charGet){
			return this.m__charQueue[this.m__charGet+t_index];
		}
		return 0;
	}
	public final float p_MouseX()
	{
		return this.m__mouseX;
	}
	public final float p_MouseY()
	{
		return this.m__mouseY;
	}
	public final float p_MouseZ()
	{
		// Returns the stored z once and resets it, so a second read returns 0 until a new event
		// arrives.
		float t_tmp=this.m__mouseZ;
		this.m__mouseZ=0;
		return t_tmp;
	}
	public final void p_SetMousePos(float t_x,float t_y)
	{
		BBGame.Game().SetMousePos(t_x,t_y);
	}
	public static void m_SetClipboard(String t_text)
	{
		BBGame.Game().SetClipboard(t_text);
	}
	public static String m_GetClipboard()
	{
		return BBGame.Game().GetClipboard();
	}
	public final float p_TouchX(int t_index)
	{
		if(t_index>=0 && t_index<32){
			return this.m__touchX[t_index];
		}
		return .0f;
	}
	public final float p_TouchY(int t_index)
	{
		if(t_index>=0 && t_index<32){
			return this.m__touchY[t_index];
		}
		return .0f;
	}
	public final int p_CountJoysticks(boolean t_update)
	{
		return BBGame.Game().CountJoysticks(t_update);
	}
	public final float p_JoyX(int t_index,int t_port)
	{
		// No range check here: t_port must be 0..3 and t_index within that state's arrays.
		return this.m__joyStates[t_port].m_joyx[t_index];
	}
	public final float p_JoyY(int t_index,int t_port)
	{
		return this.m__joyStates[t_port].m_joyy[t_index];
	}
	public final float p_JoyZ(int t_index,int t_port)
	{
		return this.m__joyStates[t_port].m_joyz[t_index];
	}
	public final float p_AccelX()
	{
		return this.m__accelX;
	}
	public final float p_AccelY()
	{
		return this.m__accelY;
	}
	public final float p_AccelZ()
	{
		return this.m__accelZ;
	}
}
