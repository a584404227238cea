/*
 * Map entry in a c_Map11, mapping a String key to a c_XMLAttribute.
 */
package com.dalsanex.handi.taunton;

class c_Node24 extends BBMap.Node<String,c_XMLAttribute,c_Node24>{
}
