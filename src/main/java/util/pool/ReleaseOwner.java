package util.pool;

/**
 * The owner a Releasable is created for; Releasable ignores it.
 */
public interface ReleaseOwner {
}
