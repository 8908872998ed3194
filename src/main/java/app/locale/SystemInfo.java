package app.locale;

/**
 * Gives callers the system language and time zone ID without reading global defaults themselves.
 */
public interface SystemInfo {
    // Интерфейс для получения информации о системе
    String getLanguage(); // Возвращает язык системы
    String getTimeZoneId(); // Возвращает ID часового пояса системы
}
