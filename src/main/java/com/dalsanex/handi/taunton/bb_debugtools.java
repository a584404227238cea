/*
 * Keeps a global indent depth and a registry of named timers for debug logging. Every log helper
 * ends in DebugLogText, which puts two spaces per indent level in front of the text. Push/Pop and
 * Save/Restore change that depth around nested output, such as the recursive properties dump.
 * Timers are created on demand by id and kept both in an ordered list and in a map by id, so the
 * two must stay in step. Start, stop, reset, clear and log pick timers by exact id, by all (empty
 * or "*"), or by a wildcard pattern; DebugFlushTimer stops, logs and then removes them, in that
 * order.
 */
package com.dalsanex.handi.taunton;

class bb_debugtools {
    /**
     * Current nesting depth; a value of zero or less gives an empty prefix because the prefix loop
     * never runs.
     */
    static int g_debugIndent = 0;
    /**
     * Stack of saved depths; it starts null and must be assigned before DebugSave or DebugRestore
     * runs.
     */
    static c_IntStack g_debugSaves;
    /**
     * Lookup from timer id to instance; every add and remove is mirrored in g_debugTimers so both
     * hold the same timers.
     */
    static c_StringMap3 g_debugTimersLookup;
    /**
     * Timers in the order they were added; unsorted logging and all pattern loops walk this order.
     */
    static c_DebugTimerInstanceList g_debugTimers;

    /**
     * A second call with the same id returns the instance already registered, so repeated starts
     * accumulate on one timer.
     */
    public static c_DebugTimerInstance g_GetTimerInstance(String bbt_id) {
        c_DebugTimerInstance instance = bb_debugtools.g_debugTimersLookup.p_Get1(bbt_id);
        if (instance == null) {
            instance = new c_DebugTimerInstance().m_DebugTimerInstance_new(bbt_id);
            // The new timer is registered in the list and the map together; ClearTimers later
            // removes it from both.
            bb_debugtools.g_debugTimers.p_AddLast15(instance);
            bb_debugtools.g_debugTimersLookup.p_Set11(bbt_id, instance);
        }
        return instance;
    }

    /**
     * Each Push should be matched by a Pop so that text after a nested block returns to the outer
     * depth.
     */
    public static void g_DebugPush() {
        bb_debugtools.g_debugIndent++;
    }

    public static void g_DebugPop() {
        bb_debugtools.g_debugIndent--;
    }

    /**
     * Saving the depth lets DebugRestore return to it even if the pushes and pops in between were
     * unbalanced.
     */
    public static void g_DebugSave() {
        bb_debugtools.g_debugSaves.p_Push3(bb_debugtools.g_debugIndent);
    }

    public static void g_DebugRestore() {
        // With nothing saved, Restore leaves the depth as it is instead of popping an empty stack.
        if (!bb_debugtools.g_debugSaves.p_IsEmpty()) {
            bb_debugtools.g_debugIndent = bb_debugtools.g_debugSaves.p_Pop();
        }
    }

    /**
     * A depth of 3 gives six spaces.
     */
    public static String g_DebugPrefix() {
        String str = "";
        for (int i = 0; i < bb_debugtools.g_debugIndent; i++) {
            str += "  ";
        }
        return str;
    }

    public static void g_DebugPrint(String str) {
        bb_std_lang.print(str);
    }

    /**
     * Only str reaches the output; str2 and str3 do not change what is printed.
     */
    public static void g_DebugPrint2(String str, String str2, String str3) {
        bb_std_lang.print(str);
    }

    /**
     * Red 255, green 0, blue 0 builds "rgb(255,0,0)" as the second argument, which DebugPrint2
     * does not print.
     */
    public static void g_DebugPrint3(String str, int red, int green, int blue, String str2) {
        g_DebugPrint2(str, "rgb(" + String.valueOf(red) + "," + String.valueOf(green) + "," + String.valueOf(blue) + ")", str2);
    }

    /**
     * Headings and plain text currently produce identical indented lines.
     */
    public static void g_DebugLogHeading(String text) {
        g_DebugPrint(g_DebugPrefix() + text);
    }

    public static void g_DebugLogText(String text) {
        g_DebugPrint(g_DebugPrefix() + text);
    }

    /**
     * A null object gives "" in place of a name.
     */
    public static String g_DebugObjectName(c_DebugObject debugObject) {
        return debugObject != null ? debugObject.p_debugName() : "";
    }

    /**
     * The object's name and the text are passed to JoinStringsWith with "." as the separator.
     */
    public static void g_DebugLogText2(c_DebugObject debugObject, String text) {
        g_DebugLogText(bb_stringtools.g_JoinStringsWith(g_DebugObjectName(debugObject), text, "."));
    }

    /**
     * An empty key logs only the value; otherwise key "speed" and value "(int) 3" give "speed:
     * (int) 3".
     */
    public static void g_DebugLogKeyValue(String key, String value) {
        if (key.length() == 0) {
            g_DebugLogText(value);
        } else {
            g_DebugLogText(key + ": " + value);
        }
    }

    /**
     * Recursive dump of a properties tree. Type codes as labelled here: 1 bool, 2 int, 3 float, 4
     * string, 5 object, 6 list, 7 properties; other types print no value but still print meta.
     * Children receive the same prefix, not this node's key.
     */
    public static void g_DebugLogProperties(c_PropertiesNode node, String prefix, c_PropertiesNode parent) {
        if (node != null) {
            // entries of a list are logged without their own key
            String key = bb_stringtools.g_JoinStringsWith(prefix, (parent == null || parent.GetType() != 6) ? node.GetKey() : "", ".");
            int type = node.GetType();
            if (type == 1) {
                // Scalar types go through DebugLogKeyValue, so a keyless list entry prints only
                // "(bool) true" and similar.
                g_DebugLogKeyValue(key, "(bool) " + node.GetStringValue());
            } else if (type == 2) {
                g_DebugLogKeyValue(key, "(int) " + node.GetStringValue());
            } else if (type == 3) {
                g_DebugLogKeyValue(key, "(float) " + node.GetStringValue());
            } else if (type == 4) {
                g_DebugLogKeyValue(key, "(string) " + node.GetStringValue());
            } else if (type != 5) {
                if (type == 6) {
                    // Containers add ": " only after a non-empty key, so a keyless list entry
                    // starts directly with "(list)".
                    if (key.length() != 0) {
                        key = key + ": ";
                    }
                    // An empty container fits on one line; otherwise children print one level
                    // deeper and the closing bracket returns to this node's depth.
                    if (node.IsEmpty()) {
                        g_DebugLogText(key + "(list) []");
                    } else {
                        g_DebugLogText(key + "(list) [");
                        g_DebugPush();
                        c_PropertiesStorageIterator iterator = node.p_ObjectEnumerator();
                        while (iterator.p_HasNext()) {
                            // Passing this list as the parent is what makes each entry drop its
                            // own key.
                            g_DebugLogProperties(iterator.p_NextObject(), prefix, node);
                        }
                        g_DebugPop();
                        g_DebugLogText("]");
                    }
                } else if (type == 7) {
                    if (key.length() != 0) {
                        key = key + ": ";
                    }
                    if (node.IsEmpty()) {
                        g_DebugLogText(key + "(properties) {}");
                    } else {
                        g_DebugLogText(key + "(properties) {");
                        g_DebugPush();
                        c_PropertiesStorageIterator iterator2 = node.p_ObjectEnumerator();
                        while (iterator2.p_HasNext()) {
                            // Here the parent is a type-7 node, so each child keeps its own key.
                            g_DebugLogProperties(iterator2.p_NextObject(), prefix, node);
                        }
                        g_DebugPop();
                        g_DebugLogText("}");
                    }
                }
            } else {
                // An object value that is a DebugObject is expanded through its own properties
                // with an empty prefix and no parent, so the outer key path does not carry into
                // it; any other object prints only its string value.
                c_DebugObject debugObject = bb_std_lang.as(c_DebugObject.class, node.GetObjectValue());
                if (debugObject == null) {
                    g_DebugLogKeyValue(key, "(object) " + node.GetStringValue());
                } else {
                    g_DebugLogKeyValue(key, "(object) " + g_DebugObjectName(debugObject) + " {");
                    g_DebugPush();
                    g_DebugLogProperties(debugObject.p_debugProperties(), "", null);
                    g_DebugPop();
                    g_DebugLogText("}");
                }
            }
            // Meta follows the node's value one level deeper and is dumped with an empty prefix,
            // so meta keys are not qualified by this node's path.
            if (node.GetMeta() != null) {
                g_DebugPush();
                g_DebugLogText("meta:");
                g_DebugLogProperties(node.GetMeta(), "", null);
                g_DebugPop();
            }
        }
    }

    /**
     * Prints nothing when the object or its properties are null; an empty name falls back to the
     * object's name.
     */
    public static void g_DebugLogProperties2(c_DebugObject debugObject, String name) {
        if (debugObject != null) {
            c_PropertiesNode properties = debugObject.p_debugProperties();
            if (properties != null) {
                if (name.length() == 0) {
                    name = g_DebugObjectName(debugObject);
                }
                // An empty tree prints "name: {}"; otherwise the braces enclose an indented dump.
                if (properties.IsEmpty()) {
                    g_DebugLogText(name + ": {}");
                } else {
                    g_DebugLogText(name + ": {");
                    g_DebugPush();
                    // The root node itself is logged inside the braces, with its own key and type,
                    // and its children sit one level further in.
                    g_DebugLogProperties(properties, "", null);
                    g_DebugPop();
                    g_DebugLogText("}");
                }
            }
        }
    }

    /**
     * A null argument prints "<null>", a non-DebugObject prints "<object>", and otherwise the
     * object's name with " (class) {" opens an indented dump of its properties.
     */
    public static void g_DebugLogObject(Object obj) {
        if (obj == null) {
            g_DebugLogText("<null>");
            return;
        }
        c_DebugObject debugObject = bb_std_lang.as(c_DebugObject.class, obj);
        if (debugObject == null) {
            g_DebugLogText("<object>");
            return;
        }
        g_DebugLogText(g_DebugObjectName(debugObject) + " (class) {");
        g_DebugPush();
        g_DebugLogProperties(debugObject.p_debugProperties(), "", null);
        g_DebugPop();
        g_DebugLogText("}");
    }

    /**
     * Method "Move" with args {"1","2"} becomes "Move(1,2)", which is then joined to the object
     * name with ".".
     */
    public static void g_DebugLogMethod(c_DebugObject debugObject, String method, String[] args) {
        g_DebugLogText(bb_stringtools.g_JoinStringsWith(g_DebugObjectName(debugObject), method + "(" + bb_std_lang.join(",", args) + ")", "."));
    }

    /**
     * Same format as DebugLogMethod, with no object name in front.
     */
    public static void g_DebugLogFunction(String function, String[] args) {
        g_DebugLogText(function + "(" + bb_std_lang.join(",", args) + ")");
    }

    /**
     * Three cases: empty or "*" starts every active timer; any other pattern containing "*" starts
     * only registered timers that MatchPattern accepts and creates none; a pattern without "*" is
     * an exact id and creates the timer if it is new.
     */
    public static void g_DebugStartTimer(String pattern) {
        if (pattern.length() == 0 || pattern.indexOf("*", 0) != -1) {
            if (pattern.length() == 0 || pattern.compareTo("*") == 0) {
                c_Enumerator11 enumerator = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
                while (enumerator.p_HasNext()) {
                    c_DebugTimerInstance instance = enumerator.p_NextObject();
                    if (instance.p_active()) {
                        instance.p_Start();
                    }
                }
                return;
            }
            c_Enumerator11 enumerator2 = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
            while (enumerator2.p_HasNext()) {
                c_DebugTimerInstance instance2 = enumerator2.p_NextObject();
                if (bb_stringtools.g_MatchPattern(instance2.p_id(), pattern, 0, null)) {
                    instance2.p_Start();
                }
            }
            return;
        }
        g_GetTimerInstance(pattern).p_Start();
    }

    /**
     * Unlike Start, there is no exact-id branch: any pattern other than empty or "*" goes through
     * MatchPattern, only active timers are stopped, and no timer is ever created.
     */
    public static void g_DebugStopTimer(String pattern, boolean isFinal) {
        if (pattern.length() == 0 || pattern.compareTo("*") == 0) {
            c_Enumerator11 enumerator = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
            while (enumerator.p_HasNext()) {
                c_DebugTimerInstance instance = enumerator.p_NextObject();
                if (instance.p_active()) {
                    instance.p_Stop(isFinal);
                }
            }
            return;
        }
        c_Enumerator11 enumerator2 = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
        while (enumerator2.p_HasNext()) {
            c_DebugTimerInstance instance2 = enumerator2.p_NextObject();
            if (instance2.p_active() && bb_stringtools.g_MatchPattern(instance2.p_id(), pattern, 0, null)) {
                instance2.p_Stop(isFinal);
            }
        }
    }

    /**
     * Follows the same selection as DebugStopTimer: only active timers are reset, and reset never
     * creates a timer.
     */
    public static void g_DebugResetTimer(String pattern) {
        if (pattern.length() == 0 || pattern.compareTo("*") == 0) {
            c_Enumerator11 enumerator = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
            while (enumerator.p_HasNext()) {
                c_DebugTimerInstance instance = enumerator.p_NextObject();
                if (instance.p_active()) {
                    instance.p_Reset();
                }
            }
            return;
        }
        c_Enumerator11 enumerator2 = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
        while (enumerator2.p_HasNext()) {
            c_DebugTimerInstance instance2 = enumerator2.p_NextObject();
            if (instance2.p_active() && bb_stringtools.g_MatchPattern(instance2.p_id(), pattern, 0, null)) {
                instance2.p_Reset();
            }
        }
    }

    /**
     * Clearing all empties both collections; a pattern removes each matching timer from the list
     * and from the map, keeping the two in step.
     */
    public static void g_DebugClearTimers(String pattern) {
        if (pattern.length() == 0 || pattern.compareTo("*") == 0) {
            bb_debugtools.g_debugTimers.p_Clear();
            bb_debugtools.g_debugTimersLookup.p_Clear();
            return;
        }
        c_Node10 node = bb_debugtools.g_debugTimers.p_FirstNode();
        while (node != null) {
            c_DebugTimerInstance instance = node.p_Value();
            // The next node is captured before removal, so the walk does not depend on the links
            // of the node being removed.
            c_Node10 next = node.p_NextNode();
            if (bb_stringtools.g_MatchPattern(instance.p_id(), pattern, 0, null)) {
                node.p_Remove1();
                bb_debugtools.g_debugTimersLookup.p_Remove2(instance.p_id());
            }
            node = next;
        }
    }

    /**
     * A null argument logs a message in place of the timer's text.
     */
    public static void g_DebugLogTimer(c_DebugTimerInstance instance) {
        if (instance == null) {
            g_DebugLogText("timer doesnt exist");
        } else {
            g_DebugLogText(instance.p_ToString());
        }
    }

    /**
     * minTime is a minimum time, zero or less disables it. sort turns sorting on, descending inverts the
     * flag passed to p_Sort. skipped counts timers dropped by the threshold or the pattern.
     */
    public static void g_DebugLogTimer2(String pattern, int minTime, boolean sort, boolean descending) {
        if (pattern.length() <= 0 || pattern.indexOf("*", 0) != -1) {
            // Matches are collected into a fresh list, so sorting never reorders g_debugTimers;
            // whether a timer is active plays no part here.
            c_DebugTimerInstanceList list = new c_DebugTimerInstanceList().m_DebugTimerInstanceList_new2();
            c_Enumerator11 enumerator = bb_debugtools.g_debugTimers.p_ObjectEnumerator();
            int skipped = 0;
            while (enumerator.p_HasNext()) {
                c_DebugTimerInstance instance = enumerator.p_NextObject();
                // Both tests must pass. With minTime 5, a timer with time 3 is skipped and
                // counted, and an empty pattern skips the pattern test.
                if ((minTime <= 0 || instance.p_time() >= minTime) && (pattern.length() == 0 || bb_stringtools.g_MatchPattern(instance.p_id(), pattern, 0, null))) {
                    list.p_AddLast15(instance);
                } else {
                    skipped++;
                }
            }
            if (sort) {
                list.p_Sort(!descending);
            }
            c_Enumerator11 enumerator2 = list.p_ObjectEnumerator();
            while (enumerator2.p_HasNext()) {
                g_DebugLogTimer(enumerator2.p_NextObject());
            }
            if (skipped > 0) {
                // Printed only when something was skipped; for example, one skipped timer gives "1
                // timer did meet the threshold or filter".
                g_DebugLogText(String.valueOf(skipped) + bb_misctools.g_IIF4(skipped > 1, " timers", " timer") + " did meet the threshold or filter");
                return;
            }
            return;
        }
        // A pattern without "*" is an exact id; looking it up registers a new timer when the id is
        // unknown.
        c_DebugTimerInstance instance2 = g_GetTimerInstance(pattern);
        if (instance2 == null) {
            g_DebugLogText("timer '" + pattern + "' doesn't exist");
        } else {
            g_DebugLogTimer(instance2);
        }
    }

    public static void g_DebugFlushTimer(String pattern, int minTime, boolean sort, boolean descending) {
        // Matching timers are stopped with isFinal set before they are logged, and removed only
        // after logging. An unknown exact id gets created by the log step before the clear step
        // runs.
        g_DebugStopTimer(pattern, true);
        g_DebugLogTimer2(pattern, minTime, sort, descending);
        g_DebugClearTimers(pattern);
    }
}
