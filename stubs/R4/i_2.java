// Stand-in for Play services Task under its obfuscated name: the shared tasks.PendingTask.
package R4;

public abstract class i_2 extends tasks.PendingTask {
}
