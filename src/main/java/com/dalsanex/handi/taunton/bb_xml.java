package com.dalsanex.handi.taunton;

/**
 * Static helpers plus a single-pass, character-by-character parser that builds a c_XMLDoc tree
 * from XML text.
 */
class bb_xml
{
    /**
     * Compares t_pattern with t_data starting at t_offset. It returns false when the pattern would
     * run past the end, so callers can probe at any index near the end without a bounds error.
     */
    public static boolean g_XMLHasStringAtOffset(String t_pattern, String t_data, int t_offset)
    {
    
        // Example: a 4-char pattern at offset 8 of a 10-char string gives 12 > 10, so there is no
        // match.
        if (t_pattern.length() + t_offset > t_data.length()) {
            return false;
        }
        {
            int t_i=0;
            while (t_i < t_pattern.length()) {
                if (t_pattern.charAt(t_i) != t_data.charAt(t_offset + t_i)) {
                    return false;
                }
                t_i = t_i + 1;
            }
        }
        return true;
    }
    
    /**
     * Returns the index of the first char equal to t_asc at or after t_offset, or -1. Offsets at
     * or past the end give -1, and negative offsets are clamped to 0.
     */
    public static int g_XMLFindNextAsc(String t_data, int t_asc, int t_offset)
    {
        int t_size = t_data.length();
        if (t_offset >= t_size) {
            return -1;
        }
        if (t_offset < 0) {
            t_offset = 0;
        }
        {
            int t_i = t_offset;
            while (t_i < t_size) {
                if (t_data.charAt(t_i) == t_asc) {
                    return t_i;
                }
                t_i = t_i + 1;
            }
        }
        return -1;
    }
    
    /**
     * Finds t_needle at or after t_startPos, skipping matches that lie between a pair of double
     * quotes (34). Single quotes are not treated as quoting here. Returns -1 if there is no match
     * or a quote is never closed.
     */
    public static int g_XMLFindStringNotInQuotes(String t_needle, String t_haystack, int t_startPos)
    {
        while (true) {
            int t_firstFound = t_haystack.indexOf(t_needle,t_startPos);
            if (t_firstFound == -1) {
                return -1;
            }
            // Only the first quote after the current start matters: a match before it is outside
            // quotes. Example: searching ">" in a"b>"c> from 0 finds 3, but the quote at 1 comes
            // first. The closing quote is at 4, so the search restarts at 5 and returns 6.
            int t_firstQuote = g_XMLFindNextAsc(t_haystack, 34, t_startPos);
            // Found before the next quote, so it is not inside quotes
            if (t_firstFound < t_firstQuote || t_firstQuote == -1) {
                return t_firstFound;
            }
            // Skip past the quoted section and search again
            t_startPos = g_XMLFindNextAsc(t_haystack, 34, t_firstQuote + 1);
            if (t_startPos == -1) {
                return -1;
            }
            // Resume one past the closing quote so it is not read as a new opening quote.
            t_startPos += 1;
        }
        
    }
    
    /**
     * Returns null on any error and fills t_xmlError when it is non-null; the error is reset
     * first. Config bit 1 collapses runs of spaces and tabs and trims text nodes. Bit 2 keeps line
     * feeds out of text. Exactly one root element is required, and an optional <?xml ...?> header
     * may appear once, before it. DOCTYPE and comments are skipped, and CDATA becomes text
     * verbatim.
     */
    public static c_XMLDoc g_ParseXML(String t_xmlData, c_XMLError t_xmlError, int t_config)
    {
        // These will be used for the current text content, tag/attribute names, and tag/attribute values
        c_XMLStringBuffer t_textBuffer = new c_XMLStringBuffer().m_XMLStringBuffer_new(1024);
        c_XMLStringBuffer t_tokenBuffer = new c_XMLStringBuffer().m_XMLStringBuffer_new(1024);
        // This stack makes it easy to get the current parent node
        c_List13 t_stack = new c_List13().m_List_new();
        // File location variables for error messages
        int t_line = 1;
        int t_column = 1;
        int t_offset = 0;
        // Used whenever an error occurs
        if (t_xmlError != null) {
            t_xmlError.p_Reset();
        }
        if (t_xmlData.length() == 0) {
            if (t_xmlError != null) {
                t_xmlError.p_Set14("no xml data", -1, -1, -1);
            }
            return null;
        }
        // These change depending on parsing phase
        int t_inTag = 0;
        int t_expectClose = 0;
        int t_inQuote = 0;
        char t_quoteToken = '\0';
        int t_attrNameDone = 0;
        int t_hasEquals = 0;
        int t_nameDone = 0;
        int t_parsingHeader = 0;
        int t_headerDone = 0;
        int t_closeTag = 0;
        int t_endTag = 0;
        int t_selfCloseTag = 0;
        int t_hasAttrValue = 0;
        int t_pendingChar = 0;
        int t_gotName = 0;
        int t_checkAlt = 0;
        // Current document/node objects
        c_XMLDoc t_doc = null;
        c_XMLNode t_parent = null;
        c_XMLNode t_node = null;
        // Stores header details
        String t_encoding = "";
        String t_version = "";
        // Current attribute string values (sent to current node when creating an attribute)
        String t_attrName = "";
        String t_attrValue = "";
        // Index of current character
        int t_index = 0;
        // Get each character one by one
        while (t_index < t_xmlData.length()) {
            // Outside tags, chars collect in t_textBuffer. Inside tags, names and values collect
            // in t_tokenBuffer.
            char t_char = t_xmlData.charAt(t_index);
            // Are we currently inside a tag?
            if (t_inTag == 0) {
                // Pass over tabs and spaces
                if (t_char == 9 || t_char == 32) {
                    // Only add space if there is an open tag and we have already added one non-whitespace character
                    if (t_textBuffer.p_Length() != 0 || t_parent != null && t_parent.m_fullValue.length() != 0) {
                        int t_lastChar = t_textBuffer.p_Last1(-1);
                        // If we are combining spaces, then only allow spaces that are not preceded by whitespace and if buffer is not empty
                        if ((t_config & 1) == 0 || t_textBuffer.p_Length() != 0 && t_lastChar != 9 && t_lastChar != 32) {
                            // Non-empty text outside the root element is an error.
                            if (t_parent == null) {
                                if (t_xmlError != null) {
                                    t_xmlError.p_Set14("illegal character", t_line, t_column, t_index);
                                }
                                return null;
                            }
                            t_textBuffer.p_Add6(t_char);
                        }
                    }
                    t_column += 1;
                } else {
                    // Line feed (10) advances the line. Carriage return (13) is ignored
                    // everywhere, so CRLF counts as one line.
                    if (t_char == 10) {
                        t_line += 1;
                        if ((t_config & 2) == 0) {
                            t_textBuffer.p_Add6(t_char);
                        }
                        t_column = 1;
                    } else {
                        if (t_char != 13) {
                            // '<' (60) first flushes pending text as a text node, so text and
                            // child nodes keep document order.
                            if (t_char == 60) {
                                // Previous text in buffer should be added as a text node
                                // Only if we have a parent node and something in the buffer to be added
                                if (t_parent != null && t_textBuffer.p_Length() != 0) {
                                    // Trim whitespace if needed
                                    if ((t_config & 1) == 1) {
                                        t_textBuffer.p_Trim();
                                    }
                                    // Next check if the result is the empty string
                                    if (t_textBuffer.p_Length() != 0) {
                                        // Now complete the text node by adding the buffer
                                        t_parent.p_AddText(t_textBuffer.p_value());
                                        // Now reset the buffer (do after test)
                                        t_textBuffer.p_Clear();
                                    }
                                }
                                // The header is tested first so "<?xml" is not parsed as a regular
                                // tag named "?xml".
                                if (g_XMLHasStringAtOffset("<?xml", t_xmlData, t_index)) {
                                    // The header is allowed once, and only before the root element
                                    // exists.
                                    if (t_headerDone != 0) {
                                        if (t_xmlError != null) {
                                            t_xmlError.p_Set14("duplicate xml format", t_line, t_column, t_index);
                                        }
                                        return null;
                                    }
                                    if (t_doc != null) {
                                        if (t_xmlError != null) {
                                            t_xmlError.p_Set14("doc format should be defined before root node", t_line, t_column, t_index);
                                        }
                                        return null;
                                    }
                                    // The header is then read in tag mode, so version and encoding
                                    // arrive as attributes.
                                    t_column += 5;
                                    t_index = t_index + 5 - 1;
                                    t_inTag = 1;
                                    t_parsingHeader = 1;
                                } else {
                                    if (g_XMLHasStringAtOffset("<!DOCTYPE", t_xmlData, t_index)) {
                                        // Look for the end of the doctype tag
                                        t_offset = t_index + 9;
                                        t_checkAlt = g_XMLFindStringNotInQuotes(">", t_xmlData, t_offset);
                                        if (t_checkAlt == -1) {
                                            if (t_xmlError != null) {
                                                t_xmlError.p_Set14("doctype not closed", t_line, t_column, t_index);
                                            }
                                            return null;
                                        }
                                        // Check the DOCTYPE string for newlines so we can correctly count lines and columns
                                        while (t_offset < t_checkAlt) {
                                            if (t_xmlData.charAt(t_offset) == 10) {
                                                t_column = 1;
                                                t_line += 1;
                                            } else {
                                                t_column += 1;
                                            }
                                            t_offset += 1;
                                        }
                                        // Leaves t_index on the '>' so the loop increment steps
                                        // past it.
                                        t_index = t_checkAlt + 1 - 1;
                                    } else {
                                        if (g_XMLHasStringAtOffset("<!--", t_xmlData, t_index)) {
                                            // Same as above, except look for the end of the comment section
                                            t_offset = t_index + 4;
                                            // A comment ends at the first "-->", with no quote
                                            // handling.
                                            t_checkAlt = t_xmlData.indexOf("-->",t_offset);
                                            if (t_checkAlt == -1) {
                                                if (t_xmlError != null) {
                                                    t_xmlError.p_Set14("comment not closed", t_line, t_column, t_index);
                                                }
                                                return null;
                                            }
                                            // Again, looking for newlines
                                            while (t_offset < t_checkAlt) {
                                                if (t_xmlData.charAt(t_offset) == 10) {
                                                    t_column = 1;
                                                    t_line += 1;
                                                } else {
                                                    t_column += 1;
                                                }
                                                t_offset += 1;
                                            }
                                            // Leaves t_index on the last char of "-->"; the loop
                                            // increment moves past it.
                                            t_index = t_checkAlt + 3 - 1;
                                        } else {
                                            if (g_XMLHasStringAtOffset("<![CDATA[", t_xmlData, t_index)) {
                                                // Same as above again, except look for the end of the CDATA section
                                                t_offset = t_index + 9;
                                                // CDATA ends at the first "]]>". Everything before
                                                // it, including '<' and '&', is copied as text.
                                                t_checkAlt = t_xmlData.indexOf("]]>",t_offset);
                                                if (t_checkAlt == -1) {
                                                    if (t_xmlError != null) {
                                                        t_xmlError.p_Set14("cdata not closed", t_line, t_column, t_index);
                                                    }
                                                    return null;
                                                }
                                                // This is editing the document, so make sure a parent exists
                                                if (t_parent == null) {
                                                    if (t_xmlError != null) {
                                                        t_xmlError.p_Set14("unexepcted cdata", t_line, t_column, t_index);
                                                    }
                                                    return null;
                                                }
                                                // We will need to know the length of the cdata to check for newlines, and also to copy it
                                                int t_length = t_checkAlt - t_offset;
                                                // Check for newlines in cdata section
                                                int t_endPos = t_offset + t_length;
                                                int t_pos = t_offset;
                                                while (t_pos < t_endPos) {
                                                    if (t_xmlData.charAt(t_pos) == 10) {
                                                        t_column = 1;
                                                        t_line += 1;
                                                    } else {
                                                        t_column += 1;
                                                    }
                                                    t_pos += 1;
                                                }
                                                // Now add cdata to text buffer
                                                t_textBuffer.p_Add15(t_xmlData, t_offset, t_length);
                                                // Only if we have a parent node and something in the buffer to be added
                                                if (t_parent != null && t_textBuffer.p_Length() != 0) {
                                                    // No need to trim, cdata is not affected by whitespace config options
                                                    // Next check if the result is the empty string
                                                    if (t_textBuffer.p_Length() != 0) {
                                                        // Now complete the text node by adding the buffer
                                                        t_parent.p_AddText(t_textBuffer.p_value());
                                                        // Now reset the buffer (do after test)
                                                        t_textBuffer.p_Clear();
                                                    }
                                                }
                                                // Leaves t_index on the '>' of "]]>".
                                                t_index = t_checkAlt + 3 - 1;
                                            } else {
                                                // We know this is a regular tag, but still have some parsing to do
                                                // Any remaining text is added to the current node first
                                                if (t_textBuffer.p_Length() != 0) {
                                                    if ((t_config & 1) == 1) {
                                                        t_textBuffer.p_Trim();
                                                    }
                                                    if (t_textBuffer.p_Length() != 0) {
                                                        if ((t_config & 1) == 1) {
                                                            t_textBuffer.p_Trim();
                                                        }
                                                        if (t_parent != null && t_textBuffer.p_Length() != 0) {
                                                            t_parent.p_AddText(t_textBuffer.p_value());
                                                            t_textBuffer.p_Clear();
                                                        }
                                                    }
                                                }
                                                // Switch to tag mode; the '<' itself goes into no
                                                // buffer.
                                                t_inTag = 1;
                                                t_column += 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A '>' (62) outside a tag has no matching '<'.
                                if (t_char == 62) {
                                    if (t_xmlError != null) {
                                        t_xmlError.p_Set14("unexpected close bracket", t_line, t_column, t_index);
                                    }
                                    return null;
                                } else {
                                    if (t_parent == null) {
                                        if (t_xmlError != null) {
                                            t_xmlError.p_Set14("illegal character", t_line, t_column, t_index);
                                        }
                                        return null;
                                    }
                                    // Just add the character to the textbuffer, we're still gathering text for the current active node
                                    t_textBuffer.p_Add6(t_char);
                                    t_column += 1;
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached after "/" or after an end tag name. Only whitespace and then '>' may
                // follow.
                if (t_expectClose != 0) {
                    // Are we expecting the tag to be closed?
                    if (t_char == 9) {
                        // Pass over these when expecting the tag to be closed
                        t_column += 1;
                    } else {
                        if (t_char == 10) {
                            t_column = 1;
                            t_line += 1;
                        } else {
                            if (t_char != 13) {
                                if (t_char == 32) {
                                    // Pass over spaces
                                    t_column += 1;
                                } else {
                                    // The tag is finished at the bottom of this iteration, once
                                    // closeTag is set.
                                    if (t_char == 62) {
                                        // As last check, make sure > is next
                                        t_expectClose = 0;
                                        t_closeTag = 1;
                                    } else {
                                        if (t_xmlError != null) {
                                            t_xmlError.p_Set14("unexpected character", t_line, t_column, t_index);
                                        }
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Attribute names (and self closing status) are read here
                    if (t_inQuote == 0) {
                        // Tab, line feed and space end any token in progress.
                        if (t_char == 9) {
                            // Whitespace ends the current token
                            t_column += 1;
                            if (t_tokenBuffer.p_Length() != 0) {
                                t_gotName = 1;
                            }
                        } else {
                            if (t_char == 10) {
                                t_line += 1;
                                if (t_tokenBuffer.p_Length() != 0) {
                                    t_gotName = 1;
                                }
                                t_column = 1;
                            } else {
                                if (t_char != 13) {
                                    if (t_char == 32) {
                                        t_column += 1;
                                        if (t_tokenBuffer.p_Length() != 0) {
                                            t_gotName = 1;
                                        }
                                    } else {
                                        if (t_char == 34 || t_char == 39) {
                                            // 34 = Speech marks, 39 = single quote
                                            if (t_endTag != 0 || t_nameDone == 0 && t_parsingHeader == 0 || t_hasEquals == 0 || t_tokenBuffer.p_Length() != 0) {
                                                if (t_xmlError != null) {
                                                    t_xmlError.p_Set14("unexpected quote", t_line, t_column, t_index);
                                                }
                                                return null;
                                            }
                                            t_column += 1;
                                            if (t_tokenBuffer.p_Length() != 0) {
                                                t_gotName = 1;
                                            }
                                            // Only the same kind of quote closes the value, so
                                            // 'a"b' is a valid value.
                                            t_quoteToken = t_char;
                                            t_inQuote = 1;
                                        } else {
                                            // A '/' right after '<' (no name yet) marks an end
                                            // tag. After a name or attributes it marks
                                            // self-closing. It is never allowed between '=' and
                                            // the value.
                                            if (t_char == 47) {
                                                // 47 = Forward slash
                                                // Close tag slash
                                                if (t_endTag != 0 || t_hasEquals != 0) {
                                                    if (t_xmlError != null) {
                                                        t_xmlError.p_Set14("unexpected slash", t_line, t_column, t_index);
                                                    }
                                                    return null;
                                                } else {
                                                    if (t_tokenBuffer.p_Length() != 0) {
                                                        t_gotName = 1;
                                                    }
                                                    if (t_nameDone == 0) {
                                                        if (t_gotName == 0) {
                                                            t_endTag = 1;
                                                        } else {
                                                            t_expectClose = 1;
                                                            t_selfCloseTag = 1;
                                                        }
                                                    } else {
                                                        t_expectClose = 1;
                                                        // endTag is also set so the check below stores a
                                                        // pending valueless attribute. selfCloseTag keeps
                                                        // the node off the stack and unpopped.
                                                        t_endTag = 1;
                                                        t_selfCloseTag = 1;
                                                    }
                                                    t_column += 1;
                                                }
                                            } else {
                                                if (t_char == 61) {
                                                    // 61 = Equal sign
                                                    // Only allowed after an attribute name inside an opening or header tag
                                                    t_column += 1;
                                                    // '=' is rejected in end tags, before a tag name
                                                    // outside the header, when repeated, or when a new
                                                    // token follows a finished attribute name.
                                                    if (t_endTag != 0 || t_nameDone == 0 && t_parsingHeader == 0 || t_hasEquals != 0 || t_attrNameDone != 0 && t_tokenBuffer.p_Length() > 0) {
                                                        if (t_xmlError != null) {
                                                            t_xmlError.p_Set14("unexpected equals", t_line, t_column, t_index);
                                                        }
                                                        return null;
                                                    } else {
                                                        // '=' also finishes the attribute name if it is
                                                        // still in the buffer, so both "a=" and "a =" work.
                                                        if (t_attrNameDone == 0 || t_tokenBuffer.p_Length() != 0) {
                                                            t_gotName = 1;
                                                        }
                                                        t_hasEquals = 1;
                                                    }
                                                } else {
                                                    if (t_char == 62) {
                                                        // '>' right after '=' or before any tag name is
                                                        // rejected unless a token is pending.
                                                        if ((t_hasEquals != 0 || t_nameDone == 0) && t_tokenBuffer.p_Length() == 0) {
                                                            if (t_xmlError != null) {
                                                                t_xmlError.p_Set14("unexpected close bracket", t_line, t_column, t_index);
                                                            }
                                                            return null;
                                                        } else {
                                                            // Close the tag
                                                            if (t_tokenBuffer.p_Length() != 0) {
                                                                t_gotName = 1;
                                                            }
                                                            t_column += 1;
                                                            t_closeTag = 1;
                                                        }
                                                    } else {
                                                        if (t_char == 63) {
                                                            // 63 = Question mark. Only allow if we are parsing a header, and if it is followed by the closing bracket
                                                            if (t_parsingHeader == 0 || t_index == t_xmlData.length() - 1 || t_xmlData.charAt(t_index + 1) != 62) {
                                                                if (t_xmlError != null) {
                                                                    t_xmlError.p_Set14("unexpected questionmark", t_line, t_column, t_index);
                                                                }
                                                                return null;
                                                            }
                                                            // Step over the closing bracket and finish the header tag
                                                            t_column += 1;
                                                            // The '>' is consumed here, so the loop increment
                                                            // moves past the whole "?>".
                                                            t_index += 1;
                                                            t_closeTag = 1;
                                                        } else {
                                                            // Name chars are limited to ASCII letters, digits,
                                                            // '-', '_' and ':'. Anything else inside a tag, such
                                                            // as '.' or non-ASCII letters, is an illegal
                                                            // character.
                                                            if (t_char == 45 || t_char == 58 || t_char == 95 || t_char >= 48 && t_char <= 57 || t_char >= 65 && t_char <= 90 || t_char >= 97 && t_char <= 122) {
                                                                // 45 = minus sign
                                                                // 48-57 = numbers 0-9, 58 = colon
                                                                // 95 = underscore
                                                                // 97-122 = lower case letters (a-z)
                                                                // 65-90 upper case letters (A-Z)
                                                                // Abort if a name follows the name of an end tag
                                                                if (t_endTag == 1 && t_nameDone == 1) {
                                                                    if (t_xmlError != null) {
                                                                        t_xmlError.p_Set14("unexpected character", t_line, t_column, t_index);
                                                                    }
                                                                    return null;
                                                                } else {
                                                                    // Attribute name without a value: finish it and keep this character for the next token
                                                                    if (t_attrNameDone != 0 && t_hasEquals == 0) {
                                                                        t_gotName = 1;
                                                                        t_pendingChar = 1;
                                                                    } else {
                                                                        // Nothing special here, just add the current character to the tokenBuffer
                                                                        t_tokenBuffer.p_Add6(t_char);
                                                                    }
                                                                    t_column += 1;
                                                                }
                                                            } else {
                                                                if (t_xmlError != null) {
                                                                    t_xmlError.p_Set14("illegal character", t_line, t_column, t_index);
                                                                }
                                                                return null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Inside quotes every character belongs to the value until the matching quote
                        if (t_char != t_quoteToken) {
                            t_tokenBuffer.p_Add6(t_char);
                        } else {
                            // The closing quote finishes the value even when it is empty, so a=""
                            // still yields an attribute.
                            t_inQuote = 0;
                            t_gotName = 1;
                        }
                    }
                    // If just finished a token, do something with it
                    if (t_gotName != 0) {
                        // Is token the name of a tag?
                        if (t_nameDone == 0 && t_parsingHeader == 0) {
                            if (t_endTag == 0) {
                                // Create NEW tag item (might be child or root)
                                String t_checkName = t_tokenBuffer.p_value();
                                // Root element
                                if (t_parent == null) {
                                    // Only allow one root node
                                    if (t_doc != null) {
                                        if (t_xmlError != null) {
                                            t_xmlError.p_Set14("duplicate root", t_line, t_column, t_index);
                                        }
                                        return null;
                                    } else {
                                        // Create the doc with the header details
                                        t_doc = new c_XMLDoc().m_XMLDoc_new(t_checkName, t_version, t_encoding);
                                        // Assign itself to m_doc field
                                        t_doc.m_doc = t_doc;
                                        // Doc doesn't have a parent
                                        t_doc.m_parent = null;
                                        // The recorded position is where the name token ended, not
                                        // where '<' was.
                                        t_doc.m_line = t_line;
                                        t_doc.m_column = t_column;
                                        t_doc.m_offset = t_index;
                                        t_node = t_doc;
                                    }
                                } else {
                                    t_node = t_parent.p_AddChild(t_checkName, "", "");
                                    t_node.m_line = t_line;
                                    t_node.m_column = t_column;
                                    t_node.m_offset = t_index;
                                }
                            } else {
                                // Closing tag defined, check name
                                String t_checkName2 = t_tokenBuffer.p_value().toLowerCase();
                                if (t_parent == null || t_checkName2.compareTo(t_parent.m_nameLowerCase) != 0) {
                                    if (t_xmlError != null) {
                                        t_xmlError.p_Set14("mismatched end tag", t_line, t_column, t_index);
                                    }
                                    return null;
                                } else {
                                    t_expectClose = 1;
                                }
                            }
                            t_nameDone = 1;
                        } else {
                            // Token is an attribute name or value
                            if (t_attrNameDone == 0) {
                                t_attrName = t_tokenBuffer.p_value();
                                // Allow the attribute value next
                                t_attrNameDone = 1;
                            } else {
                                t_attrValue = t_tokenBuffer.p_value();
                                t_hasAttrValue = 1;
                            }
                            // If a tag closed, attach the last attribute name (value is blank)
                            // If the attribute is complete, send it to the current node
                            if (t_closeTag != 0 && t_attrNameDone != 0 || t_attrNameDone != 0 && t_hasAttrValue != 0 || t_pendingChar != 0 || t_endTag != 0) {
                                if (t_parsingHeader == 0) {
                                    t_node.p_SetAttribute4(t_attrName, t_attrValue);
                                } else {
                                    if (t_attrName.compareTo("version") == 0) {
                                        t_version = t_attrValue;
                                    } else {
                                        if (t_attrName.compareTo("encoding") == 0) {
                                            t_encoding = t_attrValue;
                                        }
                                    }
                                }
                                // Reset so the next attribute starts clean.
                                t_attrName = "";
                                t_attrValue = "";
                                t_attrNameDone = 0;
                                t_hasAttrValue = 0;
                                t_hasEquals = 0;
                            }
                        }
                        // Runs for every finished token, including tag names.
                        t_tokenBuffer.p_Clear();
                        t_gotName = 0;
                    }
                    // The character that ended a valueless attribute starts the next token
                    if (t_pendingChar != 0) {
                        t_tokenBuffer.p_Add6(t_char);
                        t_pendingChar = 0;
                    }
                }
                // Check if the tag is done
                if (t_closeTag != 0) {
                    // Are we parsing a tag?
                    if (t_parsingHeader == 0) {
                        // An opening tag becomes the new parent. Self-closed tags never enter the
                        // stack, so they get no children or text.
                        if (t_endTag == 0 && t_selfCloseTag == 0) {
                            // Opening tag has closed, so push this onto the stack
                            t_stack.p_AddLast36(t_node);
                            t_parent = t_node;
                            t_node = null;
                        }
                        if (t_endTag != 0 || t_selfCloseTag != 0) {
                            // If this tag is also the closing tag
                            if (t_selfCloseTag == 0) {
                                // Trim the text itself before adding it
                                if (t_textBuffer.p_Length() != 0) {
                                    if ((t_config & 1) == 1) {
                                        t_textBuffer.p_Trim();
                                    }
                                    // Next check if the result is the empty string
                                    if (t_textBuffer.p_Length() != 0) {
                                        // Now complete the text node by adding the buffer
                                        t_parent.p_AddText(t_textBuffer.p_value());
                                        // Now reset the buffer (do after test)
                                        t_textBuffer.p_Clear();
                                    }
                                }
                                // Pop the closed node
                                t_stack.p_RemoveLast();
                                // Set the node to the top of the stack
                                if (t_stack.p_IsEmpty()) {
                                    t_parent = null;
                                } else {
                                    t_parent = t_stack.p_Last();
                                }
                            } else {
                                // Reset self-close tag flag
                                t_selfCloseTag = 0;
                            }
                        }
                    } else {
                        // Once the header is done, a second "<?xml" is a duplicate.
                        t_parsingHeader = 0;
                        t_headerDone = 1;
                    }
                    // Reset tag state
                    t_inTag = 0;
                    t_expectClose = 0;
                    t_nameDone = 0;
                    t_closeTag = 0;
                    t_endTag = 0;
                }
            }
            t_index = t_index + 1;
        }
        // A tag or node still open, or no root at all, means the xml is incomplete
        if (t_inTag != 0 || t_parent != null || t_doc == null) {
            if (t_xmlError != null) {
                t_xmlError.p_Set14("unexpected end of xml", t_line, t_column, t_index);
            }
            return null;
        }
        return t_doc;
    }
}
