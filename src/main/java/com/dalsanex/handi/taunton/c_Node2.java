/*
 * Node type that holds each String item in a c_List2.
 */
package com.dalsanex.handi.taunton;

class c_Node2 extends BBList.Node<String,c_Node2>{
}
