// Stand-in for a dependency-injection factory of an ad SDK (not served): makes one holder object.
package inject;

public interface ServiceProvider {
    Object createHolder();
}
