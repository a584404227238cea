package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The platform side of the game: the one instance (set by the constructor), its delegate, timing,
 * the queue of input events, the path mapping of cerberus:// and monkey:// paths, and the
 * services c_InputDevice asks for. Everything runs on the main thread.
 */
abstract class BBGame{
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	long _startms;
	/** Queued input: {kind (0 key, 1 touch), event, data, x, y}. */
	final ArrayList<float[]> _events=new ArrayList<float[]>();

	public BBGame(){
		_game=this;
		_startms=SystemClock.uptimeMillis();
	}
	public static BBGame Game(){
		return _game;
	}
	abstract Activity GetActivity();
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract void SetKeyboardEnabled(boolean enabled);

	public void SetDelegate(BBGameDelegate delegate){
		_delegate=delegate;
	}
	public BBGameDelegate Delegate(){
		return _delegate;
	}
	public void SetUpdateRate(int hertz){
		_updateRate=hertz;
	}
	/** Milliseconds since the game was created, on the uptime clock the main looper runs by. */
	public int Millisecs(){
		return (int)(SystemClock.uptimeMillis()-_startms);
	}
	/** Logs the error; the Android host stops the game. */
	public void Die(RuntimeException ex){
		System.err.println("Cerberus Runtime Error : "+ex.getMessage());
		ex.printStackTrace();
	}

	// ***** Lifecycle, called by the host; an error in game code ends in Die. *****
	void StartGame(){
		if(_started) return;
		_started=true;
		try{
			_delegate.StartGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void SuspendGame(){
		if(!_started || _suspended) return;
		_suspended=true;
		try{
			_delegate.SuspendGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void ResumeGame(){
		if(!_started || !_suspended) return;
		_suspended=false;
		try{
			_delegate.ResumeGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void UpdateGame(){
		try{
			PollEvents();
			_delegate.UpdateGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}
	void RenderGame(){
		try{
			_delegate.RenderGame();
		}catch(RuntimeException ex){
			Die(ex);
		}
	}

	// ***** Input: the views queue events, the next update hands them to the delegate. *****
	void KeyEvent(int event,int data){
		_events.add(new float[]{0,event,data,0,0});
	}
	void TouchEvent(int event,int data,float x,float y){
		_events.add(new float[]{1,event,data,x,y});
	}
	/** The Android back key, passed on as a press and release of KEY_BACK (416). */
	void BackPressed(){
		KeyEvent(1,416);
		KeyEvent(2,416);
	}
	/**
	 * Hands the queued events to the delegate. The release of a touch that was pressed in this
	 * same batch waits for the next update, so a press is seen down for at least one frame.
	 */
	void PollEvents(){
		long t_pressed=0;
		while(!_events.isEmpty()){
			float[] e=_events.get(0);
			int t_event=(int)e[1];
			int t_data=(int)e[2];
			if(e[0]==1){
				if(t_event==8 && (t_pressed&(1L<<t_data))!=0) break;
				if(t_event==7) t_pressed|=1L<<t_data;
			}
			_events.remove(0);
			if(e[0]==0){
				_delegate.KeyEvent(t_event,t_data);
			}else{
				_delegate.TouchEvent(t_event,t_data,e[3],e[4]);
			}
		}
	}

	// ***** Services for c_InputDevice. *****
	/** Gamepads are disabled (ANDROID_GAMEPAD_ENABLED=0): no port ever answers. */
	public boolean PollJoystick(int port,float[] joyx,float[] joyy,float[] joyz,boolean[] buttons){
		return false;
	}
	public int CountJoysticks(boolean update){
		return 0;
	}
	/** A touch screen has no pointer to move. */
	public void SetMousePos(float x,float y){
	}
	public void SetClipboard(String text){
		ClipboardManager t_cm=(ClipboardManager)GetActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		t_cm.setPrimaryClip(ClipData.newPlainText("",text));
	}
	public String GetClipboard(){
		ClipboardManager t_cm=(ClipboardManager)GetActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData t_clip=t_cm.getPrimaryClip();
		if(t_clip==null || t_clip.getItemCount()==0) return "";
		CharSequence t_text=t_clip.getItemAt(0).coerceToText(GetActivity());
		return t_text!=null ? t_text.toString() : "";
	}
	public void OpenUrl(String url){
		GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}

	// ***** Paths. Mojo's data folder is the assets root; external is the storage root. *****
	/** "external/x", "internal/x", "data/x"... for a cerberus:// or monkey:// path, else null. */
	static String SchemeRest(String path){
		if(path.startsWith("cerberus://")) return path.substring(11);
		if(path.startsWith("monkey://")) return path.substring(9);
		return null;
	}
	/**
	 * external/ and internal/ paths become files under the storage root or the app's files
	 * folder; data/ paths become the asset path inside the assets root. Other paths are returned
	 * as they are, and an unknown cerberus:// folder gives "".
	 */
	public String PathToFilePath(String path){
		String t_rest=SchemeRest(path);
		if(t_rest==null) return path;
		if(t_rest.startsWith("external/")) return Environment.getExternalStorageDirectory()+"/"+t_rest.substring(9);
		if(t_rest.startsWith("internal/")) return GetActivity().getFilesDir()+"/"+t_rest.substring(9);
		if(t_rest.startsWith("data/")) return t_rest.substring(5);
		return "";
	}
	/** A data path as a URL a web view can load; "" for any other path. */
	public String PathToAssetPath(String path){
		String t_rest=SchemeRest(path);
		if(t_rest!=null && t_rest.startsWith("data/")) return "file:///android_asset/"+t_rest.substring(5);
		return "";
	}
	/** Data paths (and paths with no scheme) open the asset, others the file; null on failure. */
	public InputStream OpenInputStream(String path){
		try{
			String t_rest=SchemeRest(path);
			if(t_rest==null) return GetActivity().getAssets().open(path);
			if(t_rest.startsWith("data/")) return GetActivity().getAssets().open(t_rest.substring(5));
			return new FileInputStream(PathToFilePath(path));
		}catch(IOException ex){
			return null;
		}
	}
	/** The whole file as UTF-8 text, or "" when it cannot be read. */
	public String LoadString(String path){
		InputStream t_in=OpenInputStream(path);
		if(t_in==null) return "";
		try{
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[8192];
			int t_n;
			while((t_n=t_in.read(t_buf))>0) t_out.write(t_buf,0,t_n);
			return new String(t_out.toByteArray(),"UTF-8");
		}catch(IOException ex){
			return "";
		}finally{
			try{ t_in.close(); }catch(IOException ex){}
		}
	}
}
