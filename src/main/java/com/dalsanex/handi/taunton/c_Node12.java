/*
 * Node type that holds each c_PermissionsHelperRequest item in a c_List9.
 */
package com.dalsanex.handi.taunton;

class c_Node12 extends BBList.Node<c_PermissionsHelperRequest,c_Node12>{
}
