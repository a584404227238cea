package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The activity that hosts the game. A subclass sets the content view, finds the game view and
 * creates the BBAndroidGame in its own onCreate; this class passes the lifecycle, the back key
 * and activity results on to the game.
 */
public class AndroidGame extends Activity{
	BBAndroidGame _game;
	GameView _view;

	/**
	 * Shows the frame bitmap the game renders into, and queues its touches (every pointer) and
	 * typed characters for the game's next update.
	 */
	public static class GameView extends View{
		Bitmap _frame;

		public GameView(Context context){
			super(context);
			init();
		}
		public GameView(Context context,AttributeSet attrs){
			super(context,attrs);
			init();
		}
		private void init(){
			// Focus lets the soft keyboard type into the view.
			setFocusable(true);
			setFocusableInTouchMode(true);
		}
		@Override protected void onDraw(Canvas canvas){
			if(_frame!=null) canvas.drawBitmap(_frame,0,0,null);
		}
		private void touch(int event,MotionEvent ev,int index){
			int t_pid=ev.getPointerId(index);
			// c_InputDevice keeps 32 touch slots.
			if(t_pid<32) BBGame.Game().TouchEvent(event,t_pid,ev.getX(index),ev.getY(index));
		}
		@Override public boolean onTouchEvent(MotionEvent ev){
			switch(ev.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touch(7,ev,ev.getActionIndex());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touch(8,ev,ev.getActionIndex());
				break;
			case MotionEvent.ACTION_MOVE:
				for(int t_i=0;t_i<ev.getPointerCount();t_i++) touch(9,ev,t_i);
				break;
			case MotionEvent.ACTION_CANCEL:
				for(int t_i=0;t_i<ev.getPointerCount();t_i++) touch(8,ev,t_i);
				break;
			}
			return true;
		}
		/** Keys become mojo characters: editing and cursor keys get mojo's CHAR_ codes. */
		@Override public boolean onKeyDown(int keyCode,KeyEvent event){
			int t_chr;
			switch(keyCode){
			case KeyEvent.KEYCODE_DEL: t_chr=8; break;
			case KeyEvent.KEYCODE_FORWARD_DEL: t_chr=127; break;
			case KeyEvent.KEYCODE_ENTER: t_chr=13; break;
			case KeyEvent.KEYCODE_MOVE_END: t_chr=65571; break;
			case KeyEvent.KEYCODE_MOVE_HOME: t_chr=65572; break;
			case KeyEvent.KEYCODE_DPAD_LEFT: t_chr=65573; break;
			case KeyEvent.KEYCODE_DPAD_RIGHT: t_chr=65575; break;
			default: t_chr=event.getUnicodeChar();
			}
			// Back and other keys without a character go on to the activity.
			if(t_chr==0) return super.onKeyDown(keyCode,event);
			BBGame.Game().KeyEvent(3,t_chr);
			return true;
		}
		/** Text the soft keyboard commits in one go. */
		@Override public boolean onKeyMultiple(int keyCode,int count,KeyEvent event){
			String t_text=event.getCharacters();
			if(keyCode!=KeyEvent.KEYCODE_UNKNOWN || t_text==null) return super.onKeyMultiple(keyCode,count,event);
			for(int t_i=0;t_i<t_text.length();t_i++) BBGame.Game().KeyEvent(3,t_text.charAt(t_i));
			return true;
		}
		/** A plain connection that turns typed text into key events, with no suggestions. */
		@Override public InputConnection onCreateInputConnection(EditorInfo outAttrs){
			outAttrs.inputType=InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
			outAttrs.imeOptions=EditorInfo.IME_FLAG_NO_FULLSCREEN|EditorInfo.IME_FLAG_NO_EXTRACT_UI;
			return new BaseInputConnection(this,false);
		}
	}

	/** Back goes to the App (c_App.p_OnBack closes it unless overridden), not to Activity. */
	@Override public void onBackPressed(){
		if(_game!=null) _game.BackPressed();
	}
	@Override protected void onPause(){
		super.onPause();
		if(_game!=null) _game.SuspendGame();
	}
	@Override protected void onResume(){
		super.onResume();
		if(_game!=null) _game.ResumeGame();
	}
	@Override public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
		if(_game==null) return;
		for(BBAndroidGame.ActivityDelegate t_d : _game._activityDelegates.toArray(new BBAndroidGame.ActivityDelegate[0])){
			t_d.onRequestPermissionsResult(requestCode,permissions,grantResults);
		}
	}
	@Override protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		if(_game==null) return;
		for(BBAndroidGame.ActivityDelegate t_d : _game._activityDelegates.toArray(new BBAndroidGame.ActivityDelegate[0])){
			t_d.onActivityResult(requestCode,resultCode,data);
		}
	}
}
