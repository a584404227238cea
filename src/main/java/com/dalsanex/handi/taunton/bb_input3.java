/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalsanex.handi.taunton;

class bb_input3 {
}
