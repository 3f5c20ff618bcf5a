/* Stand-in for the LeChange SDK's Logger (com.lechange.common.log, not published): keeps the log level. */
package com.lechange.common.log;

public class Logger {
    private static int level;

    public static void setLogLevel(int logLevel, String logPath) {
        level = logLevel;
    }

    public static int getLogLevel() {
        return level;
    }
}
