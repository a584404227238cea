package com.dalsanex.handi.taunton;

/**
 * Declares no fields or methods, so it carries no state of its own.
 */
class bb_jsonString {
}
