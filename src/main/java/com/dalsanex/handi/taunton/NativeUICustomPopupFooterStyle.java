package com.dalsanex.handi.taunton;

/**
 * Footer buttons of a custom popup. Cancel is always added; OK only for OK and CancelOk.
 */
enum NativeUICustomPopupFooterStyle {
	OK,
	Cancel,
	CancelOk
}
