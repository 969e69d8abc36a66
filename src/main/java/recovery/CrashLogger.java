/*
 * Declares a logging sink with error, info and warn methods plus a log call taking three strings
 * and an int.
 */
package recovery;

public interface CrashLogger {
    void error(Throwable th);

    void info(String str);

    void log(String str, String str2, String str3, int i);

    void warn(String str);
}
