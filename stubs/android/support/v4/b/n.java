// Stand-in for the support library's simple array map: a hash map, sized when a size is given.
package android.support.v4.b;

import java.util.HashMap;

public class n extends HashMap {
    public n() {
    }

    public n(int capacity) {
        super(capacity);
    }
}
