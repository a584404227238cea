/*
 * Map entry in a c_Map6, mapping an Integer key to an Object.
 */
package com.dalsanex.handi.taunton;

class c_Node18 extends BBMap.Node<Integer,Object,c_Node18>{
}
