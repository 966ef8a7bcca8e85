// Stand-in for a Play services binder interface under an obfuscated name.
package ipc.stub;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
