// Stand-in for an obfuscated library event base type.
package eventbase;

public class BaseEvent {
}
