// Stand-in for the JSON streaming internals of Google HTTP Client under renamed names (no job reaches them).
package builders;

import java.util.Collection;
import java.util.HashSet;

public final class ParserBuilder {
    public Object factory;
    public Collection wrapperKeys = new HashSet();
}
