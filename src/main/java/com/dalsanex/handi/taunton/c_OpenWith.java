/*
 * Empty subclass; all behaviour comes from OpenWithNative.
 */
package com.dalsanex.handi.taunton;

class c_OpenWith extends OpenWithNative {
}
