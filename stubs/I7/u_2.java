// Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name.
package I7;

public interface u_2 {
}
