/*
 * Pool resetter that clears a List; a non-List object throws ClassCastException.
 */
package util.pool;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {

    @Override
    public void reset( Object object ) {
        ((List) object).clear();
    }
}
