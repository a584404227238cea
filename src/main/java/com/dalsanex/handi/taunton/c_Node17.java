/*
 * Map entry in a c_Map5, mapping a String key to a c_DebugTimerInstance.
 */
package com.dalsanex.handi.taunton;

class c_Node17 extends BBMap.Node<String,c_DebugTimerInstance,c_Node17>{
}
