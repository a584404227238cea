package com.dalsanex.handi.taunton;

/**
 * Adds no members, so all behaviour comes from OpenWithNative.
 */
class c_OpenWith extends OpenWithNative {
}
