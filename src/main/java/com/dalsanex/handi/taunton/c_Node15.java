/*
 * Map entry in a c_Map8, mapping a String key to a c_PropertiesNode.
 */
package com.dalsanex.handi.taunton;

class c_Node15 extends BBMap.Node<String,c_PropertiesNode,c_Node15>{
}
