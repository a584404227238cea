/*
 * Node type that holds each boxed Float item in a c_List4.
 */
package com.dalsanex.handi.taunton;

class c_Node4 extends BBList.Node<Float,c_Node4>{
}
