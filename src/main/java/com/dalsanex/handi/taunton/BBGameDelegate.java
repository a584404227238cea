package com.dalsanex.handi.taunton;

/**
 * What BBGame drives: the lifecycle of the game and the input events, all on the main thread.
 * c_GameDelegate passes them on to the App and the input device.
 */
abstract class BBGameDelegate{
	void StartGame(){}
	void SuspendGame(){}
	void ResumeGame(){}
	void UpdateGame(){}
	void RenderGame(){}
	/** event 1 down, 2 up, 3 character; data is the key or character code. */
	void KeyEvent(int event,int data){}
	/** event 7 down, 8 up, 9 move; data is the pointer id (below 32). */
	void TouchEvent(int event,int data,float x,float y){}
}
