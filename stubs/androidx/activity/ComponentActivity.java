// Stand-in for AndroidX Activity's ComponentActivity (AAR): the plain android.app.Activity it extends (o_2 is its obfuscated name).
package androidx.activity;

public class ComponentActivity extends o_2 {
}
