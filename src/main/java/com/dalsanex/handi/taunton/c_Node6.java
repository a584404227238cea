/*
 * Map entry in a c_Map2, mapping a String key to a c_JsonValue.
 */
package com.dalsanex.handi.taunton;

class c_Node6 extends BBMap.Node<String,c_JsonValue,c_Node6>{
}
