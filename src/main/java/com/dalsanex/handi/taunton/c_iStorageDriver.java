package com.dalsanex.handi.taunton;

/**
 * Storage backend behind bb_istorage.g_iStorage. Paths are relative to the storage root.
 */
abstract class c_iStorageDriver
{
	public final c_iStorageDriver m_iStorageDriver_new()
	{
		return this;
	}
	public abstract void p_WriteString(String t_path,String t_data,boolean t_createDirs);
}
