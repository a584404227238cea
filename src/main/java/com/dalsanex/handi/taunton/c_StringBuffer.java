/*
 * Accumulates text as UTF-8 bytes in a growable c_DataBuffer, with m_offset marking the end of the
 * used bytes and capacity growing in multiples of m_chunk. Push methods encode chars into the
 * shared scratch array m_temp, grow the buffer if needed, copy the bytes in at m_offset and record
 * the pushed range in m_lastAddedOffset and m_lastAddedBytes. Build decodes the used bytes back
 * into a String. ToLower, ToUpper and SearchAndReplaceBytes edit the bytes directly, the last
 * either in place or by rebuilding into a new buffer. A constructor with arguments must create the
 * buffer first, since pushes write nothing while m_buffer is null.
 */
package com.dalsanex.handi.taunton;

class c_StringBuffer {
	/**
	 * Byte capacity of m_buffer as last recorded; growth decisions compare against it.
	 */
	int m_capacity;
	/**
	 * Growth granularity in bytes, set to at least 64 by the constructors.
	 */
	int m_chunk;
	c_DataBuffer m_buffer;
	/**
	 * Count of used bytes, which is also the next write position.
	 */
	int m_offset;
	/**
	 * Start and size of the most recent push; PushEscaped runs its replacements over only this
	 * range.
	 */
	int m_lastAddedOffset;
	int m_lastAddedBytes;
	/**
	 * Scratch array shared by pushes, Build and the case methods; its contents are not kept
	 * between calls.
	 */
	int[] m_temp;
	/**
	 * Chars counted as pushed, one per UTF-16 unit, and returned by Length; byte edits do not
	 * change it.
	 */
	int m_charsTotal;
	/**
	 * Rounds t_required up to a multiple of m_chunk, e.g. 100 with chunk 64 gives ceil(1.5625)*64
	 * = 128.
	 */
	public final int p_CalculateCapacity(int t_required) {
		return (int)((float)Math.ceil((float)(t_required)/(float)(m_chunk))*(float)(m_chunk));
	}
	public final c_StringBuffer m_StringBuffer_new(int t_initialCapacity,int t_chunkSize) {
		this.m_capacity=t_initialCapacity;
		// m_capacity keeps the requested value while the buffer gets the rounded size.
		this.m_chunk=bb_math.g_Max(64,t_chunkSize);
		this.m_buffer=(new c_DataBuffer()).m_DataBuffer_new(p_CalculateCapacity(t_initialCapacity),false);
		return this;
	}
	public c_StringBuffer() {
		m_capacity=0;
		m_chunk=0;
		m_buffer=null;
		m_offset=0;
		m_lastAddedOffset=0;
		m_lastAddedBytes=0;
		m_temp=bb_std_lang.emptyIntArray;
		m_charsTotal=0;
	}
	/**
	 * Returns t_array unchanged when it is already long enough, otherwise an array of exactly
	 * t_required entries, resized from the old one only if t_keep; it never shrinks.
	 */
	public final int[] p_RequireArrayCapacity(int[] t_array,int t_required,boolean t_keep) {
		if(bb_std_lang.length(t_array)<t_required) {
			if(t_keep) {
				t_array=(int[])bb_std_lang.resize(t_array,t_required,int.class);
			}else{
				t_array=new int[t_required];
			}
		}
		return t_array;
	}
	// Encodes a 16-bit char as UTF-8 bytes into t_out, returns the byte count.
	public final int p_ReadBytesFromChar(int t_c,int[] t_out,int t_position) {
		if(t_c<128) {
			t_out[t_position]=t_c;
			return 1;
		}
		// E.g. 233 ('é') gives 192|3 = 195 and 128|41 = 169.
		if(t_c<2048) {
			t_out[t_position]=192 | t_c>>6;
			t_out[t_position+1]=128 | t_c & 63;
			return 2;
		}
		// Every other 16-bit value, surrogate halves included, takes three bytes, which is the
		// worst case callers size their arrays for.
		t_out[t_position]=224 | t_c>>12;
		t_out[t_position+1]=128 | (t_c>>6) & 63;
		t_out[t_position+2]=128 | t_c & 63;
		return 3;
	}
	/**
	 * Writes the bytes back to back from t_position and returns their total; t_array must hold up
	 * to three bytes per char.
	 */
	public final int p_ReadBytesFromString(String t_s,int t_offset,int t_length,int[] t_array,int t_position) {
		int t_total=0;
		for(int t_i=t_offset;t_i<t_offset+t_length;t_i=t_i+1) {
			t_total+=p_ReadBytesFromChar((int)(t_s.charAt(t_i))&65535,t_array,t_position+t_total);
		}
		return t_total;
	}
	/**
	 * Copies only the used bytes when growing and returns true only when it reallocated. E.g.
	 * offset 60 plus 10 with capacity 64 and chunk 64 needs 70, so 128 bytes are allocated.
	 */
	public final boolean p_ResizeFromOffset(int t_lengthToAdd) {
		if(t_lengthToAdd==0) {
			return false;
		}
		int t_requiredCap=m_offset+t_lengthToAdd;
		if(t_requiredCap>m_capacity) {
			int t_capacity=p_CalculateCapacity(t_requiredCap);
			c_DataBuffer t_newBuffer=(new c_DataBuffer()).m_DataBuffer_new(t_capacity,false);
			if(m_offset>0) {
				m_buffer.p_CopyBytes(0,t_newBuffer,0,m_offset);
			}
			m_buffer.Discard();
			m_buffer=t_newBuffer;
			m_capacity=t_capacity;
			return true;
		}
		return false;
	}
	/**
	 * A length of -1 means the rest of the string from t_offset, never negative. Returns the bytes
	 * written.
	 */
	public final int p_Push15(String t_string,int t_offset,int t_length) {
		if(t_length==-1) {
			t_length=bb_math.g_Max(0,t_string.length()-t_offset);
		}
		if(t_length!=0 && m_buffer!=null) {
			int t_written=0;
			// Sized for three bytes per char; old contents need not be kept.
			m_temp=p_RequireArrayCapacity(m_temp,t_length*3,false);
			t_written=p_ReadBytesFromString(t_string,t_offset,t_length,m_temp,0);
			// Recorded before m_offset advances so the range covers exactly the new bytes.
			m_lastAddedOffset=m_offset;
			m_lastAddedBytes=t_written;
			// Must run before PokeBytes, which writes at m_offset and needs the room.
			p_ResizeFromOffset(t_written);
			m_buffer.p_PokeBytes(m_offset,m_temp,0,t_written);
			m_offset+=t_written;
			// Counts UTF-16 units, not bytes, so Length and m_offset diverge for non-ASCII text.
			m_charsTotal+=t_length;
			return t_written;
		}
		// An empty or dropped push still sets the last-added range to zero bytes at the current
		// end.
		m_lastAddedOffset=m_offset;
		m_lastAddedBytes=0;
		return 0;
	}
	public final int p_Push9(String t_string) {
		return p_Push15(t_string,0,t_string.length());
	}
	public final c_StringBuffer m_StringBuffer_new2(String t_stringToFirstPush,int t_chunkSize) {
		m_capacity=p_CalculateCapacity(t_stringToFirstPush.length());
		// The chunk defaults to the string's length when t_chunkSize is -1, still at least 64.
		m_chunk=bb_math.g_Max(64,t_chunkSize==-1?t_stringToFirstPush.length():t_chunkSize);
		m_buffer=(new c_DataBuffer()).m_DataBuffer_new(m_capacity,false);
		p_Push9(t_stringToFirstPush);
		return this;
	}
	/**
	 * Encodes one 16-bit code with the same steps as Push15 and counts it as one char.
	 */
	public final int p_PushChar(int t_code) {
		if(m_buffer==null) {
			return 0;
		}
		int t_written=0;
		m_temp=p_RequireArrayCapacity(m_temp,3,false);
		t_written=p_ReadBytesFromChar(t_code,m_temp,0);
		m_lastAddedOffset=m_offset;
		m_lastAddedBytes=t_written;
		p_ResizeFromOffset(t_written);
		m_buffer.p_PokeBytes(m_offset,m_temp,0,t_written);
		m_offset+=t_written;
		m_charsTotal+=1;
		return t_written;
	}
	// Decodes one UTF-8 char at t_start into t_out, returns the bytes consumed.
	public final int p_ReadCharFromBuffer(int t_start,int[] t_out,int t_position) {
		int t_cs=m_buffer.PeekByte(t_start)&255;
		int t_sz=p_GetCharSizeFromByte(t_cs);
		if(t_sz==3) {
			int t_cs2=m_buffer.PeekByte(t_start+1);
			int t_cs3=m_buffer.PeekByte(t_start+2);
			t_out[t_position]=((t_cs&15)<<12)|((t_cs2&63)<<6)|(t_cs3&63);
			return 3;
		}
		if(t_sz==2) {
			int t_cs2=m_buffer.PeekByte(t_start+1);
			t_out[t_position]=((t_cs&31)<<6)|(t_cs2&63);
			return 2;
		}
		// Size 0, from a stray continuation byte or a four-byte lead, falls through here and
		// returns the raw byte as one char, so decoding always advances.
		t_out[t_position]=t_cs;
		return 1;
	}
	/**
	 * m_offset bounds the char count because each char takes at least one byte; e.g. bytes 97,
	 * 195, 169 decode to the two chars of "aé".
	 */
	public final String p_Build() {
		if(m_offset==0 || m_buffer==null) {
			return "";
		}
		m_temp=p_RequireArrayCapacity(m_temp,m_offset,false);
		int t_count=0;
		int t_pos=0;
		while(t_pos<m_offset) {
			t_pos+=p_ReadCharFromBuffer(t_pos,m_temp,t_count);
			t_count+=1;
		}
		// Only the first t_count entries become the String; the rest of m_temp may hold stale
		// values.
		return bb_std_lang.fromChars((int[])bb_std_lang.sliceArray(m_temp,0,t_count));
	}
	public final String p_ToString() {
		return p_Build();
	}
	/**
	 * Pushes only when the buffer already holds bytes, so nothing is added at the very start.
	 */
	public final int p_PushAfter(String t_string) {
		if(m_offset>0) {
			return p_Push9(t_string);
		}
		return 0;
	}
	public final int p_PushAfter1(String t_string,int t_offset,int t_length) {
		if(m_offset>0) {
			return p_Push15(t_string,t_offset,t_length);
		}
		return 0;
	}
	/**
	 * Lowers only single-byte chars that IsUpper accepts, adding 32 in place, and skips multi-byte
	 * chars whole. Returns how many bytes changed.
	 */
	public final int p_ToLower() {
		int t_count=0;
		m_temp=p_RequireArrayCapacity(m_temp,1,false);
		int t_written=0;
		int t_pos=0;
		while(t_pos<m_offset) {
			t_written=p_ReadCharFromBuffer(t_pos,m_temp,0);
			if(t_written==1 && bb_stringtools.g_IsUpper(m_temp[0])) {
				int[] t_chars=m_temp;
				int t_index=0;
				t_chars[t_index]=t_chars[t_index]+32;
				m_buffer.PokeByte(t_pos,m_temp[0]);
				t_count+=1;
			}
			// Advances by the decoded char's byte count.
			t_pos+=1+(t_written-1);
		}
		return t_count;
	}
	/**
	 * Once m_buffer is null, Push15 and PushChar write nothing.
	 */
	public final void p_Free() {
		if(m_buffer!=null) {
			m_buffer.Discard();
			m_buffer=null;
		}
		// m_offset and m_charsTotal are left as they are, but Build returns "" while m_buffer is
		// null.
		if(bb_std_lang.length(m_temp)!=0) {
			m_temp=new int[0];
		}
	}
	public final int p_Length() {
		return m_charsTotal;
	}
	/**
	 * Also stores each char's byte count in t_outCharBytes. Here t_length is the end index, so
	 * callers pass 0 and the string length.
	 */
	public final int p_ReadBytesAndCharSizeFromString(String t_s,int t_offset,int t_length,int[] t_array,int t_position,int[] t_outCharBytes,int t_charBytesPosition) {
		int t_total=0;
		for(int t_i=t_offset;t_i<t_length;t_i=t_i+1) {
			int t_bytes=p_ReadBytesFromChar((int)(t_s.charAt(t_i))&65535,t_array,t_position+t_total);
			t_total+=t_bytes;
			t_outCharBytes[t_charBytesPosition]=t_bytes;
			t_charBytesPosition+=1;
		}
		return t_total;
	}
	/**
	 * Buffer bytes are masked to 0–255 to match the values ReadBytesFromChar produces.
	 */
	public final boolean p_CompareBytesWithBuffer(int[] t_array,int t_arrayOffset,int t_length,int t_startingPosition) {
		if(t_length>m_offset) {
			return true;
		}
		for(int t_i=0;t_i<t_length;t_i=t_i+1) {
			if((m_buffer.PeekByte(t_startingPosition+t_i)&255)!=t_array[t_arrayOffset+t_i]) {
				return false;
			}
		}
		return true;
	}
	// Replaces search strings by their replacements in the byte range; same-length
	// replacements are written in place, others are collected and the buffer is rebuilt.
	// Returns the change in byte length.
	public final int p_SearchAndReplaceBytes(String[] t_search,String[] t_replace,int t_offset,int t_length) {
		int t_returnLengthDelta=0;
		boolean t_replaceAll=false;
		// A single replacement with a different number of searches maps every search to
		// t_replace[0].
		if(bb_std_lang.length(t_search)!=bb_std_lang.length(t_replace) && bb_std_lang.length(t_replace)==1) {
			t_replaceAll=true;
		}
		// Count mismatches other than the single-replacement case also make the call a no-op.
		if(m_offset==0 || t_offset>=m_offset || t_length==0 || (bb_std_lang.length(t_search)!=bb_std_lang.length(t_replace) && !t_replaceAll)) {
			return 0;
		}
		boolean t_match=true;
		// If every search string equals its replacement, nothing changes and 0 is returned.
		for(int t_i=0;t_i<bb_std_lang.length(t_search);t_i=t_i+1) {
			if(bb_std_lang.length(t_search)==bb_std_lang.length(t_replace)) {
				t_match=t_search[t_i].compareTo(t_replace[t_i])==0;
			}else{
				t_match=t_search[t_i].compareTo(t_replace[0])==0;
			}
			if(t_match==false) {
				break;
			}
		}
		if(t_match) {
			return 0;
		}
		int[] t_charSizes=new int[bb_std_lang.length(t_search)];
		int[] t_replaceCharSizes=new int[bb_std_lang.length(t_replace)];
		int[][] t_searchCharBytes=new int[bb_std_lang.length(t_search)][];
		int[][] t_replaceCharBytes=new int[bb_std_lang.length(t_replace)][];
		int[][] t_searchBytes=new int[bb_std_lang.length(t_search)][];
		int[][] t_replaceBytes=new int[bb_std_lang.length(t_replace)][];
		int[] t_searchBytesLen=new int[bb_std_lang.length(t_search)];
		int[] t_replaceBytesLen=new int[bb_std_lang.length(t_replace)];
		// Every search and replacement is encoded up front so matching and writing work on bytes.
		for(int t_i=0;t_i<bb_std_lang.length(t_search);t_i=t_i+1) {
			t_charSizes[t_i]=t_search[t_i].length();
			t_searchCharBytes[t_i]=new int[t_charSizes[t_i]];
			t_searchBytes[t_i]=new int[t_charSizes[t_i]*3];
			t_searchBytesLen[t_i]=p_ReadBytesAndCharSizeFromString(t_search[t_i],0,t_charSizes[t_i],t_searchBytes[t_i],0,t_searchCharBytes[t_i],0);
		}
		for(int t_i=0;t_i<bb_std_lang.length(t_replace);t_i=t_i+1) {
			t_replaceCharSizes[t_i]=t_replace[t_i].length();
			t_replaceCharBytes[t_i]=new int[t_replaceCharSizes[t_i]];
			t_replaceBytes[t_i]=new int[t_replaceCharSizes[t_i]*3];
			t_replaceBytesLen[t_i]=p_ReadBytesAndCharSizeFromString(t_replace[t_i],0,t_replaceCharSizes[t_i],t_replaceBytes[t_i],0,t_replaceCharBytes[t_i],0);
		}
		int t_searchIndex=0;
		int t_replaceIndex=0;
		int t_charSize=0;
		boolean t_foundMatch=false;
		int t_pos=t_offset;
		// Scanning stops at the used end even if t_offset+t_length runs past it.
		int t_end=bb_math.g_Min(m_offset,t_offset+t_length);
		int t_matchCount=0;
		int t_matchChunkSize=512;
		int t_matchChunkSize1=bb_math.g_Max(3,t_matchChunkSize);
		// Triples of (position, search index, replace index)
		int[] t_matches=new int[t_matchChunkSize1];
		while(t_pos<t_end) {
			t_charSize=p_GetCharSizeFromByte(m_buffer.PeekByte(t_pos));
			t_foundMatch=false;
			// Searches are tried in array order and the first match wins.
			for(int t_i=0;t_i<bb_std_lang.length(t_search);t_i=t_i+1) {
				// An empty search string never matches. As a cheap filter, the sequence length of the
				// current lead byte must equal the encoded size of the search string's first char.
				// The match must also end by t_end.
				if(t_searchBytesLen[t_i]!=0 && t_charSize==t_searchCharBytes[t_i][0] && t_pos+t_searchBytesLen[t_i]<=t_end) {
					if(p_CompareBytesWithBuffer(t_searchBytes[t_i],0,t_searchBytesLen[t_i],t_pos)) {
						t_searchIndex=t_i;
						if(!t_replaceAll) {
							t_replaceIndex=t_i;
						}else{
							t_replaceIndex=0;
						}
						// Equal byte lengths are overwritten at once; no later byte moves, so
						// positions recorded for later matches stay valid.
						if(t_searchBytesLen[t_searchIndex]==t_replaceBytesLen[t_replaceIndex]) {
							for(int t_n=0;t_n<t_replaceBytesLen[t_replaceIndex];t_n=t_n+1) {
								m_buffer.PokeByte(t_pos+t_n,t_replaceBytes[t_replaceIndex][t_n]);
							}
						}else{
							// Used here only as a flag that a rebuild is needed; the real delta is
							// computed after it.
							t_returnLengthDelta+=1;
							// Grows the triple array by another 512 ints when fewer than three
							// slots are free.
							if(t_matchCount+3>bb_std_lang.length(t_matches)) {
								t_matches=(int[])bb_std_lang.resize(t_matches,bb_std_lang.length(t_matches)+t_matchChunkSize1,int.class);
							}
							t_matches[t_matchCount]=t_pos;
							t_matchCount+=1;
							t_matches[t_matchCount]=t_searchIndex;
							t_matchCount+=1;
							t_matches[t_matchCount]=t_replaceIndex;
							t_matchCount+=1;
						}
						t_foundMatch=true;
						// Skips past the matched bytes so replaced text is never rescanned.
						t_pos+=t_searchBytesLen[t_searchIndex];
						break;
					}
				}
			}
			if(t_foundMatch==false) {
				t_pos+=t_charSize;
			}
		}
		if(t_returnLengthDelta>0) {
			c_DataBuffer t_oldBuffer=m_buffer;
			// E.g. "a&b" with "&" replaced by "&amp;" records one match at 1, so the needed size
			// is 3-1+5 = 7.
			int t_neededCapacity=m_offset;
			for(int t_i=0;t_i<t_matchCount;t_i=t_i+3) {
				t_neededCapacity=t_neededCapacity-t_searchBytesLen[t_matches[t_i+1]]+t_replaceBytesLen[t_matches[t_i+2]];
			}
			int t_capacity=p_CalculateCapacity(t_neededCapacity);
			m_buffer=(new c_DataBuffer()).m_DataBuffer_new(t_capacity,false);
			int t_oldPos=0;
			int t_newPos=0;
			// Copies the untouched bytes before each match from the old buffer, then the
			// replacement, then resumes after the match; the example writes "a", "&amp;", then
			// "b".
			for(int t_i=0;t_i<t_matchCount;t_i=t_i+3) {
				int t_mposition=t_matches[t_i];
				int t_msearchIndex=t_matches[t_i+1];
				int t_mreplaceIndex=t_matches[t_i+2];
				if(t_oldPos<t_mposition) {
					int t_j=t_mposition-t_oldPos;
					for(int t_x=0;t_x<t_j;t_x=t_x+1) {
						m_buffer.PokeByte(t_newPos,t_oldBuffer.PeekByte(t_oldPos+t_x));
						t_newPos+=1;
					}
				}
				for(int t_n=0;t_n<t_replaceBytesLen[t_mreplaceIndex];t_n=t_n+1) {
					m_buffer.PokeByte(t_newPos,t_replaceBytes[t_mreplaceIndex][t_n]);
					t_newPos+=1;
				}
				t_oldPos=t_mposition+t_searchBytesLen[t_msearchIndex];
			}
			// Copies the tail after the last match, including bytes beyond the scanned range.
			if(t_oldPos<m_offset) {
				int t_j=m_offset-t_oldPos;
				for(int t_i=0;t_i<t_j;t_i=t_i+1) {
					m_buffer.PokeByte(t_newPos,t_oldBuffer.PeekByte(t_oldPos+t_i));
					t_newPos+=1;
				}
			}
			t_oldBuffer.Discard();
			m_capacity=m_buffer.Length();
			int t_oldOffset=m_offset;
			m_offset=t_newPos;
			// For the example this is 7-3 = 4; it stays 0 when only same-length replacements
			// happened.
			t_returnLengthDelta=m_offset-t_oldOffset;
		}
		return t_returnLengthDelta;
	}
	// Byte count of the UTF-8 sequence starting with t_byte; 0 for continuation or unsupported bytes.
	public final int p_GetCharSizeFromByte(int t_byte) {
		if((t_byte & 128)!=0) {
			if((t_byte & 224)==192) {
				return 2;
			}
			if((t_byte & 240)==224) {
				return 3;
			}
			return 0;
		}
		return 1;
	}
	/**
	 * Pushes only when bytes are already present; returns 0 otherwise.
	 */
	public final int p_PushCharAfter(int t_code) {
		if(m_offset>0) {
			return p_PushChar(t_code);
		}
		return 0;
	}
	/**
	 * Replacements run over just the bytes this push added, leaving earlier content untouched.
	 * Returns the pushed bytes plus the byte-length change.
	 */
	public final int p_PushEscaped(String t_string,String[] t_escapeCodes,String[] t_escapeReplacements) {
		int t_pushed=p_Push15(t_string,0,t_string.length());
		if(t_pushed!=0) {
			t_pushed+=p_SearchAndReplaceBytes(t_escapeCodes,t_escapeReplacements,m_lastAddedOffset,m_lastAddedBytes);
		}
		return t_pushed;
	}
	/**
	 * Wraps the single code in a one-element array.
	 */
	public final int p_PushEscaped1(String t_string,String t_escapeCode,String[] t_escapeReplacements) {
		return p_PushEscaped(t_string,new String[]{t_escapeCode},t_escapeReplacements);
	}
	/**
	 * One replacement for several codes uses the map-all-to-one mode.
	 */
	public final int p_PushEscaped2(String t_string,String[] t_escapeCodes,String t_escapeReplacement) {
		return p_PushEscaped(t_string,t_escapeCodes,new String[]{t_escapeReplacement});
	}
	public final int p_PushEscaped3(String t_string,String t_escapeCode,String t_escapeReplacement) {
		return p_PushEscaped(t_string,new String[]{t_escapeCode},new String[]{t_escapeReplacement});
	}
	/**
	 * Keeps the buffer and capacity; old bytes are ignored by Build and overwritten by later
	 * pushes.
	 */
	public final void p_Clear() {
		m_offset=0;
		m_charsTotal=0;
	}
	/**
	 * Returns the built text and empties the buffer for reuse.
	 */
	public final String p_Pop() {
		String t_out=p_Build();
		p_Clear();
		return t_out;
	}
	/**
	 * Works across all used bytes; the length change is discarded.
	 */
	public final void p_Replace(String t_search,String t_replace) {
		p_SearchAndReplaceBytes(new String[]{t_search},new String[]{t_replace},0,m_offset);
	}
	public final void p_Replace1(String[] t_search,String t_replace) {
		p_SearchAndReplaceBytes(t_search,new String[]{t_replace},0,m_offset);
	}
	/**
	 * Does nothing unless t_replace has exactly one element, since one search with several
	 * replacements fails the count check.
	 */
	public final void p_Replace2(String t_search,String[] t_replace) {
		p_SearchAndReplaceBytes(new String[]{t_search},t_replace,0,m_offset);
	}
	public final void p_Replace3(String[] t_search,String[] t_replace) {
		p_SearchAndReplaceBytes(t_search,t_replace,0,m_offset);
	}
	/**
	 * Subtracts 32 from single-byte chars that IsLower accepts, in place.
	 */
	public final int p_ToUpper() {
		int t_count=0;
		m_temp=p_RequireArrayCapacity(m_temp,1,false);
		int t_written=0;
		int t_pos=0;
		while(t_pos<m_offset) {
			t_written=p_ReadCharFromBuffer(t_pos,m_temp,0);
			if(t_written==1 && bb_stringtools.g_IsLower(m_temp[0])) {
				int[] t_chars=m_temp;
				int t_index=0;
				t_chars[t_index]=t_chars[t_index]-32;
				m_buffer.PokeByte(t_pos,m_temp[0]);
				t_count+=1;
			}
			t_pos+=1+(t_written-1);
		}
		return t_count;
	}
	/**
	 * Reallocates to the used size, or that size rounded up to m_chunk, only when this is below
	 * the recorded capacity, copying the used bytes over.
	 */
	public final void p_Shrink1(boolean t_roundToChunk) {
		int t_targetCapacity=0;
		if(t_roundToChunk) {
			t_targetCapacity=p_CalculateCapacity(m_offset);
		}else{
			t_targetCapacity=m_offset;
		}
		if(t_targetCapacity<m_capacity) {
			c_DataBuffer t_nb=(new c_DataBuffer()).m_DataBuffer_new(t_targetCapacity,false);
			if(m_offset>0) {
				m_buffer.p_CopyBytes(0,t_nb,0,m_offset);
			}
			m_buffer.Discard();
			m_buffer=t_nb;
			m_capacity=m_offset;
		}
	}
}
