// Stand-in for Minecraft 1.20.1 net.minecraft.network.chat.MutableComponent (host stub, see README).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    @Override
    public ComponentContents m_214077_() {
        return contents;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> m_7360_() {
        return siblings;
    }

    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    /** append. */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> op) {
        return m_6270_(op.apply(style));
    }

    public MutableComponent m_130948_(Style other) {
        return m_6270_(other.m_131146_(style));
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        return m_130944_(format);
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        Style s = style;
        for (ChatFormatting f : formats) {
            s = s.m_131157_(f);
        }
        return m_6270_(s);
    }

    @Override
    public String toString() {
        // Prints quoted plain text and style; the real toString shows contents, style and
        // siblings, and there equals compares fields rather than identity.
        return "'" + getString() + "'" + style;
    }
}
