// Stand-in for an injection Provider of an ad SDK (not served): supplies a value.
package supply;

public interface ValueSupplier {
    Object get();
}
