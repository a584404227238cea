package com.dalsanex.handi.taunton;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageCacheNative{

	// Error codes; an HTTP status other than 200 is returned as it is
	public static final int ERROR_NETWORK=-1;
	public static final int ERROR_FILE=-2;

	// Runs on the worker thread. 0 is success.
	public int DownloadNative( String url,String realPath,boolean overwrite ){
		File file=new File( realPath );
		if( !overwrite&&file.exists() ) return 0;

		File parent=file.getParentFile();
		if( parent!=null&&!parent.isDirectory()&&!parent.mkdirs() ) return ERROR_FILE;

		// Written to a temp file first, so a broken download never leaves a partial file
		File temp=new File( realPath+".download" );
		HttpURLConnection connection=null;
		try{
			connection=(HttpURLConnection)new URL( url ).openConnection();
			connection.setConnectTimeout( 15000 );
			connection.setReadTimeout( 30000 );
			int status=connection.getResponseCode();
			if( status!=HttpURLConnection.HTTP_OK ) return status;

			InputStream in=connection.getInputStream();
			OutputStream out=new FileOutputStream( temp );
			try{
				byte[] buffer=new byte[8192];
				int count;
				while( (count=in.read( buffer ))!=-1 ) out.write( buffer,0,count );
			}finally{
				out.close();
				in.close();
			}

			if( file.exists() ) file.delete();
			if( !temp.renameTo( file ) ){
				temp.delete();
				return ERROR_FILE;
			}
			return 0;

		}catch( Exception e ){
			temp.delete();
			return ERROR_NETWORK;
		}finally{
			if( connection!=null ) connection.disconnect();
		}
	}

	// MB free on the external storage
	public int GetAvailableSpaceNative(){
		StatFs stat=new StatFs( Environment.getExternalStorageDirectory().getPath() );
		return (int)(stat.getAvailableBytes()/(1024L*1024L));
	}
}
