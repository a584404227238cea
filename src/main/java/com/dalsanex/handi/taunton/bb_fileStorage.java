package com.dalsanex.handi.taunton;

class bb_fileStorage {
    public static String g_FixedFilePath(String path) {
        return bb_data.g_FixDataPath("monkey://external/" + path);
    }

    public static int g_EraseDirectory(String dir) {
        try {
            return bb_filesystem.g_DeleteDir(g_FixedFilePath(dir), true) ? 1 : 0;
        } catch (c_CustomException e) {
            return 0;
        }
    }

    public static int g_WriteFile(String dir, String fileName, String text) {
        c_FileStream stream;
        try {
            // The directory is created first, before the stream is opened; then writing and
            // closing run outside the try block.
            bb_filesystem.g_CreateDir(g_FixedFilePath(dir), false);
            stream = new c_FileStream().m_FileStream_new2(g_FixedFilePath(dir + "/" + fileName), "w");
        } catch (c_CustomException e) {
            return 0;
        }
        if (stream == null) {
            return 0;
        }
        stream.p_WriteString1(text, "utf8");
        stream.p_Close();
        return 1;
    }

    public static String g_ReadFile(String dir, String fileName) {
        c_DataStream stream;
        try {
            String path = g_FixedFilePath(dir + "/" + fileName);
            // A file of size zero gives "" without loading any buffer.
            if (bb_filesystem.g_FileSize(path) != 0) {
                stream = new c_DataStream().m_DataStream_new(c_DataBuffer.m_Load(path), 0);
            } else {
                stream = null;
            }
            if (stream == null) {
                return "";
            }
            // The whole stream length is read as one UTF-8 string.
            return stream.p_ReadString1(stream.p_Length(), "utf8");
        } catch (c_CustomException e) {
            return "";
        }
    }

    public static int g_EraseFile(String dir, String fileName) {
        try {
            // Unlike the other methods, only the directory goes through g_FixedFilePath, and the
            // file name is appended afterwards.
            return bb_filesystem.g_DeleteFile(g_FixedFilePath(dir) + "/" + fileName) ? 1 : 0;
        } catch (c_CustomException e) {
            return 0;
        }
    }

    public static int g_CreateDirectory(String dir) {
        try {
            // The result is 1 when the directory is created, or when g_FileType reports 2 for the
            // path, so calling it again on an existing directory can still give 1.
            return bb_filesystem.g_CreateDir(g_FixedFilePath(dir), false) || bb_filesystem.g_FileType(g_FixedFilePath(dir)) == 2 ? 1 : 0;
        } catch (c_CustomException e) {
            return 0;
        }
    }

    public static int g_GetFileSize(String dir, String fileName) {
        String path = g_FixedFilePath(dir + "/" + fileName);
        try {
            return bb_filesystem.g_FileSize(path);
        } catch (c_CustomException e) {
            return 0;
        }
    }
}
