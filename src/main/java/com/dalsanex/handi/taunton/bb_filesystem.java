/*
 * Wraps BBFileSystem calls so each path passes through BBFileSystem.FixPath and then g_CleanPath.
 * Recursive g_DeleteDir walks a tree depth-first, deleting files and then each emptied directory,
 * and recursive g_CreateDir splits a path on "/" and creates each missing level in turn. Both
 * branch on g_FileType, where 0 means nothing is there and 2 means a directory.
 */
package com.dalsanex.handi.taunton;

class bb_filesystem {
    // Functions :
    public static String g_FixPath(String path) {
        return bb_filepath.g_CleanPath(BBFileSystem.FixPath(path));
    }

    public static boolean g_BBDeleteDir(String path) {
        return BBFileSystem.DeleteDir(g_FixPath(path));
    }

    public static int g_FileType(String path) {
        return BBFileSystem.FileType(g_FixPath(path));
    }

    public static String[] g_BBLoadDir(String path) {
        return BBFileSystem.LoadDir(g_FixPath(path));
    }

    public static boolean g_DeleteFile(String path) {
        return BBFileSystem.DeleteFile(g_FixPath(path));
    }

    public static boolean g_DeleteDir(String path, boolean recursive) {
        if (!recursive) {
            return g_BBDeleteDir(g_FixPath(path));
        }

        // Type 0 counts as success since nothing is there, type 1 fails, and any other type is
        // listed as a directory.
        int typ = g_FileType(path);

        if (typ == 0) {
            return true;
        }

        if (typ == 1) {
            return false;
        }

        String[] files = g_BBLoadDir(g_FixPath(path));
        int files_i = 0;

        while (files_i < bb_std_lang.length(files)) {
            String f = files[files_i];
            files_i = files_i + 1;

            // The "." and ".." entries are skipped so the walk stays inside this directory.
            if (f.compareTo(".") != 0 && f.compareTo("..") != 0) {
                String subPath = bb_filepath.g_JoinPaths(path, f);

                if (g_FileType(subPath) == 2) {
                    // The first failure returns false at once; entries already removed stay
                    // removed.
                    if (!g_DeleteDir(subPath, true)) {
                        return false;
                    }

                    continue;
                }

                if (!g_DeleteFile(bb_filepath.g_JoinPaths(path, f))) {
                    return false;
                }
            }
        }

        // Once its contents are gone, the directory itself is removed with a non-recursive call.
        return g_DeleteDir(path, false);
    }

    public static boolean g_CreateDir(String path, boolean recursive) {
        if (!recursive) {
            return BBFileSystem.CreateDir(g_FixPath(path));
        }

        if (g_FileType(path) == 2) {
            return true;
        }

        path = bb_filepath.g_CleanPath(g_FixPath(path));

        String p = "";
        String[] dirs = bb_std_lang.split(path, "/");

        int firstDir = 0;

        // A leading empty element marks a rooted path, so "/a/b" splits to "", "a", "b" and builds
        // "/a" then "/a/b".
        if (bb_std_lang.length(dirs) > 0 && dirs[0].length() == 0) {
            p = "/";
            firstDir = 1;
            if (bb_std_lang.length(dirs) == 1) {
                return true;
            }
        } else if (bb_std_lang.length(dirs) > 0 && dirs[0].endsWith(":")) {
            if (dirs[0].length() == 1) {
                return false;
            }

            p = dirs[0];
            firstDir = 1;
        }

        if (bb_std_lang.length(dirs) > 0 && dirs[bb_std_lang.length(dirs) - 1].length() == 0) {
            dirs = bb_std_lang.resize(dirs, bb_std_lang.length(dirs) - 1);
        }

        if (bb_std_lang.length(dirs) == 0 || (bb_std_lang.length(dirs) == 1 && dirs[0].length() == 0)) {
            return false;
        }

        for (int i = firstDir; i < bb_std_lang.length(dirs); i = i + 1) {

            String d = dirs[i];
            if (d.length() == 0 && (i > 2 || bb_std_lang.length(dirs) == 2)) {
                return false;
            }

            p = bb_filepath.g_JoinPaths(p, d);
            // The CreateDir result is not read; success is judged by the type check below, which
            // also fails when a file already sits at that path.
            if (g_FileType(p) == 0) {
                BBFileSystem.CreateDir(p);
            }

            if (g_FileType(p) != 2) {
                return false;
            }
        }

        return true;
    }

    public static int g_FileSize(String path) {
        return BBFileSystem.FileSize(g_FixPath(path));
    }

    public static String g_RealPath(String path) {
        return bb_filepath.g_CleanPath(BBFileSystem.RealPath(g_FixPath(path)));
    }
}
