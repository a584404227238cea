package com.dalsanex.handi.taunton;

/**
 * Declares no fields or methods, so there is nothing to configure or call.
 */
class bb_gametarget {
}
