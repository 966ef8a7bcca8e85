// Stand-in for Glide ModelCache's LRU (obfuscated name).
package q1;

public class m_2 extends G1.k {
}
