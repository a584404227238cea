package com.dalsanex.handi.taunton;

/**
 * Declares no methods; it is used only as a type.
 */
interface c_InputPointer
{
}
