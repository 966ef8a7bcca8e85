// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package jsonimpl;

public abstract class StreamJsonFactory extends json.generic.JsonFactory {
}
