package album;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Album rows of the gallery picker: one map per album, and the display form of MediaStore's
 * date_modified (seconds since 1970).
 */
public final class AlbumHelper {
    private AlbumHelper() {
    }

    /**
     * The picker reads these fixed keys back; values are stored as given, nulls included.
     */
    public static HashMap<String, String> createAlbum(String bucketId, String bucketName, String path, String modifiedDate,
            String formattedDate, String count) {
        HashMap<String, String> album = new HashMap<>();
        album.put("bucket_id", bucketId);
        album.put("album_name", bucketName);
        album.put("path", path);
        album.put("date", modifiedDate);
        album.put("formatted_date", formattedDate);
        album.put("count", count);
        return album;
    }

    /**
     * "12 Dec 2026" for the date's seconds; an unreadable value gives "".
     */
    public static String formatDate(String modifiedDate) {
        try {
            long seconds = Long.parseLong(modifiedDate);
            // Seconds become milliseconds for Date (×1000). The day comes from the device's
            // default time zone, and Locale.ENGLISH keeps month names in English.
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(seconds * 1000L));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }
}
