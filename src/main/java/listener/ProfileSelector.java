/*
 * Marker interface that declares no members beyond those of BaseListener.
 */
package listener;

public interface ProfileSelector extends BaseListener {


}
