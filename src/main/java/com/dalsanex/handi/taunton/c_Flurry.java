/*
 * Wraps the native base class under this package's class name, adding no members of its own.
 */
package com.dalsanex.handi.taunton;

class c_Flurry extends FlurryNative {
    c_Flurry() {
    }
}
