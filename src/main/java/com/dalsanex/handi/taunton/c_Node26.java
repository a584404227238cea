/*
 * Node type that holds each c_XMLNode item in a c_List13.
 */
package com.dalsanex.handi.taunton;

class c_Node26 extends BBList.Node<c_XMLNode,c_Node26>{
}
