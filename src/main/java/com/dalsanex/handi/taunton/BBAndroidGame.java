package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

/**
 * Hosts the game in an AndroidGame activity. Run() drives frames on the main looper at the update
 * rate: each frame updates the game, renders it into the frame bitmap with a Canvas, and has the
 * game view show that bitmap.
 */
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	Activity _activity;
	AndroidGame.GameView _view;
	final Handler _handler=new Handler(Looper.getMainLooper());
	final ArrayList<ActivityDelegate> _activityDelegates=new ArrayList<ActivityDelegate>();
	boolean _running;
	long _nextFrame;
	Bitmap _frame;
	Canvas _canvas;

	/** Told about results the activity receives, such as permission requests. */
	public static abstract class ActivityDelegate{
		public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){}
		public void onActivityResult(int requestCode,int resultCode,Intent data){}
	}

	private final Runnable _tick=new Runnable(){
		@Override public void run(){
			Frame();
		}
	};

	public BBAndroidGame(AndroidGame game,AndroidGame.GameView view){
		_androidGame=this;
		_activity=game;
		_view=view;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	Activity GetActivity(){
		return _activity;
	}
	public void AddActivityDelegate(ActivityDelegate d){
		_activityDelegates.add(d);
	}

	/** The view's size; before the first layout, the display's. */
	int GetDeviceWidth(){
		int t_w=_view.getWidth();
		return t_w>0 ? t_w : _activity.getResources().getDisplayMetrics().widthPixels;
	}
	int GetDeviceHeight(){
		int t_h=_view.getHeight();
		return t_h>0 ? t_h : _activity.getResources().getDisplayMetrics().heightPixels;
	}

	/** Starts the frames unless the activity is already finishing (an error or no App). */
	public void Run(){
		if(_activity.isFinishing()) return;
		_running=true;
		_nextFrame=SystemClock.uptimeMillis();
		_handler.post(_tick);
	}
	/** The first frame starts the game (OnCreate); every frame updates, then renders. */
	void Frame(){
		if(!_running) return;
		StartGame();
		if(_running) UpdateGame();
		if(_running) RenderGame();
		if(!_running) return;
		long t_now=SystemClock.uptimeMillis();
		_nextFrame+=1000/(_updateRate>0 ? _updateRate : 60);
		if(_nextFrame<t_now) _nextFrame=t_now;
		_handler.postAtTime(_tick,_nextFrame);
	}
	void Stop(){
		_running=false;
		_handler.removeCallbacks(_tick);
	}

	/** The canvas of the frame bitmap, made again at the device size whenever that changes. */
	Canvas FrameCanvas(){
		int t_w=GetDeviceWidth();
		int t_h=GetDeviceHeight();
		if(_frame==null || _frame.getWidth()!=t_w || _frame.getHeight()!=t_h){
			_frame=Bitmap.createBitmap(t_w,t_h,Bitmap.Config.ARGB_8888);
			_canvas=new Canvas(_frame);
		}
		return _canvas;
	}
	@Override void RenderGame(){
		super.RenderGame();
		_view._frame=_frame;
		_view.invalidate();
	}
	@Override void SuspendGame(){
		_handler.removeCallbacks(_tick);
		super.SuspendGame();
	}
	@Override void ResumeGame(){
		super.ResumeGame();
		if(_running){
			_handler.removeCallbacks(_tick);
			_nextFrame=SystemClock.uptimeMillis();
			_handler.post(_tick);
		}
	}
	/** Logs the error, stops the frames and closes the activity. */
	@Override public void Die(RuntimeException ex){
		super.Die(ex);
		Stop();
		_activity.finish();
	}
	/** EndApp: no more frames, and the activity closes. */
	void EndApp(){
		Stop();
		_activity.finish();
	}

	@Override void SetKeyboardEnabled(boolean enabled){
		InputMethodManager t_imm=(InputMethodManager)_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(enabled){
			_view.requestFocus();
			t_imm.showSoftInput(_view,0);
		}else{
			t_imm.hideSoftInputFromWindow(_view.getWindowToken(),0);
		}
	}
}
