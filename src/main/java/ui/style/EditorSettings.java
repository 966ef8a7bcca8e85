/*
 * Text style for the editor: bold, italic, underline, font size and two colour strings, read from
 * and written to one semicolon-separated string. parse fills a fresh default instance field by
 * field, and isCustomized compares every field with the default set by the constructor.
 */
package ui.style;

import android.text.TextUtils;

/**
 * Serialized form is "bold;italic;underline;fontSize;textColor;backgroundColor", for example
 * "true;false;false;18;###;###".
 */
public final class EditorSettings
{
    /**
     * Fixed palette of #AARRGGBB strings, each with alpha FF, so all are fully opaque.
     */
    public static final String COLORS[] = {
        "#FFF44336", "#FFE91E63", "#FF9C27B0", "#FF673AB7", "#FF25AA7C",
        "#FF118660", "#FF4CAF50", "#FF0BE197", "#FF2196F3", "#FF03A9F4",
        "#FFFFC107", "#FFFF9800", "#FFFF99FF", "#FF795548", "#FF9E9E9E"
    };
    public String backgroundColor;
    public String textColor;
    public boolean italic;
    public boolean bold;
    public boolean underline;
    public int fontSize;

    /**
     * "###" means no colour is set, and 16 is the default text size.
     */
    public EditorSettings()
    {
        underline = false;
        italic = false;
        bold = false;
        fontSize = 16;
        textColor = "###";
        backgroundColor = "###";
    }

    public static EditorSettings parse(String s)
    {
        EditorSettings fontstyle = new EditorSettings();
        // Null or empty input returns the defaults unchanged.
        if (!TextUtils.isEmpty(s))
        {
            // split drops trailing empty strings, so "true;false;false;18;;" yields four parts and
            // parts[4] throws.
            String[] parts = s.split(";");
            // Parsing stops at the first failure but keeps the fields set before it. For
            // "true;true", bold and italic become true, parts[2] throws, and the other fields keep
            // their defaults.
            try
            {
                // Any text other than exactly "true" reads as false, "TRUE" included.
                fontstyle.bold = "true".equals(parts[0]);
                fontstyle.italic = "true".equals(parts[1]);
                fontstyle.underline = "true".equals(parts[2]);
                fontstyle.fontSize = Integer.parseInt(parts[3]);
                fontstyle.textColor = parts[4];
                fontstyle.backgroundColor = parts[5];
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return fontstyle;
    }

    public final boolean hasBackgroundColor()
    {
        return !"###".equals(backgroundColor);
    }

    public final boolean isCustomized()
    {
        // True when any field differs from its constructor default.
        return underline || italic || bold || fontSize != 16 || hasTextColor() || hasBackgroundColor();
    }

    public final boolean hasTextColor()
    {
        return !"###".equals(textColor);
    }

    public final String serialize()
    {
        // The field order must match parse(). A ';' inside a value would split it into extra parts.
        return (new StringBuilder()).append(bold ? "true" : "false").append(";").append(italic ? "true" : "false").append(";").append(underline ? "true" : "false").append(";").append(fontSize).append(";").append(textColor).append(";").append(backgroundColor).toString();
    }

    public final String toString()
    {
        return (new StringBuilder("FontStyle{")).append(serialize()).append("}").toString();
    }
}
