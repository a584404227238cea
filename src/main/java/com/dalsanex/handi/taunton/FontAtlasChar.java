/*
 * Holds one glyph's pixel region within a font atlas texture, together with the normalized texture
 * coordinates computed from that region.
 */
package com.dalsanex.handi.taunton;

class FontAtlasChar{
	FontAtlasChar(int code) {
		this.code=code;
	}
	
	void SetRegion(float textureWidth, float textureHeight,float x,float y,float width,float height){
		regionX=Math.round(x);
		regionY=Math.round(y);
		regionWidth=Math.round(width);
		regionHeight=Math.round(height);
		// Coordinates come from the rounded region. For example, x=63.6 in a 256-wide texture
		// rounds to 64, giving u1=0.25, and a width of 32 then gives u2=0.375.
		u1=regionX/textureWidth;
		v1=regionY/textureHeight;
		u2=u1+regionWidth/textureWidth;
		v2=v1+regionHeight/textureHeight;
	}
	
	int code=-1;
	int offset=0;

	float u1=0;
	float v1=0;
	float u2=0;
	float v2=0;
	
	int regionX=0;
	int regionY=0;
	int regionWidth=0;
	int regionHeight=0;
}
