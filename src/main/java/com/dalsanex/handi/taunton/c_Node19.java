/*
 * Map entry in a c_Map7, mapping an Integer key to a c_Glyph.
 */
package com.dalsanex.handi.taunton;

class c_Node19 extends BBMap.Node<Integer,c_Glyph,c_Node19>{
}
