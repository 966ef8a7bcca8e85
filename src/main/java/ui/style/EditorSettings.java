package ui.style;

import android.text.TextUtils;

/**
 * Serialized form is "bold;italic;underline;textSize;fontFamily;fallbackFontFamily", for example
 * "true;false;false;18;###;###".
 */
public final class EditorSettings
{
    public static final String COLORS[] = {
        "#FFF44336", "#FFE91E63", "#FF9C27B0", "#FF673AB7", "#FF25AA7C",
        "#FF118660", "#FF4CAF50", "#FF0BE197", "#FF2196F3", "#FF03A9F4",
        "#FFFFC107", "#FFFF9800", "#FFFF99FF", "#FF795548", "#FF9E9E9E"
    };
    public String fallbackFontFamily;
    public String fontFamily;
    public boolean italic;
    public boolean bold;
    public boolean underline;
    public int textSize;

    /**
     * "###" means no font family is set, and 16 is the default text size.
     */
    public EditorSettings()
    {
        underline = false;
        italic = false;
        bold = false;
        textSize = 16;
        fontFamily = "###";
        fallbackFontFamily = "###";
    }

    public static EditorSettings parse(String s)
    {
        EditorSettings fontstyle = new EditorSettings();
        if (!TextUtils.isEmpty(s))
        {
            String[] parts = s.split(";");
            // Fields parse in order, and the first failure stops parsing. For example, "true;true"
            // sets bold and italic, then index 2 throws and the rest keep their defaults.
            try
            {
                fontstyle.bold = "true".equals(parts[0]);
                fontstyle.italic = "true".equals(parts[1]);
                fontstyle.underline = "true".equals(parts[2]);
                fontstyle.textSize = Integer.parseInt(parts[3]);
                fontstyle.fontFamily = parts[4];
                fontstyle.fallbackFontFamily = parts[5];
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return fontstyle;
    }

    public final boolean hasFallbackFont()
    {
        return !"###".equals(fallbackFontFamily);
    }

    public final boolean isCustomized()
    {
        // This is false only when every field equals its constructor default.
        return underline || italic || bold || textSize != 16 || hasFontFamily() || hasFallbackFont();
    }

    public final boolean hasFontFamily()
    {
        return !"###".equals(fontFamily);
    }

    public final String serialize()
    {
        // The field order must match parse(). A ';' inside a font name would split it into extra
        // parts.
        return (new StringBuilder()).append(bold ? "true" : "false").append(";").append(italic ? "true" : "false").append(";").append(underline ? "true" : "false").append(";").append(textSize).append(";").append(fontFamily).append(";").append(fallbackFontFamily).toString();
    }

    public final String toString()
    {
        return (new StringBuilder("FontStyle{")).append(serialize()).append("}").toString();
    }
}
