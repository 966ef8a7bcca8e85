// Stand-in for the kotlinx.coroutines Flow interface (obfuscated L7.b_2; only app/notes/SyncTask.kt reaches it).
package L7

interface b_2 {
    suspend fun l(collector: c_2)
}
