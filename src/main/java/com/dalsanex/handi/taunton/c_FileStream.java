/*
 * Adapts a native BBFileStream to the c_Stream interface. The static opener maps append mode onto
 * an update-mode open followed by a seek to the end. The path constructor throws when opening
 * fails, and length, read and write go straight to the native stream.
 */
package com.dalsanex.handi.taunton;

class c_FileStream extends c_Stream {
    BBFileStream m__stream = null;

    c_FileStream() {
    }

    public final c_FileStream m_FileStream_new(BBFileStream t_stream) {
        super.m_Stream_new();
        this.m__stream = t_stream;
        return this;
    }

    /**
     * Returns null if the native open fails. For mode "a", the file is opened with "u" and the
     * position is moved to its length, so writes land after the existing data.
     */
    public static BBFileStream m_OpenStream(String t_path, String t_mode) {
        BBFileStream t_stream = new BBFileStream();
        if (!t_stream.Open(t_path, ((t_mode.compareTo("a") == 0) ? "u" : t_mode))) {
            return null;
        }
        if (t_mode.compareTo("a") == 0) {
            t_stream.Seek(t_stream.Length());
        }
        return t_stream;
    }

    public final c_FileStream m_FileStream_new2(String t_path, String t_mode) {
        super.m_Stream_new();
        this.m__stream = m_OpenStream(t_path, t_mode);
        if (this.m__stream == null) {
            // Turns a failed open into an exception carrying the path, so a constructed stream
            // always holds a native handle.
            throw new c_GeneralException().m_GeneralException_new("Failed to open stream '" + t_path + "'");
        }
        return this;
    }

    public final c_FileStream m_FileStream_new3() {
        super.m_Stream_new();
        return this;
    }

    /**
     * Can be called more than once; after the first call the handle is null and later calls return
     * at once.
     */
    public final void p_Close() {
        if (this.m__stream == null) {
            return;
        }
        this.m__stream.Close();
        this.m__stream = null;
    }

    /**
     * Length, read and write need an open handle; calling them after p_Close or on a stream from
     * m_FileStream_new3 dereferences null.
     */
    public final int p_Length() {
        return this.m__stream.Length();
    }

    public final int p_Read1(c_DataBuffer t_buf, int t_offset, int t_count) {
        return this.m__stream.Read(t_buf, t_offset, t_count);
    }

    public final int p_Write1(c_DataBuffer t_buf, int t_offset, int t_count) {
        return this.m__stream.Write(t_buf, t_offset, t_count);
    }
}
