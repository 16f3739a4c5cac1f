// Stand-in for Brigadier com.mojang.brigadier.StringReader (host stub, see README).
package com.mojang.brigadier;

import java.util.function.Function;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command string. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) {
            throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor + ": " + string);
        }
        cursor++;
    }

    private String readNumber() throws CommandSyntaxException {
        int start = cursor;
        // Also takes e, E and + as number characters, so "1e5" reads as one number here;
        // Brigadier's reader stops at anything but digits, '.' and '-'.
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-' || peek() == 'e' || peek() == 'E' || peek() == '+')) {
            cursor++;
        }
        String s = string.substring(start, cursor);
        if (s.isEmpty()) {
            throw new CommandSyntaxException("Expected a number at position " + start + ": " + string);
        }
        return s;
    }

    /** Reads a number and parses it; on a bad number the cursor goes back to its start. */
    private <N> N readNumber(Function<String, N> parse, String kind) throws CommandSyntaxException {
        int start = cursor;
        String s = readNumber();
        try {
            return parse.apply(s);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Invalid " + kind + " '" + s + "'");
        }
    }

    public float readFloat() throws CommandSyntaxException {
        return readNumber(Float::parseFloat, "float");
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber(Integer::parseInt, "integer");
    }

    /** readUnquotedString: letters, digits and _-.+ */
    public String readUnquotedString() {
        int start = cursor;
        // Character.isLetterOrDigit also accepts non-ASCII letters and digits, while Brigadier
        // takes only ASCII ones.
        while (canRead() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    /** readBoolean: the word true or false. */
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String s = readUnquotedString();
        if (s.equals("true") || s.equals("false")) {
            return s.equals("true");
        }
        cursor = start;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + s + "'");
    }

    public double readDouble() throws CommandSyntaxException {
        return readNumber(Double::parseDouble, "double");
    }
}
