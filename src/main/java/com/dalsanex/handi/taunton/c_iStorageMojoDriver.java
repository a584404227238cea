package com.dalsanex.handi.taunton;

/**
 * The "mojo" driver: files live under monkey://external/, where bb_fileStorage reads them back.
 */
class c_iStorageMojoDriver extends c_iStorageDriver
{
	public final c_iStorageMojoDriver m_iStorageMojoDriver_new()
	{
		super.m_iStorageDriver_new();
		return this;
	}
	/**
	 * Replaces the whole file with t_data (UTF-8). With t_createDirs the folders are made first,
	 * e.g. ".handi/assets" makes ".handi".
	 */
	public final void p_WriteString(String t_path,String t_data,boolean t_createDirs)
	{
		int t_slash=t_path.lastIndexOf("/");
		String t_dir=t_slash>=0 ? t_path.substring(0,t_slash) : "";
		String t_file=t_path.substring(t_slash+1);
		if(t_createDirs && t_dir.length()>0){
			bb_filesystem.g_CreateDir(bb_fileStorage.g_FixedFilePath(t_dir),true);
		}
		bb_fileStorage.g_WriteFile(t_dir,t_file,t_data);
	}
}
