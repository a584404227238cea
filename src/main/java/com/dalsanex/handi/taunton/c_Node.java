/*
 * Node type that holds each c_Hook item in a c_List.
 */
package com.dalsanex.handi.taunton;

class c_Node extends BBList.Node<c_Hook,c_Node>{
}
