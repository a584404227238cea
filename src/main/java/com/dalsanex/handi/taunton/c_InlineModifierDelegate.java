/*
 * Lets callers approve inline modifier types and transform content by type.
 */
package com.dalsanex.handi.taunton;

interface c_InlineModifierDelegate
{
	boolean p_OnInlineModifierAllowed(String type);
	String p_OnInlineModifier(String content, String type);
}
