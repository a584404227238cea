package com.dalsanex.handi.taunton;

import java.nio.charset.StandardCharsets;

/**
 * Base of the brl streams. Only Close, Length, Read and Write are left to subclasses. Strings
 * are written and read as UTF-8 when the encoding is "utf8", otherwise one byte per char.
 */
abstract class c_Stream {
	public final c_Stream m_Stream_new() {
		return this;
	}
	public abstract void p_Close();
	public abstract int p_Length();
	public abstract int p_Read1(c_DataBuffer t_buffer, int t_offset, int t_count);
	public abstract int p_Write1(c_DataBuffer t_buffer, int t_offset, int t_count);

	/**
	 * Loops until count bytes are read; a read that returns 0 or less throws.
	 */
	public final void p_ReadAll(c_DataBuffer t_buffer, int t_offset, int t_count) {
		while (t_count > 0) {
			int t_n = p_Read1(t_buffer, t_offset, t_count);
			if (t_n <= 0) {
				throw new c_GeneralException().m_GeneralException_new("Error reading from stream");
			}
			t_offset += t_n;
			t_count -= t_n;
		}
	}
	public final void p_WriteAll(c_DataBuffer t_buffer, int t_offset, int t_count) {
		while (t_count > 0) {
			int t_n = p_Write1(t_buffer, t_offset, t_count);
			if (t_n <= 0) {
				throw new c_GeneralException().m_GeneralException_new("Error writing to stream");
			}
			t_offset += t_n;
			t_count -= t_n;
		}
	}
	public final int p_WriteString1(String t_value, String t_encoding) {
		byte[] t_bytes = t_encoding.compareTo("utf8") == 0 ? t_value.getBytes(StandardCharsets.UTF_8) : t_value.getBytes(StandardCharsets.ISO_8859_1);
		c_DataBuffer t_buf = new c_DataBuffer().m_DataBuffer_new(t_bytes.length, false);
		System.arraycopy(t_bytes, 0, t_buf._data, 0, t_bytes.length);
		p_WriteAll(t_buf, 0, t_bytes.length);
		return t_bytes.length;
	}
	public final String p_ReadString1(int t_count, String t_encoding) {
		c_DataBuffer t_buf = new c_DataBuffer().m_DataBuffer_new(t_count, false);
		p_ReadAll(t_buf, 0, t_count);
		return new String(t_buf._data, 0, t_count, t_encoding.compareTo("utf8") == 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
	}
}
