package com.dalsanex.handi.taunton;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

import java.io.IOException;
import java.io.InputStream;

/**
 * mojo.graphics drawn with android.graphics.Canvas into the frame bitmap of the game view.
 * Drawing works only between g_BeginRender and g_EndRender, that is inside OnRender.
 */
class bb_graphics{
	static c_GraphicsContext g_context=new c_GraphicsContext().m_GraphicsContext_new();
	/** Starts a frame on the game's frame bitmap with white, opaque drawing. */
	public static int g_BeginRender(){
		g_context.m_canvas=BBAndroidGame.AndroidGame().FrameCanvas();
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		return 0;
	}
	public static int g_EndRender(){
		g_context.m_canvas=null;
		return 0;
	}
	public static c_GraphicsContext g_GetGraphicsContext(){
		return g_context;
	}
	/** Data paths (or paths with no scheme) load from the assets; null when it cannot load. */
	public static c_Image g_LoadImage(String r_path,int r_frameCount,int r_flags){
		InputStream t_in=BBGame.Game().OpenInputStream(r_path);
		if(t_in==null){
			return null;
		}
		Bitmap t_bitmap;
		try{
			t_bitmap=BitmapFactory.decodeStream(t_in);
		}finally{
			try{ t_in.close(); }catch(IOException ex){}
		}
		if(t_bitmap==null){
			return null;
		}
		return new c_Image().m_Image_new(t_bitmap,r_frameCount,r_flags);
	}
	/** Fills the whole frame with an opaque colour. */
	public static int g_Cls(float r_r,float r_g,float r_b){
		g_context.m_canvas.drawColor(Color.rgb(c_GraphicsContext.m_Channel(r_r),c_GraphicsContext.m_Channel(r_g),c_GraphicsContext.m_Channel(r_b)));
		return 0;
	}
	public static int g_SetColor(float r_r,float r_g,float r_b){
		g_context.m_color_r=r_r;
		g_context.m_color_g=r_g;
		g_context.m_color_b=r_b;
		g_context.m_dirty=true;
		return 0;
	}
	/** The same colour change as g_SetColor. */
	public static int g_SetColor2(float r_r,float r_g,float r_b){
		return g_SetColor(r_r,r_g,r_b);
	}
	public static float[] g_GetColor(){
		return new float[]{g_context.m_color_r,g_context.m_color_g,g_context.m_color_b};
	}
	public static int g_SetAlpha(float r_alpha){
		g_context.m_alpha=r_alpha;
		g_context.m_dirty=true;
		return 0;
	}
	public static int g_DrawRect(float r_x,float r_y,float r_w,float r_h){
		g_context.p_Validate();
		g_context.m_canvas.drawRect(r_x,r_y,r_x+r_w,r_y+r_h,g_context.m_paint);
		return 0;
	}
	/** A 1 px line; whole-number ends fall on pixel centres, so it covers one row or column. */
	public static int g_DrawLine(float r_x1,float r_y1,float r_x2,float r_y2){
		g_context.p_Validate();
		g_context.m_canvas.drawLine(r_x1+0.5f,r_y1+0.5f,r_x2+0.5f,r_y2+0.5f,g_context.m_paint);
		return 0;
	}
	/** A filled circle; a negative radius draws the same circle. */
	public static int g_DrawCircle(float r_x,float r_y,float r_r){
		g_context.p_Validate();
		g_context.m_canvas.drawCircle(r_x,r_y,Math.abs(r_r),g_context.m_paint);
		return 0;
	}
	/** A filled ellipse centred on (x,y) with radii xr and yr. */
	public static int g_DrawEllipse(float r_x,float r_y,float r_xr,float r_yr){
		g_context.p_Validate();
		float t_xr=Math.abs(r_xr);
		float t_yr=Math.abs(r_yr);
		g_context.m_canvas.drawOval(r_x-t_xr,r_y-t_yr,r_x+t_xr,r_y+t_yr,g_context.m_paint);
		return 0;
	}
	/** The single pixel whose top-left corner is (x,y). */
	public static int g_DrawPoint(float r_x,float r_y){
		g_context.p_Validate();
		g_context.m_canvas.drawRect(r_x,r_y,r_x+1.0f,r_y+1.0f,g_context.m_paint);
		return 0;
	}
	/** A filled polygon from x,y pairs. */
	public static int g_DrawPoly(float[] r_verts){
		g_context.p_Validate();
		Path t_path=new Path();
		t_path.moveTo(r_verts[0],r_verts[1]);
		for(int t_i=2;t_i+1<r_verts.length;t_i+=2){
			t_path.lineTo(r_verts[t_i],r_verts[t_i+1]);
		}
		t_path.close();
		g_context.m_canvas.drawPath(t_path,g_context.m_paint);
		return 0;
	}
	/** The image tinted by the current colour at the current alpha, top-left at (x,y). */
	public static int g_DrawImage(c_Image r_image,float r_x,float r_y,int r_frame){
		g_context.p_Validate();
		r_image.p_DrawFrame(g_context.m_canvas,g_context.m_imagePaint,r_x,r_y,r_frame);
		return 0;
	}
	/** As g_DrawImage, rotated by rotation degrees (anticlockwise) and scaled about (x,y). */
	public static int g_DrawImage2(c_Image r_image,float r_x,float r_y,float r_rotation,float r_scaleX,float r_scaleY,int r_frame){
		g_context.p_Validate();
		Canvas t_canvas=g_context.m_canvas;
		t_canvas.save();
		t_canvas.translate(r_x,r_y);
		t_canvas.rotate(-r_rotation);
		t_canvas.scale(r_scaleX,r_scaleY);
		r_image.p_DrawFrame(t_canvas,g_context.m_imagePaint,0.0f,0.0f,r_frame);
		t_canvas.restore();
		return 0;
	}
}
