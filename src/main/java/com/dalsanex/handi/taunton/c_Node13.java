/*
 * Node type that holds each c_Event item in a c_List11.
 */
package com.dalsanex.handi.taunton;

class c_Node13 extends BBList.Node<c_Event,c_Node13>{
}
