/*
 * Reads and writes bytes through a window of a c_DataBuffer that starts at a fixed offset and runs
 * to the buffer's end. One position is shared by reads and writes, so mixing them moves the same
 * cursor.
 */
package com.dalsanex.handi.taunton;

/**
 * Stream over a c_DataBuffer from offset to its end.
 */
class c_DataStream extends c_Stream {
	c_DataBuffer m__buffer = null;
	int m__offset = 0;
	int m__length = 0;
	int m__position = 0;
	public final c_DataStream m_DataStream_new(c_DataBuffer t_buffer, int t_offset) {
		super.m_Stream_new();
		m__buffer = t_buffer;
		m__offset = t_offset;
		// The window length is fixed here, so a buffer resized later does not change it.
		m__length = t_buffer.Length() - t_offset;
		return this;
	}
	public final void p_Close() {
		if (m__buffer != null) {
			m__buffer = null;
			m__offset = 0;
			m__length = 0;
			m__position = 0;
		}
	}
	public final int p_Length() {
		return m__length;
	}
	public final int p_Read1(c_DataBuffer t_buf, int t_offset, int t_count) {
		// Clamps the count to the bytes left. For example, with length 10, position 8 and count 5,
		// only 2 bytes are copied and 2 is returned. At the end it copies 0 and returns 0.
		if (m__position + t_count > m__length) {
			t_count = m__length - m__position;
		}
		m__buffer.p_CopyBytes(m__offset + m__position, t_buf, t_offset, t_count);
		m__position += t_count;
		return t_count;
	}
	public final int p_Write1(c_DataBuffer t_buf, int t_offset, int t_count) {
		// Same clamp as p_Read1, so writes never grow the buffer.
		if (m__position + t_count > m__length) {
			t_count = m__length - m__position;
		}
		t_buf.p_CopyBytes(t_offset, m__buffer, m__offset + m__position, t_count);
		m__position += t_count;
		return t_count;
	}
}
