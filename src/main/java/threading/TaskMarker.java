/*
 * Empty marker interface that declares no methods for implementers.
 */
package threading;

public interface TaskMarker {
}
