package com.dalsanex.handi.taunton;

/**
 * List of JSON values (node c_Node9); the files only pass it through p__FindValuesRecursive.
 */
class c_List5{
}
