/*
 * Node type that holds each c_TxtInterval item in a c_List12.
 */
package com.dalsanex.handi.taunton;

class c_Node14 extends BBList.Node<c_TxtInterval,c_Node14>{
}
