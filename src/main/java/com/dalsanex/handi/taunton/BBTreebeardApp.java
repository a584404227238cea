package com.dalsanex.handi.taunton;

/**
 * Adds nothing to BBAndroidGame; construction passes game and view straight through.
 */
class BBTreebeardApp extends BBAndroidGame
{
	// ***** Constructor *****
	public BBTreebeardApp(AndroidGame _game, AndroidGame.GameView _view) {
		super(_game,_view);
	}
}
