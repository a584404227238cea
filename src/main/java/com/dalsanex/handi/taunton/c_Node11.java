/*
 * Node type that holds each c_PermissionsDelegate item in a c_List8.
 */
package com.dalsanex.handi.taunton;

class c_Node11 extends BBList.Node<c_PermissionsDelegate,c_Node11>{
}
