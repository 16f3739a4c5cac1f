// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.Style (host stub, see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Immutable: colour and the bold/italic/underlined/strikethrough/obfuscated flags (null = unset). */
public final class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null);

    private final TextColor color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** withColor(TextColor). */
    public Style m_131148_(TextColor c) {
        return new Style(c, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withColor(rgb). */
    public Style m_178520_(int rgb) {
        return m_131148_(TextColor.m_131266_(rgb));
    }

    /** withColor(ChatFormatting). */
    public Style m_131140_(ChatFormatting format) {
        return m_131148_(format == null ? null : TextColor.m_131270_(format));
    }

    /** withItalic. */
    public Style m_131155_(Boolean i) {
        return new Style(color, bold, i, underlined, strikethrough, obfuscated);
    }

    /** applyFormat: a colour replaces the colour, a format sets its flag, RESET clears all. */
    public Style m_131157_(ChatFormatting f) {
        switch (f) {
            case BOLD: return new Style(color, true, italic, underlined, strikethrough, obfuscated);
            case ITALIC: return m_131155_(true);
            case UNDERLINE: return new Style(color, bold, italic, true, strikethrough, obfuscated);
            case STRIKETHROUGH: return new Style(color, bold, italic, underlined, true, obfuscated);
            case OBFUSCATED: return new Style(color, bold, italic, underlined, strikethrough, true);
            case RESET: return f_131099_;
            default: return m_131140_(f);
        }
    }

    /** applyTo(parent): this style's set fields over the parent's. */
    public Style m_131146_(Style parent) {
        // Merges only the colour and the five flags, unlike Minecraft's Style, which also carries
        // click and hover events, insertion text and font over from the parent.
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough, obfuscated != null ? obfuscated : parent.obfuscated);
    }

    @Override
    public String toString() {
        // Prints only colour, bold and italic, unlike Minecraft's Style, whose text lists every
        // field.
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}";
    }
}
