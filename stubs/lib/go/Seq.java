/*
 * Stand-in for the gomobile runtime's go.Seq: the native Go side does not exist here, so this only
 * counts the references Java proxies hand to it.
 */
package go;

import java.util.HashMap;
import java.util.Map;

public class Seq {
    /** Reference counts by Go refnum. */
    private static final Map<Integer, Integer> sRefCounts = new HashMap<>();

    /** A Java object standing for a Go object, known by its refnum. */
    public interface Proxy {
        int incRefnum();
    }

    /** Forces this class to load; there is no native library to load with it. */
    public static void touch() {
    }

    /** A proxy for refnum was created. */
    public static synchronized void trackGoRef(int refnum, Object obj) {
        sRefCounts.put(refnum, 1);
    }

    /** The proxy for refnum is handed to Go once more. */
    public static synchronized void incGoRef(int refnum, Object obj) {
        Integer count = sRefCounts.get(refnum);
        sRefCounts.put(refnum, count == null ? 1 : count + 1);
    }
}
