package com.dalsanex.handi.taunton;

/**
 * Header of a custom popup; both styles show the title.
 */
enum NativeUICustomPopupHeaderStyle {
	Title,
	CancelTitleDone
}
