package callback;

/**
 * Marks the listener a profile-tab ProfileAdapter reports to; its holders cast it back to
 * ProfileActivity to show the tapped item.
 */
public interface ProfileCallback {
}
