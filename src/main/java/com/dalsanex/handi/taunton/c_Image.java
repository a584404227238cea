package com.dalsanex.handi.taunton;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * An image loaded by bb_graphics.g_LoadImage: a bitmap holding m_frames frames side by side.
 * The handle is the top-left corner.
 */
class c_Image{
	static int m_DefaultFlags=0;
	Bitmap m_bitmap=null;
	int m_frames=1;
	int m_width=0;
	int m_height=0;
	int m_flags=0;
	public final c_Image m_Image_new(Bitmap t_bitmap,int t_frames,int t_flags){
		this.m_bitmap=t_bitmap;
		this.m_frames=t_frames>1 ? t_frames : 1;
		this.m_width=t_bitmap.getWidth()/m_frames;
		this.m_height=t_bitmap.getHeight();
		this.m_flags=t_flags;
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	/** Frees the bitmap; the image cannot be drawn afterwards. */
	public final int p_Discard(){
		if(m_bitmap!=null){
			m_bitmap.recycle();
			m_bitmap=null;
		}
		return 0;
	}
	/** Draws frame t_frame with its top-left corner at (t_x,t_y). */
	public final void p_DrawFrame(Canvas t_canvas,Paint t_paint,float t_x,float t_y,int t_frame){
		int t_sx=t_frame*m_width;
		t_canvas.drawBitmap(m_bitmap,new Rect(t_sx,0,t_sx+m_width,m_height),new RectF(t_x,t_y,t_x+m_width,t_y+m_height),t_paint);
	}
}
