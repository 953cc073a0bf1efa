package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Every pool made here gets the no-op resetter, so objects go back unchanged. The raw type
     * lets a Resetter<Object> stand in for Resetter<T>.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, Factory<T> factory) {
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
        Resetter resetter = NO_OP_RESETTER;
        return new FactoryPool<T>(pool, factory, resetter);
    }

    public interface Poolable {
        Releasable getStateHolder();
    }

    /**
     * Creates new instances of an object to be pooled.
     *
     * @param <T> The type of object that can be created.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Resets state of an object before it is returned to the pool.
     *
     * @param <T> The type of object that can be reset.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Poolable objects must return a Releasable.ReleaseState from getStateHolder, or the casts in
     * acquire() and release() throw ClassCastException.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // When pool.acquire() yields null, the factory makes a new object. The creation is only
            // logged at VERBOSE level.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Cleared on every hand-out, whether the object was reused or new.
            if (result instanceof Poolable) {
                ((Releasable.ReleaseState) ((Poolable) result).getStateHolder()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set before reset, and stays set even if pool.release() returns false.
            if (instance instanceof Poolable) {
                ((Releasable.ReleaseState) ((Poolable) instance).getStateHolder()).released = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
