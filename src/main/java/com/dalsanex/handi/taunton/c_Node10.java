/*
 * Node type that holds each c_DebugTimerInstance item in a c_List6.
 */
package com.dalsanex.handi.taunton;

class c_Node10 extends BBList.Node<c_DebugTimerInstance,c_Node10>{
}
