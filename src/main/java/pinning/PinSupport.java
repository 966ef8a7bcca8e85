package pinning;

import repository.NoteRepository;

/**
 * Whether the launcher can pin a widget that the app asks for.
 */
public final class PinSupport {
    public static boolean isAvailable() {
        // False below API 26, where launchers cannot take pin requests.
        return NoteRepository.isPinSupported();
    }
}
