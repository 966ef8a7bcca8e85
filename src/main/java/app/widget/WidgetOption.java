package app.widget;

/** One sample row of a widget preview list. */
public final class WidgetOption {
    public final String title;
    public final String text;

    public WidgetOption(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
