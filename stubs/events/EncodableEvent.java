// Stand-in for a datatransport encodable event (renamed): type only.
package events;

public class EncodableEvent {
}
