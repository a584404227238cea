package com.dalsanex.handi.taunton;

/**
 * This class declares no fields or methods.
 */
class bb_parser {
}
