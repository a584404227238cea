package com.dalsanex.handi.taunton;

class c_DataBuffer extends BBDataBuffer {
	public final c_DataBuffer m_DataBuffer_new(int t_length, boolean t_direct) {
		_New(t_length);
		return this;
	}
	/**
	 * Returns null when the file cannot be opened or read.
	 */
	public static c_DataBuffer m_Load(String t_path) {
		c_DataBuffer t_buf = new c_DataBuffer();
		if (t_buf._Load(t_path)) {
			return t_buf;
		}
		return null;
	}
	public final void p_CopyBytes(int t_address, c_DataBuffer t_dst, int t_dstaddress, int t_count) {
		CopyBytes(t_address, t_dst, t_dstaddress, t_count);
	}
	/**
	 * Writes the low 8 bits of bytes[offset..offset+count-1] from address on.
	 */
	public final void p_PokeBytes(int t_address, int[] t_bytes, int t_offset, int t_count) {
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			PokeByte(t_address + t_i, t_bytes[t_offset + t_i]);
		}
	}
}
