// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package json.generic;

public enum JsonToken {
    START_OBJECT, END_OBJECT
}
