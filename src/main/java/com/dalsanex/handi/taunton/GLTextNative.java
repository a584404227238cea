package com.dalsanex.handi.taunton;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Text in a font from the assets, drawn with a Paint through mojo's canvas, so no glyph atlas is
 * built: any character the font has can be drawn.
 */
class GLTextNative{
	/** Fonts already read from the assets, by asset path. */
	static final HashMap<String,Typeface> _typefaces=new HashMap<String,Typeface>();
	Paint _paint;

	/** The extra glyph codes only mattered to an atlas; the Paint draws every character. */
	void InitNative(int[] extraGlyphs){
		_paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.SUBPIXEL_TEXT_FLAG);
	}
	/**
	 * Loads the asset font (such as "fonts/X-Regular.ttf") at size pixels; false when the asset
	 * is missing. Padding only spaced out atlas cells.
	 */
	boolean LoadNative(String font,int size,int padding){
		_paint.setTextSize(size);
		Typeface t_face=_typefaces.get(font);
		if(t_face==null){
			try{
				t_face=Typeface.createFromAsset(BBAndroidGame.AndroidGame().GetActivity().getAssets(),font);
			}catch(RuntimeException ex){
				return false;
			}
			_typefaces.put(font,t_face);
		}
		_paint.setTypeface(t_face);
		return true;
	}
	/** Draws in the current colour and alpha; y is the top of the text line (ascent above the baseline). */
	void DrawNative(String text,float x,float y){
		c_GraphicsContext t_context=bb_graphics.g_context;
		_paint.setColor(t_context.m_paint.getColor());
		t_context.m_canvas.drawText(text,x,y-_paint.ascent(),_paint);
	}
	float GetTextWidthNative(String text){
		return _paint.measureText(text);
	}
	/** Nothing is held but the paint; the typeface stays shared. */
	void FreeNative(){
		_paint=null;
	}
}
