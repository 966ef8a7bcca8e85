// Stand-in for androidx.datastore DataStore (renamed): no data.
package datastore;

import coroutine.Continuation;
import datastoreops.DataUpdate;
import flows.DataSnapshot;

public class DataSource {
    public DataSnapshot dataFlow;

    public Object update(DataUpdate update, Continuation continuation) {
        return null;
    }
}
