package com.dalsanex.handi.taunton;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Native byte buffer behind c_DataBuffer: a fixed-length byte array. PeekByte returns the signed
 * byte, as the brl native does, so callers mask with &255.
 */
class BBDataBuffer {
	byte[] _data;
	int _length;

	boolean _New(int length) {
		if (_data != null) return false;
		_data = new byte[length];
		_length = length;
		return true;
	}

	/**
	 * Reads the whole file through BBGame.OpenInputStream, so data/ paths come from the assets.
	 */
	boolean _Load(String path) {
		if (_data != null) return false;
		InputStream in = BBGame.Game().OpenInputStream(path);
		if (in == null) return false;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			int n;
			while ((n = in.read(chunk)) != -1) out.write(chunk, 0, n);
			_data = out.toByteArray();
			_length = _data.length;
			return true;
		} catch (java.io.IOException ex) {
			return false;
		} finally {
			try { in.close(); } catch (java.io.IOException ex) { }
		}
	}

	void Discard() {
		_data = null;
		_length = 0;
	}

	int Length() {
		return _length;
	}

	int PeekByte(int addr) {
		return _data[addr];
	}

	void PokeByte(int addr, int value) {
		_data[addr] = (byte) value;
	}

	/**
	 * System.arraycopy copes with overlapping ranges when dst is this buffer.
	 */
	void CopyBytes(int address, BBDataBuffer dst, int dstaddress, int count) {
		System.arraycopy(_data, address, dst._data, dstaddress, count);
	}
}
