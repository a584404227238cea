/*
 * Node type that holds each boxed Integer item in a c_List3.
 */
package com.dalsanex.handi.taunton;

class c_Node3 extends BBList.Node<Integer,c_Node3>{
}
