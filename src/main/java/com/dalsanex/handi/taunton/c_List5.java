package com.dalsanex.handi.taunton;

/**
 * List of JSON values (node c_Node9), only passed through p__FindValuesRecursive.
 */
class c_List5{
}
