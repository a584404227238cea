package com.dalsanex.handi.taunton;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

/**
 * mojo's drawing state: the canvas of the frame being rendered (null outside OnRender), the
 * current colour (0..255 per channel) and alpha (0..1), and the paints that carry them.
 */
class c_GraphicsContext{
	Canvas m_canvas=null;
	float m_color_r=255.0f;
	float m_color_g=255.0f;
	float m_color_b=255.0f;
	float m_alpha=1.0f;
	boolean m_dirty=true;
	/** Shapes and text: the current colour at the current alpha. */
	Paint m_paint=null;
	/** Images: the current alpha, and the current colour as a tint (none for white). */
	Paint m_imagePaint=null;
	public final c_GraphicsContext m_GraphicsContext_new(){
		m_paint=new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setStyle(Paint.Style.FILL);
		m_paint.setStrokeWidth(1.0f);
		// MOJO_IMAGE_FILTERING_ENABLED=1: scaled images are smoothed.
		m_imagePaint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		return this;
	}
	static int m_Channel(float t_v){
		return t_v<=0.0f ? 0 : (t_v>=255.0f ? 255 : (int)(t_v+0.5f));
	}
	/** Brings both paints in line with the colour and alpha set since the last draw. */
	public final int p_Validate(){
		if(!m_dirty){
			return 0;
		}
		int t_r=m_Channel(m_color_r);
		int t_g=m_Channel(m_color_g);
		int t_b=m_Channel(m_color_b);
		int t_a=m_Channel(m_alpha*255.0f);
		m_paint.setColor(Color.argb(t_a,t_r,t_g,t_b));
		m_imagePaint.setAlpha(t_a);
		m_imagePaint.setColorFilter((t_r&t_g&t_b)==255 ? null : new LightingColorFilter(Color.rgb(t_r,t_g,t_b),0));
		m_dirty=false;
		return 0;
	}
}
