package com.dalsanex.handi.taunton;

/**
 * Declares no members, so it carries no state or behaviour.
 */
class bb_filetools {
}
