package util.pool;

public abstract class Releasable {

    public Releasable() {
        // Intentionally empty.
    }


    public abstract void release();

    public static class ReleaseState extends Releasable {

        public ReleaseState() {
        }

        /**
         * volatile, so a flag set on one thread is seen by release() on another.
         */
        public volatile boolean released;

        // Only checks the state; throws if the object was already released.
        @Override
        public void release() {
            if (released)
                throw new IllegalStateException("Already released");
        }
    }
}
