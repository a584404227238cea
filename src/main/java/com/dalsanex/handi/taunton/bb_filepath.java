/*
 * Normalizes path strings and joins them. g_CleanPath turns backslashes into forward slashes and
 * hands the result to g_TrimSlashes, which trims whitespace, keeps one leading separator and drops
 * trailing ones. g_JoinPaths cleans both parts and glues them with one slash, and the numbered
 * variants fold it left over three to six parts.
 */
package com.dalsanex.handi.taunton;

class bb_filepath {
    /**
     * A leading run of separators collapses to its first character and a trailing run is dropped:
     * "//a/b//" has two in front and two at the end, giving "/" plus "a/b".
     */
    public static String g_TrimSlashes(String str) {

        str = str.trim();

        if (str.length() == 0 || str.compareTo("/") == 0 || str.compareTo("\\") == 0 || str.length() == 1) {
            return str;
        }

        boolean trimFront = false;
        boolean trimEnd = false;
        String leadingChar = "";
        int trimFrontCount = 0;
        int trimEndCount = str.length();

        for (int i = 0; i < str.length(); i = i + 1) {
            String chr = String.valueOf(str.charAt(i));

            if (trimFront == false) {
                if (chr.compareTo("/") == 0 || chr.compareTo("\\") == 0) {
                    trimFrontCount = trimFrontCount + 1;
                    trimFront = true;
                    leadingChar = chr;
                } else {
                    break;
                }
            } else {
                if (chr.compareTo("/") == 0 || chr.compareTo("\\") == 0) {
                    trimFrontCount = trimFrontCount + 1;
                } else {
                    break;
                }
            }
        }

        // Stops at trimFrontCount so the front and back runs never overlap.
        for (int i = str.length() - 1; i >= trimFrontCount; i = i - 1) {
            String chr = String.valueOf(str.charAt(i));

            if (trimEnd == false) {
                if (chr.compareTo("/") == 0 || chr.compareTo("\\") == 0) {
                    trimEndCount = trimEndCount - 1;
                    trimEnd = true;
                } else {
                    break;
                }
            } else {
                if (chr.compareTo("/") == 0 || chr.compareTo("\\") == 0) {
                    trimEndCount = trimEndCount - 1;
                } else {
                    break;
                }
            }
        }

        // True only when the string is all separators, as with "///" where both counts reach 3, so
        // the result is empty.
        if (trimEndCount <= trimFrontCount) {
            return "";
        }

        return leadingChar + bb_std_lang.slice(str, trimFrontCount, trimEndCount);
    }

    public static String g_CleanPath(String str) {
        return g_TrimSlashes(bb_std_lang.replace(str, "\\", "/"));
    }

    public static String g_JoinPaths(String p1, String p2) {
        p1 = g_CleanPath(p1);
        p2 = g_CleanPath(p2);

        if (p1.length() == 0) {
            return p2;
        }

        if (p2.length() == 0) {
            return p1;
        }

        // After cleaning, p1 ends with "/" only when it is "/" itself, so a rooted p2 is returned
        // unchanged and any other p2 is appended to the root.
        if (p1.endsWith("/")) {
            if (p2.startsWith("/")) {
                return p2;
            }

            return p1 + p2;
        }

        // A rooted p2 is appended with no extra slash, so "a" and "/b" give "a/b"; a lone "/" adds
        // nothing.
        if (p2.startsWith("/")) {
            if (p2.length() == 1) {
                return p1;
            }

            return p1 + p2;
        }

        return p1 + "/" + p2;
    }

    public static String g_JoinPaths2(String p1, String p2, String p3, String p4, String p5, String p6) {
        return g_JoinPaths(g_JoinPaths(g_JoinPaths(g_JoinPaths(g_JoinPaths(p1, p2), p3), p4), p5), p6);
    }

    public static String g_JoinPaths3(String p1, String p2, String p3, String p4, String p5) {
        return g_JoinPaths(g_JoinPaths(g_JoinPaths(g_JoinPaths(p1, p2), p3), p4), p5);
    }

    public static String g_JoinPaths4(String p1, String p2, String p3, String p4) {
        return g_JoinPaths(g_JoinPaths(g_JoinPaths(p1, p2), p3), p4);
    }

    public static String g_JoinPaths5(String p1, String p2, String p3) {
        return g_JoinPaths(g_JoinPaths(p1, p2), p3);
    }
}
