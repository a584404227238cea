package com.dalsanex.handi.taunton;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File stream on a RandomAccessFile. Mode "r" reads, "w" truncates and writes, "u" reads and
 * writes keeping the contents. Cerberus/monkey paths go through BBGame.PathToFilePath.
 */
class BBFileStream extends BBStream {
	RandomAccessFile _stream;

	boolean Open(String path, String mode) {
		if (_stream != null) return false;
		String fmode;
		if (mode.equals("r")) {
			fmode = "r";
		} else if (mode.equals("w") || mode.equals("u")) {
			fmode = "rw";
		} else {
			return false;
		}
		path = BBGame.Game().PathToFilePath(path);
		if (path.length() == 0) return false;
		try {
			_stream = new RandomAccessFile(path, fmode);
			if (mode.equals("w")) _stream.setLength(0);
			return true;
		} catch (IOException ex) {
			_stream = null;
			return false;
		}
	}

	@Override
	int Length() {
		try {
			return (int) _stream.length();
		} catch (IOException ex) {
			return 0;
		}
	}

	@Override
	void Close() {
		if (_stream == null) return;
		try {
			_stream.close();
		} catch (IOException ex) {
		}
		_stream = null;
	}

	@Override
	int Seek(int position) {
		try {
			_stream.seek(position);
			return (int) _stream.getFilePointer();
		} catch (IOException ex) {
			return 0;
		}
	}

	/**
	 * Returns the bytes read, 0 at the end of the file or on error.
	 */
	@Override
	int Read(BBDataBuffer buffer, int offset, int count) {
		try {
			int n = _stream.read(buffer._data, offset, count);
			return n > 0 ? n : 0;
		} catch (IOException ex) {
			return 0;
		}
	}

	@Override
	int Write(BBDataBuffer buffer, int offset, int count) {
		try {
			_stream.write(buffer._data, offset, count);
			return count;
		} catch (IOException ex) {
			return 0;
		}
	}
}
