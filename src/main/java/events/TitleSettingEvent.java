package events;

/** The only-show-title setting changed. */
public final class TitleSettingEvent {
}
