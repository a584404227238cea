/*
 * Sets up the game activity in onCreate. It inflates the main layout, wraps the layout's game view
 * in a BBTreebeardApp, and configures the process-wide Universal Image Loader and the Flurry
 * agent. It then runs bb_.bbInit and bb_.bbMain before starting the game with Run. A
 * RuntimeException thrown by either startup call is passed to Die, and the activity is asked to
 * finish.
 */
package com.dalsanex.handi.taunton;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import com.cerberus.LangUtil;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class TreebeardApp extends AndroidGame{
	/**
	 * View subclass with the two constructors Android needs; the (Context, AttributeSet) form is
	 * the one used when the view is inflated from layout XML.
	 */
	public static class GameView extends AndroidGame.GameView{
		public GameView( Context context ) {
			super( context );
		}
		public GameView( Context context,AttributeSet attrs ) {
			super( context,attrs );
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		getWindow().addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
		getWindow().clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );

		setContentView( R.layout.main );

		// The layout's gameView element must be this nested GameView class, or the cast throws
		// ClassCastException.
		_view=(GameView)findViewById( R.id.gameView );

		_game=new BBTreebeardApp( this,_view );

	  // Universal Image Loader
		DisplayImageOptions options=DisplayImageOptions.createSimple();
		ImageLoaderConfiguration.Builder builder=new ImageLoaderConfiguration.Builder( BBAndroidGame.AndroidGame().GetActivity().getApplicationContext() );
		builder.threadPoolSize( LangUtil.parseInt( "3" ) );
		builder.threadPriority( LangUtil.parseInt( "-2" )+5 );
		builder.tasksProcessingOrder( QueueProcessingType.FIFO );
		builder.memoryCacheSize( LangUtil.parseInt( "20971520" ) );
		builder.defaultDisplayImageOptions( options );
		// The loader's debug logging is switched on only when the parsed flag equals 1.
		if( LangUtil.parseInt( "0" )==1 ) builder.writeDebugLogs();
		ImageLoader.getInstance().init( builder.build() );

		// Flurry
		new FlurryAgent.Builder()
			.withLogEnabled( false )
			.withLogLevel( Log.DEBUG )
			.withContinueSessionMillis( LangUtil.parseInt( "5000" ) )
			.build( this,"YOUR_FLURRY_API_KEY" );

		try{
			bb_.bbInit();

			bb_.bbMain();
		}catch( RuntimeException e ){

			_game.Die( e );

			finish();

		}

		// If startup left no delegate set, the activity is asked to finish.
		if( _game.Delegate()==null ) finish();

		_game.Run();

	}

}
