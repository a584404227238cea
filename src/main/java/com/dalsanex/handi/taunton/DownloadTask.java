/*
 * Background download of one URL into a file, with a progress dialog and a partial wake lock held
 * while it runs. The constructor posts creation of the dialog to the UI thread, and onPreExecute
 * then takes the wake lock and shows the dialog. doInBackground streams the response into the
 * target file and publishes percentages, which onProgressUpdate shows in the dialog. Its result
 * string is null on success or holds error text. onPostExecute releases the lock, dismisses the
 * dialog, shows a toast and on success opens the file with the given MIME type. If the task is
 * cancelled, onCancelled runs instead and releases the lock.
 */
package com.dalsanex.handi.taunton;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.widget.Toast;

import com.treebeard.modules.androidtools.TreebeardAndroidNativeTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// DownloadFileToStoreAsync
class DownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Used to create the dialog, look up the power service and show toasts.
     */
    private Context mContext;
    /**
     * Taken in onPreExecute and released by either onPostExecute or onCancelled.
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Built on the UI thread by the constructor; onPostExecute sets it to null after handing it to
     * its runnable.
     */
    private ProgressDialog mPDialog;
    private File mTargetFile;
    /**
     * Passed to OpenWithNative.ViewWithMime once the download succeeds.
     */
    private String mime;
    /**
     * Flat request headers in alternating name and value slots.
     */
    private String[] headers;
    
   public DownloadTask(Context context,File target,String dialogMessage,String _mime, String[] _headers) {
       Activity a=BBAndroidGame.AndroidGame().GetActivity();
       
       // Final copies let the anonymous classes capture them; inside the Runnable, this would
       // refer to the Runnable, so the task is kept in that.
       final Context actualContext;
       final DownloadTask that;
       actualContext=context;
       that=this;
       
       mContext=context;
       mTargetFile=target;
       mime=_mime;
       headers=_headers;

       // Dialogs must be built on the UI thread, and the constructor may be called from another
       // thread.
       a.runOnUiThread(new Runnable() {
	           public void run() {
			       mPDialog = new ProgressDialog(actualContext);
			       mPDialog.setMessage(dialogMessage);
			       mPDialog.setIndeterminate(true);
			       mPDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			       // With a cancelable dialog, the back key cancels the dialog, and its listener
			       // cancels the task.
			       mPDialog.setCancelable(true);
			       mPDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				       @Override
				       public void onCancel(DialogInterface dialog) {
					       // cancel(true) sets the flag that the read loop polls with isCancelled
					       // and interrupts the worker thread.
					       that.cancel(true);
				       }
				   }
				   );
		   }
	   }
	   );
   }
   
    @Override
    protected String doInBackground(String... sUrl) {
	    // These start as null so the finally block only closes what was actually opened.
	    InputStream input = null;
	    FileOutputStream output = null;
	    HttpURLConnection connection = null;
	    
	    try {
		        // Only the first argument passed to execute is used as the URL.
		        URL url = new URL(sUrl[0]);
		        connection = (HttpURLConnection) url.openConnection();
		        
		        if (headers != null && headers.length>0){
		        	// Headers are read in pairs, so with 5 entries ii takes the values 0 and 2,
		        	// two headers are set and entry 4 is ignored.
		        	for (int ii=0;ii<headers.length-1;ii+=2){
		        		connection.setRequestProperty(headers[ii],headers[ii+1]);
		        	}
		        }
			
		        connection.connect();

		        // expect HTTP 200 OK, so we don't mistakenly save error report
		        // instead of the file
		        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
		            // The returned text becomes the result string, which onPostExecute shows in an
		            // error toast.
		            connection.disconnect();
		            return "Server returned HTTP " + connection.getResponseCode()
			        + " " + connection.getResponseMessage();
		        }

		        // this will be useful to display download percentage
		        // might be -1: server did not report the length
		        int fileLength = connection.getContentLength();

		        // download the file
		        input = connection.getInputStream();
		        // Passing false truncates any existing file instead of appending to it.
		        output = new FileOutputStream(mTargetFile,false);

		        byte data[] = new byte[4096];
		        long total = 0;
		        int count;
		        while ((count = input.read(data)) != -1) {
		            // allow canceling with back button
		            if (isCancelled()) {
			            input.close();
			            // Returning from inside the try still runs the finally block; because the
			            // task is cancelled, AsyncTask calls onCancelled rather than
			            // onPostExecute.
			            return null;
			        }
		            total += count;
		            // publishing the progress....
		            if (fileLength > 0) // only if total length is known
			            publishProgress((int) (total * 100 / fileLength));
		            output.write(data, 0, count);
		            
		        }
	    } catch (Exception e) {
	        // Any failure, such as a malformed URL or an I/O error, is turned into its toString
	        // text as the result.
	        return e.toString();
	    } finally {
	        // Each close has its own try, so a failure closing the output still lets the input
	        // close and the connection disconnect.
	        try {
	            if (output != null)
		            output.close();
	        } catch (IOException ignored) {
	        }
	        try {
	            if (input != null)
		            input.close();
	        } catch (IOException ignored) {
	        }

	        if (connection != null)
	            connection.disconnect();
	    }
	    // A null result tells onPostExecute that the download finished.
	    return null;
    }
    
    @Override
    protected void onPreExecute() {
	super.onPreExecute();
	// take CPU lock to prevent CPU from going off if the user 
        // presses the power button during download
    	Activity a = BBAndroidGame.AndroidGame().GetActivity();
    	a.runOnUiThread(
	    	new Runnable() {
		    	public void run() {
		    		PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
			        // A partial wake lock keeps the CPU running while the screen may turn off; its
			        // tag is the anonymous Runnable's class name.
			        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,getClass().getName());
			        mWakeLock.acquire();
			        mPDialog.show();		    		
		    	}
	    	}
    	);
    }
    
	@Override
	protected void onProgressUpdate(Integer... progress) {
	    // if we get here, length is known, now set indeterminate to false
	    super.onProgressUpdate(progress);
	    // A final copy lets the Runnable read the published value later on the UI thread.
	    final Integer[] progressPtr=progress;
	    
	    Activity a = BBAndroidGame.AndroidGame().GetActivity();
	    a.runOnUiThread(
	    	new Runnable() {
		    	public void run() {
		    		// Published values are percentages from 0 to 100, so the maximum is fixed at
		    		// 100.
		    		mPDialog.setIndeterminate(false);
				    mPDialog.setMax(100);
				    mPDialog.setProgress(progressPtr[0]);
		    	}
		    }
	    );
	}

	@Override
    protected void onPostExecute(String result) {
	    // release the CPU lock, close the dialog and open the downloaded file
		final Dialog dialogPtr=mPDialog;
		mPDialog=null;
		final String resultPtr=result;
		final DownloadTask that=this;
	    Activity a=BBAndroidGame.AndroidGame().GetActivity();
	    a.runOnUiThread(
	    	new Runnable() {
		    	public void run() {
		    		Activity a=BBAndroidGame.AndroidGame().GetActivity();
		    		
		    		mWakeLock.release();
		    		TreebeardAndroidNativeTools.dismissDialogWithCheck(a,dialogPtr);
		    		if (a!=null){
		    			// Toasts and opening the file only happen while an activity exists and is
		    			// not finishing.
		    			if (!a.isFinishing()){
			    			if (resultPtr != null) {
							    // resultPtr holds either the HTTP status line or the exception
							    // text built in doInBackground.
							    Toast.makeText(mContext,"Download error: " + resultPtr,Toast.LENGTH_LONG).show();
							}
			    			else {
			    				Toast.makeText(mContext,"File Downloaded",Toast.LENGTH_SHORT).show();
			    				// Only a finished download is opened.
			    				OpenWithNative.ViewWithMime(mTargetFile.getAbsolutePath(),that.mime);
			    			}
			    		}
		    		}
		    	}
	    	}
	    );
	}

	@Override
	protected void onCancelled(String result) {
	    // release the CPU lock taken in onPreExecute; onPostExecute does not run for a cancelled task
	    mWakeLock.release();
	}
}
