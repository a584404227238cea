/*
 * Wraps one Android WebView placed over the game's main RelativeLayout and drives it from the game
 * thread through an AtomicInteger state. InitNative records geometry and posts the view's
 * construction to the UI thread, moving the state from CREATING to READY; the load methods move
 * READY to LOADING and post the load. JavaScript calls are numbered and stored in a map guarded by
 * javascriptLock, then sent as javascript: URLs. They are completed by
 * javascriptProcessReturnValue or by a timer task, and the game polls IsCallFinishedNative and
 * collects the result with GetCallReturnNative. Most view work is posted with runOnUiThread, so
 * fields changed on the game thread lead the view itself.
 */
package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

class WebViewNative{

	/**
	 * Positive states show progress from nothing to a built view; most methods test "greater than
	 * CREATED", which means READY, LOADING or INJECTING.
	 */
	public static final int WEBVIEW_STATE_NULL=0;
	public static final int WEBVIEW_STATE_CREATING=1;
	public static final int WEBVIEW_STATE_CREATED=2;
	public static final int WEBVIEW_STATE_READY=3;
	public static final int WEBVIEW_STATE_LOADING=4;
	public static final int WEBVIEW_STATE_INJECTING=5;
	
	/**
	 * Freeing and dead are negative so that a single "at most NULL" test in FreeNative covers
	 * never-built, freeing and dead alike.
	 */
	public static final int WEBVIEW_STATE_FREEING=-2;
	public static final int WEBVIEW_STATE_DEAD=-1;

	/**
	 * Atomic because the game thread and the UI thread both read and change it.
	 */
	public AtomicInteger state=new AtomicInteger( WEBVIEW_STATE_NULL );
	
	public int x;
	public int y;
	public int width;
	public int height;
	public int backgroundColor;
	public boolean javascript;
	public boolean zoom;
	public boolean scrolling;
	
	/**
	 * Set when the view is built, cleared by each load, and consumed once by IsReadyOnceNative.
	 */
	public boolean readyOnce=false;
	public boolean javascriptInjected=false;
	
	public WebView view;
	public Skn3WebViewClient client;
	public Skn3WebViewChromeClient chromeClient;
	
	private Skn3WebViewJavascriptInterface javascriptInterface;
	/**
	 * Keyed by call index; created only when javascript is on, so it stays null otherwise, and
	 * accessed only while holding javascriptLock.
	 */
	private Map<Integer, Skn3WebViewJavascriptCall> javascriptCalls;
	private Timer javascriptTimer;
	/**
	 * Pre-incremented before use, so the first call gets index 1 and 0 can mean that no call was
	 * made.
	 */
	private int javascriptCallIndex;
	public Object javascriptLock;

	public static void InitWebViewNative(){
	}

	public String OnCall( String cmd,String[] args ){
		return "";
	}

	/**
	 * Only acts from the NULL state. It returns true as soon as the build is posted, not when the
	 * view exists, so callers poll IsReadyNative.
	 */
	public boolean InitNative( int tempX,int tempY,int tempWidth,int tempHeight,boolean hidden,boolean tempJavascript,boolean tempZoom,boolean tempScrolling,int tempRed,int tempGreen,int tempBlue,boolean openUrlOutside ){

		// Ready?
		if( state.get()==WEBVIEW_STATE_NULL ){
	
			// Set
			x=tempX;
			y=tempY;
			width=tempWidth;
			height=tempHeight;
			// Colour packed as opaque ARGB, for example red 255, green 128, blue 0 gives
			// 0xFFFF8000; the components are OR-ed unmasked, so each is expected to be in the
			// range 0 to 255.
			backgroundColor=(255<<24)|(tempRed<<16)|(tempGreen<<8)|tempBlue;
			javascript=tempJavascript;
			zoom=tempZoom;
			scrolling=tempScrolling;
	
			// Create
			state.set( WEBVIEW_STATE_CREATING );
	
			// Build class and create view on main thread
			final WebViewNative webViewNative=this; 
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
	
				@Override public void run(){
	
					// Set
					Activity activity=BBAndroidGame.AndroidGame().GetActivity();
					RelativeLayout mainLayout=(RelativeLayout)activity.findViewById( R.id.mainLayout );
					client=new Skn3WebViewClient( webViewNative,openUrlOutside );
					chromeClient=new Skn3WebViewChromeClient( webViewNative );
	
					// View
					view=new WebView( activity );
					if( hidden ) view.setVisibility( View.GONE );
					
					// Settings
					view.setBackgroundColor( backgroundColor );
					WebSettings webSettings=view.getSettings();
					webSettings.setAllowFileAccess( true );
					webSettings.setUseWideViewPort( false );
					webSettings.setLoadWithOverviewMode( true );
					webSettings.setSavePassword( true );
					webSettings.setSaveFormData( true );
					// Script runs in the page whatever the javascript flag says; that flag only
					// decides whether the Java bridge and call map are set up.
					webSettings.setJavaScriptEnabled( true );
					webSettings.setDomStorageEnabled( true );
					webSettings.setPluginState( WebSettings.PluginState.ON_DEMAND );
					// Hardware acceleration is requested for the whole activity window, not just
					// this view.
					BBAndroidGame.AndroidGame().GetActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	
					// Set webview client
					view.setWebViewClient( client );
					view.setWebChromeClient( chromeClient );
					
					// Zoom?
					if( zoom ){
						view.getSettings().setBuiltInZoomControls( true );
						view.getSettings().setSupportZoom( true );
						// Wide viewport is turned back on only when zoom is allowed, overriding
						// the false set above.
						webSettings.setUseWideViewPort( true );
					}else{
						view.getSettings().setBuiltInZoomControls( false );
						view.getSettings().setSupportZoom( false );
					}
	
					// Scrolling?
					if( !scrolling ){
						view.setVerticalScrollBarEnabled( false );
						view.setHorizontalScrollBarEnabled( false );
						// The listener is installed only when scrolling is off and reads the
						// fields at touch time. Multi-touch is swallowed unless zoom is on,
						// single-finger moves are always swallowed, and taps pass through by
						// returning false.
						view.setOnTouchListener( new View.OnTouchListener(){
							public boolean onTouch( View myview,MotionEvent event ){
								
								// Pinching?
								int pointerCount=event.getPointerCount();
								if( pointerCount>1 ){
									
									// Pinching not allowed
									if( !scrolling && !zoom ) return true;
									
								}else if( event.getAction()==MotionEvent.ACTION_MOVE ){
									
									// Scrolling not allowed
									return true;
									
								}
								
								return false;
							}
						} );
					}
	
					// Javascript?
					if( javascript ){
						
						// Interface
						javascriptInterface=new Skn3WebViewJavascriptInterface( webViewNative );
						// Scripts in the page see this bridge as window.MonkeyInterface.
						view.addJavascriptInterface( javascriptInterface,"MonkeyInterface" );
						
						// Create calls hashmap
						javascriptCalls=new HashMap<Integer, Skn3WebViewJavascriptCall>();
						// The lock is created before the state becomes READY below, so callers
						// that first check for a state above CREATED always find it non-null.
						javascriptLock=new Object();
						
					}
					
					// Add view to main layout
					RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams( width,height );
					layoutParams.leftMargin=x;
					layoutParams.topMargin=y;
					view.setLayoutParams( layoutParams );
					if( hidden ) view.setVisibility( View.GONE );
					mainLayout.addView( view );

					// Ready!
					readyOnce=true;
					// compareAndSet rather than set, so a FreeNative that moved the state to
					// FREEING during the build is not overwritten with READY.
					state.compareAndSet( WEBVIEW_STATE_CREATING,WEBVIEW_STATE_READY );
	
				}
			} );
			
			return true;
	
		}
		
		return false;
		
	}

	/**
	 * Returns false when the view was never built or is already freeing or dead. It stops the call
	 * timer, wakes any thread waiting on the lock, then hides and blanks the page; the state is
	 * left at FREEING.
	 */
	public boolean FreeNative(){

		// Dead, or never initialised?
		if( state.get()<=WEBVIEW_STATE_NULL ) return false;
		
		// Stop javascript threads
		if( javascriptCalls!=null ){
			// javascriptCalls and javascriptLock are created together, so a non-null map means the
			// lock exists.
			synchronized( javascriptLock ){
				
				// Stop timers
				if( javascriptTimer!=null ){
					javascriptTimer.cancel();
					javascriptTimer.purge();
				}
				
				// Wake up javascript waits
				javascriptLock.notifyAll();
				
			}
		}
		
		// Set state
		state.set( WEBVIEW_STATE_FREEING );
		
		// Hide fullscreen if showing, then hide and blank the page (on the UI thread, after the view is made)
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
			@Override public void run(){
				chromeClient.onHideCustomView();
				view.setVisibility( View.GONE );
				view.loadUrl( "about:blank" );
			}
		} );
		return true;
		
	}
	
	public boolean OnBackNative(){
		// Short-circuit order matters: chromeClient is only touched once the state shows the view
		// was built.
		return state.get()>WEBVIEW_STATE_CREATED&&chromeClient.onBackPressed();
	}

	/**
	 * Returns 0 if JavaScript is off or the view is not ready, and otherwise the new call's index
	 * (1 or more). The call completes asynchronously and is polled by index.
	 */
	public int CallJavascriptNative( boolean hasReturnValue,String code,String[] args,int argsLength,int timeout,boolean now,String errorValue ){

		// Javascript enabled AND state is ready?
		if( !javascript||state.get()<=WEBVIEW_STATE_CREATED ) return 0;
		
		// New call
		final Skn3WebViewJavascriptCall call=new Skn3WebViewJavascriptCall();
		call.active=true;
		call.returned=false;
		// The result starts as errorValue, so a call that times out or reports failure hands that
		// value back.
		call.result=errorValue;
		
		// Lock for thread safety
		synchronized( javascriptLock ){
			
			// Add transaction
			call.index=++javascriptCallIndex;
			
			// Timer?
			if( timeout>0 ){
				// A single Timer is shared by all calls. The task is created here but scheduled on
				// the UI thread only after the script has been sent.
				if( javascriptTimer==null ) javascriptTimer=new Timer();
				call.timerTask=new Skn3WebViewJavascriptCallTimerTask( this,call );
			}
			javascriptCalls.put( call.index,call );
			
			// Notify!
			javascriptLock.notifyAll();
			
		}
		
		// Build code
		String tempCode="";
		if( hasReturnValue ){
			
			// Build code to return call, escaping each argument as a single-quoted string
			String arguments="";
			// Only the first argsLength entries of args are used. Backslashes are doubled before
			// quotes are escaped, so the added escape is not doubled again; for example, code f
			// with args it's and x gives: return f('it\'s','x');
			for( int k=0;k<argsLength;++k ){
				if( arguments.length()>0 ) arguments+=",";
				String arg=args[k].replace( "\\","\\\\" ).replace( "'","\\'" );
				arguments+="'"+arg+"'";
			}
			tempCode="return "+code+"("+arguments+");";
			
		}else{
			
			// Execute code
			tempCode=code+";return \"\";";
			
		}

		// Execute
		final int callIndex=call.index;
		final String theCode=tempCode;
		final WebViewNative webViewNative=this;
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
			@Override public void run(){
				
				// Execute code
				webViewNative.view.loadUrl( "javascript:Skn3WebViewCallJavascript("+callIndex+",function(){"+theCode+"});" );
				
				// Start timer
				if( timeout>0 ){
					
					// Schedule timeout
					synchronized( javascriptLock ){
						// The call is looked up again because it may already have completed and
						// had its timerTask cleared, in which case nothing is scheduled.
						Skn3WebViewJavascriptCall tempCall=javascriptCalls.get( callIndex );
						if( tempCall!=null&&tempCall.timerTask!=null ){
							javascriptTimer.schedule( tempCall.timerTask,timeout );
						}
						javascriptLock.notifyAll();
					}
					
				}
				
			}
		} );

		return call.index;
	}

	/**
	 * The code is sent as-is with no tracking or timeout; 1 is returned once it is posted, and 0
	 * when JavaScript is off or the view is not ready.
	 */
	public int CallDirectJavascriptNative( final String code ){

		// Javascript enabled AND state is ready?
		if( !javascript||state.get()<=WEBVIEW_STATE_CREATED ) return 0;

		// Execute
		final WebViewNative webViewNative=this;
		BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
			@Override public void run(){
				
				// Execute code
				webViewNative.view.loadUrl( "javascript:"+code );
				
			}
		} );
		
		return 1;
	}

	public boolean IsCallFinishedNative( int index ){

		if( javascript&&state.get()>WEBVIEW_STATE_CREATED ){
			synchronized( javascriptLock ){
				Skn3WebViewJavascriptCall call=javascriptCalls.get( index );
				javascriptLock.notifyAll();
				// An unknown index counts as finished, and this includes an index whose result has
				// already been collected.
				return (call==null||!call.active);
			}
		}
		
		// When JavaScript is off or the view is not ready, the call reports finished so that
		// pollers do not wait forever.
		return true;
	
	}

	public String GetCallReturnNative( int index ){

		if( javascript&&state.get()>WEBVIEW_STATE_CREATED ){
			synchronized( javascriptLock ){
				Skn3WebViewJavascriptCall call=javascriptCalls.get( index );
				// A result is handed out only once: the call is removed from the map, so a second
				// fetch returns an empty string.
				if( call!=null&&!call.active ){
					javascriptCalls.remove( index );
					String result=call.result;
					javascriptLock.notifyAll();
					return result;
				}
				javascriptLock.notifyAll();
			}
		}
		
		return "";
	
	}
	
	public void javascriptProcessReturnValue( int index,boolean success,String result ){

		// Update call
		synchronized( javascriptLock ){
			Skn3WebViewJavascriptCall call=javascriptCalls.get( index );
			// Only the first completion updates the call; a later one for a call that has timed
			// out changes nothing but still cancels the timer below.
			if( call.active ){
				call.active=false;
				call.returned=true;
				// On failure the result keeps the errorValue set when the call was created.
				if( success ) call.result=result;
			}
			
			// Cancel timer
			if( call.timerTask!=null ){
				call.timerTask.cancel();
				call.timerTask=null;
				// purge drops cancelled tasks from the shared timer's queue.
				javascriptTimer.purge();
			}
			
			// Notify!
			javascriptLock.notifyAll();
		}
		
	}
	
	public boolean LoadUrlNative( final String url,final boolean plainLoad ){

		// Busy?
		if( state.get()==WEBVIEW_STATE_LOADING ){
			
			// Stop
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.stopLoading();
				}
			} );
			state.set( WEBVIEW_STATE_READY );
			
		}
		
		// Ready?
		if( state.get()==WEBVIEW_STATE_READY ){
	
			// Set state loading
			state.set( WEBVIEW_STATE_LOADING );
			// Cleared so that IsReadyOnceNative reports the next completion rather than an earlier
			// one.
			readyOnce=false;
			javascriptInjected=false;
			
			// Set the current URL
			client.currentUrl=url;
			
			// Start loading
			if( plainLoad ){
				BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
					@Override public void run(){
						view.loadUrl( url );
					}
				} );
			}else{
				// Non-plain loads send no-cache headers with the request.
				final Map<String,String> noCacheHeaders=new HashMap<String,String>( 2 );
				noCacheHeaders.put( "Pragma","no-cache" );
				noCacheHeaders.put( "Cache-Control","no-cache" );
				BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
					@Override public void run(){
						// A Skn3WebViewClient with the URL set above, so the finished page still sets READY and
						// other links still open outside when asked; it only adds the .pdf block
						view.setWebViewClient(client=new Skn3WebViewClient(WebViewNative.this,client.openUrlOutside) {
							@Override
							public boolean shouldOverrideUrlLoading(WebView view, String url) {
								if(url.endsWith(".pdf")){
									return true;
								}else{
									return super.shouldOverrideUrlLoading(view,url);
								}
							}
						});
						// Set on the replacement client too, since the assignment above went to
						// the previous client object.
						client.currentUrl=url;
						view.loadUrl( url,noCacheHeaders );
					}
				} );
			}
			return true;
	
		}
		
		return false;
		
	}

	public boolean LoadDataNative( String data,String baseUrl,String mime,String encoding ){

		// Busy?
		if( state.get()==WEBVIEW_STATE_LOADING ){
			
			// Stop
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.stopLoading();
				}
			} );
			state.set( WEBVIEW_STATE_READY );
			
		}
		
		// Ready?
		if( state.get()==WEBVIEW_STATE_READY ){
	
			// Set state loading
			state.set( WEBVIEW_STATE_LOADING );
			readyOnce=false;
			javascriptInjected=false;
			
			// Strings to local scope
			final String tempData=data;
			final String tempBaseUrl=baseUrl;
			final String tempMime=mime;
			final String tempEncoding=encoding;
			
			// Start loading
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					
					// An empty base URL selects loadData; otherwise loadDataWithBaseURL is used
					// with an empty history URL.
					if( tempBaseUrl.length()==0 ){
						view.loadData( tempData,tempMime,tempEncoding );
					}else{
						view.loadDataWithBaseURL( tempBaseUrl,tempData,tempMime,tempEncoding,"" );
					}
					
				}
			} );
			return true;
	
		}
		
		return false;
		
	}

	public boolean LoadDataFromAppNative( String data,String mime,String encoding,boolean dpiScale ){
		if( dpiScale ){
			return LoadDataNative( data,BBAndroidGame.AndroidGame().PathToAssetPath( "monkey://data/" ),mime,encoding );
		}else{
			return LoadDataNative( data,"file:///sdcard/",mime,encoding );
		}
	}

	public boolean IsLoadingNative(){
		// Counts as loading until the chrome client's progress reads exactly 100.
		return (chromeClient.progress!=100);
	}
	
	public boolean IsReadyNative(){
		return state.get()==WEBVIEW_STATE_READY;
	}

	public boolean IsReadyOnceNative(){
		// One-shot: returns true once for each time readyOnce is set.
		if( readyOnce ){
			readyOnce=false;
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Returns false if nothing changed or the view is not built. The live layout params are
	 * changed on the calling thread and applied on the UI thread, and the position goes through
	 * setX and setY rather than margins.
	 */
	public boolean ResizeNative( int tempX,int tempY,int tempWidth,int tempHeight ){
		
		// Anything to do?
		if( tempX==x&&tempY==y&&tempWidth==width&&tempHeight==height ) return false;
		
		// Resize
		if( state.get()>WEBVIEW_STATE_CREATED ){
			
			// Store layout
			final ViewGroup.LayoutParams tempLayout=view.getLayoutParams();
			tempLayout.width=tempWidth;
			tempLayout.height=tempHeight;
			
			// Update
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.setX(tempX);
					view.setY(tempY);
					view.setLayoutParams(tempLayout);
				}
			} );
			
			x=tempX;
			y=tempY;
			width=tempWidth;
			height=tempHeight;
			return true;
			
		}
		return false;
		
	}
	
	public void ShowNative(){
		if( state.get()>WEBVIEW_STATE_CREATED ){
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.setVisibility( View.VISIBLE );
				}
			} );
		}
	}

	public void HideNative(){
		if( state.get()>WEBVIEW_STATE_CREATED ){
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.setVisibility( View.GONE );
				}
			} );
		}
	}


	public int GetXNative(){
		return x;
	}

	public int GetYNative(){
		return y;
	}
	
	public int GetWidthNative(){
		return width;
	}

	public int GetHeightNative(){
		return height;
	}

	public String GetUrlNative(){
		if( state.get()>WEBVIEW_STATE_CREATED ) return client.currentUrl;
		return "";
	}
	
	public String GetTitleNative(){
		if( state.get()>WEBVIEW_STATE_CREATED ) return chromeClient.title;
		return "";
	}
	
	public Boolean SaveSnapshotNative( String path ){
        
		// Ready?
		if( state.get()==WEBVIEW_STATE_READY ){
			
			// Path ends with jpg or png?
			String fileType=path.substring( path.lastIndexOf(".")+1,path.length() ).toLowerCase();
			// The type is the text after the last dot, lowercased, so "shot.JPG" is saved as JPEG;
			// a path with no dot uses the whole path, which matches no type and returns false.
			if( fileType.equals( "png" )||fileType.equals( "jpg" )||fileType.equals( "jpeg" ) ){
				
				// Build file and create parent directories
				File file=new File( path );
				File parent=new File( file.getParent() );
				if( !parent.isDirectory() ){
					if( !parent.mkdirs() ) return false;
				}
				
				// Build bitmap
				Bitmap bitmap=Bitmap.createBitmap( width,height,Bitmap.Config.ARGB_8888 );
				Canvas canvas=new Canvas( bitmap );
				view.draw( canvas );
				
				// Stream to disk
				OutputStream fOut=null;
				try{
					fOut=new FileOutputStream( file );
					if( fileType.equals( "png" ) ){
						// PNG is lossless, so the quality value of 80 only affects JPEG output.
						if( !bitmap.compress( Bitmap.CompressFormat.PNG,80,fOut ) ) throw new IOException();
					}else{
						if( !bitmap.compress( Bitmap.CompressFormat.JPEG,80,fOut ) ) throw new IOException();
					}
					fOut.close();
				}catch( Throwable t ){
					// Any failure while writing frees the bitmap and returns false.
					bitmap.recycle();
					return false;
				}
				
				// Dispose and return the joyous news!
				bitmap.recycle();
				bitmap=null;
				return true;
				
			}
			
		}
		
		return false;
	}

	/**
	 * No state check, and the result is always true. The cast expects the RelativeLayout params
	 * set when the view was built.
	 */
	public Boolean ResizeNative( int tempWidth,int tempHeight ){
		if( tempWidth!=width||tempHeight!=height ){
			width=tempWidth;
			height=tempHeight;
			final RelativeLayout.LayoutParams existingLayoutParams=(RelativeLayout.LayoutParams)view.getLayoutParams();
			existingLayoutParams.width=width;
			existingLayoutParams.height=height;
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.setLayoutParams( existingLayoutParams );
				}
			} );
		}
		return true;
	}

	/**
	 * Moves the view by changing the layout margins, and always returns true.
	 */
	public Boolean SetPositionNative( int tempX,int tempY ){
		if( tempX!=x||tempY!=y ){
			x=tempX;
			y=tempY;
			final RelativeLayout.LayoutParams existingLayoutParams=(RelativeLayout.LayoutParams)view.getLayoutParams();
			existingLayoutParams.leftMargin=x;
			existingLayoutParams.topMargin=y;
			BBAndroidGame.AndroidGame().GetActivity().runOnUiThread( new Runnable(){
				@Override public void run(){
					view.setLayoutParams( existingLayoutParams );
				}
			} );
		}
		return true;
	}
		
	public Boolean SaveStringNative( String tempPath,String tempData ){
 		try{
 			// The file is opened in append mode, so repeated saves add to the file; the text is
 			// encoded in the platform default charset.
 			OutputStream out=new BufferedOutputStream( new FileOutputStream( tempPath,true ) );
			out.write( tempData.getBytes() );
			out.flush();
			out.close();
		}catch( IOException e ){
			return false;
		}
		return true;
	}
}
