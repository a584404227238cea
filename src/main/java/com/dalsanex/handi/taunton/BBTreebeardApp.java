/*
 * Game application type that passes the game and its view straight to BBAndroidGame's constructor.
 */
package com.dalsanex.handi.taunton;

class BBTreebeardApp extends BBAndroidGame
{
	// ***** Constructor *****
	public BBTreebeardApp(AndroidGame _game, AndroidGame.GameView _view) {
		super(_game,_view);
	}
}
