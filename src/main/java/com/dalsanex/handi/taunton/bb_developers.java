package com.dalsanex.handi.taunton;

/**
 * Declares no fields or methods, so it holds no state.
 */
class bb_developers {
}
