package com.dalsanex.handi.taunton;

class bb_fileStorage {
    public static String g_FixedFilePath(String str) {
        return bb_data.g_FixDataPath("monkey://external/" + str);
    }

    /**
     * Reports failure as 0 instead of throwing; the true flag asks for recursive deletion.
     */
    public static int g_EraseDirectory(String str) {
        try {
            return bb_filesystem.g_DeleteDir(g_FixedFilePath(str), true) ? 1 : 0;
        } catch (c_CustomException e) {
            return 0;
        }
    }

    /**
     * Returns 0 if creating the folder or opening the file throws, or if no stream comes back.
     * Errors while writing or closing are not caught here.
     */
    public static int g_WriteFile(String str, String str2, String str3) {
        c_FileStream stream;
        try {
            bb_filesystem.g_CreateDir(g_FixedFilePath(str), false);
            stream = new c_FileStream().m_FileStream_new2(g_FixedFilePath(str + "/" + str2), "w");
        } catch (c_CustomException e) {
            return 0;
        }
        if (stream == null) {
            return 0;
        }
        stream.p_WriteString1(str3, "utf8");
        stream.p_Close();
        return 1;
    }

    public static String g_ReadFile(String str, String str2) {
        c_DataStream stream;
        try {
            String path = g_FixedFilePath(str + "/" + str2);
            // A zero-size file returns "" without loading anything; otherwise the whole buffer is
            // read as UTF-8.
            if (bb_filesystem.g_FileSize(path) != 0) {
                stream = new c_DataStream().m_DataStream_new(c_DataBuffer.m_Load(path), 0);
            } else {
                stream = null;
            }
            if (stream == null) {
                return "";
            }
            return stream.p_ReadString1(stream.p_Length(), "utf8");
        } catch (c_CustomException e) {
            return "";
        }
    }

    public static int g_EraseFile(String str, String str2) {
        try {
            return bb_filesystem.g_DeleteFile(g_FixedFilePath(str) + "/" + str2) ? 1 : 0;
        } catch (c_CustomException e) {
            return 0;
        }
    }

    public static int g_CreateDirectory(String str) {
        try {
            return bb_filesystem.g_CreateDir(g_FixedFilePath(str), false) || bb_filesystem.g_FileType(g_FixedFilePath(str)) == 2 ? 1 : 0;
        } catch (c_CustomException e) {
            return 0;
        }
    }

    /**
     * A 0 result can mean either an empty file or a caught exception.
     */
    public static int g_GetFileSize(String str, String str2) {
        String path = g_FixedFilePath(str + "/" + str2);
        try {
            return bb_filesystem.g_FileSize(path);
        } catch (c_CustomException e) {
            return 0;
        }
    }
}
