package com.dalsanex.handi.taunton;

/**
 * Runs Run__UNSAFE__ on a new Java thread. IsRunning is true from Start until Run__UNSAFE__
 * returns; a second Start while running does nothing.
 */
class BBThread implements Runnable {
	volatile boolean _running;
	Thread _thread;

	public boolean IsRunning() {
		return _running;
	}

	public void Start() {
		if (_running) return;
		_running = true;
		_thread = new Thread(this);
		_thread.start();
	}

	public void Run__UNSAFE__() {
	}

	@Override
	public void run() {
		Run__UNSAFE__();
		_running = false;
	}
}
