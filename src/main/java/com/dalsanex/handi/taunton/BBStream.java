/*
 * Base stream type whose length, position, end flag, seek, read and write each return 0, and whose
 * close does nothing.
 */
package com.dalsanex.handi.taunton;

class BBStream extends Object
{
	int Length( ) {
		return 0;
	}
	
	int Position( ) {
		return 0;
	}
	
	int Eof( ) {
		return 0;
	}
	
	void Close( ) {
	}
	
	int Seek( int p ) {
		return 0;
	}
	
	int Read( BBDataBuffer buffer,int offset,int count ) {
		return 0;
	}
	
	int Write( BBDataBuffer buffer,int offset,int count ) {
		return 0;
	}
}
