/*
 * Singleton logger that sends each message to the Android log and appends it, with a timestamp, to
 * one of two files in the app's internal files directory. The two-argument methods feed log.temp.
 * The three-argument ones feed raLog.temp, where the file entry joins tag2 and tag. A file is
 * opened lazily, only once setContext has supplied a Context. When a file reaches 2 MB it is
 * renamed to a _last.txt file and writing continues in a new .temp file. File writes, rotation and
 * message formatting all run under one lock.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

public class Logger2 {

    /**
     * Global switch read by every dispatch; when false, nothing is printed or written.
     */
    public static boolean enabled;
    Context context;
    OutputStream logStream;
    /**
     * Minimum level a message needs to pass. VERBOSE is the lowest of the Android levels used
     * here, so every message passes unless this is raised.
     */
    int level = Log.VERBOSE;
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    static volatile Logger2 instance;
    /**
     * Guards both streams, their size counters, and the calendar and builder that formatMessage
     * shares.
     */
    private Object lock = new Object();
    OutputStream raLogStream;
    LogcatReader logcatReader = null;

    long logFileSize;
    long raLogFileSize;

    /**
     * Reused for every message, which is why formatMessage must only run while lock is held.
     */
    Calendar calendar = Calendar.getInstance();
    StringBuffer messageBuilder = new StringBuffer();

    static {
        enabled = true;
    }

    /**
     * The unsynchronized first check avoids taking the class lock once the instance exists.
     */
    public static Logger2 getInstance() {
        if (instance == null) {
            synchronized (Logger2.class) {
                if (instance == null) {
                    instance = new Logger2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached stream, or opens fileName.temp in append mode so that text from an
     * earlier run is kept and the size counter starts at the file's length. Returns null while no
     * Context is set or when opening fails.
     */
    private OutputStream openRaLogStream(String fileName) {
        if (raLogStream == null && Logger2.this.context != null) {
            try {
                File logDirectory = getLogDirectory();
                File file = new File(logDirectory, fileName + ".temp");
                if (file.exists()) {
                    raLogStream = new FileOutputStream(file, true);
                    raLogFileSize = file.length();
                } else {
                    raLogStream = new FileOutputStream(file);
                    raLogFileSize = 0;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return raLogStream;
    }

    public static void debug(String tag, String message) {
        getInstance().dispatch(tag, message, Log.DEBUG);
    }

    private void dispatch(String tag, String message, int level) {
        if (enabled) {
            if(tag == null){
                tag="TAG_NULL";
            }
            if(message == null){
                message="MSG_NULL";
            }
            if (level >= this.level) {
                printToLogcat(tag, message, level);
                writeLog(tag, message, level);
            }
        }
    }

    public static void debug(String tag2, String tag, String message) {
        getInstance().dispatchWithTag(tag2, tag, message, Log.DEBUG);
    }

    /**
     * tag2 reaches only the file; the Android log receives tag alone.
     */
    private void dispatchWithTag(String tag2, String tag, String message, int level) {
        if (enabled) {
            if(tag == null){
                tag="TAG_NULL";
            }
            if(message == null){
                message="MSG_NULL";
            }

            if (level >= this.level) {
                printToLogcat(tag, message, level);
                writeRaLog(tag2, tag, message, level);
            }
        }
    }

    public static void verbose(String tag, String message) {
        getInstance().dispatch(tag, message, Log.VERBOSE);
    }

    /**
     * A level outside these five cases is not printed, but dispatch still writes it to the file.
     */
    private static void printToLogcat(String tag, String message, int level) {
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, message);
                break;
            case Log.VERBOSE:
                Log.v(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            default:
                break;
        }
    }
    public static void verbose(String tag2, String tag, String message) {
        getInstance().dispatchWithTag(tag2, tag, message, Log.VERBOSE);
    }

    /**
     * At the size limit the message is not written to the full file. Instead the stream is closed,
     * the file is rotated and the call repeats once; raLog.temp is then gone, so a fresh file of
     * size 0 is opened. If rotation returns false, the message is dropped. The lock is reentrant,
     * so the nested call can take it again.
     */
    private void writeRaLog(String tag2, String tag, String message, int level) {
        synchronized (lock) {
            OutputStream raLogStream = openRaLogStream("raLog");
            if (raLogStream != null) {
                try {
                    byte[] buffer = formatMessage(tag2 + ":   " + tag, message).getBytes("utf-8");
                    // Files are rotated once they reach 2 MB
                    if (raLogFileSize < 2097152L) {
                        // The size check comes before the write, so with 2,097,100 bytes recorded
                        // a 200-byte message is still written and the count ends at 2,097,300.
                        raLogStream.write(buffer);
                        raLogStream.write("\r\n".getBytes("utf-8"));
                        raLogStream.flush();
                        raLogFileSize += buffer.length;
                    } else {
                        raLogStream.close();
                        this.raLogStream = null;
                        raLogFileSize = 0L;
                        boolean rotateLogFile = rotateLogFile("raLog");
                        if (rotateLogFile) {
                            writeRaLog(tag2, tag, message, level);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private OutputStream openLogStream() {
        if (logStream == null && this.context != null) {
            try {
                File logDirectory = getLogDirectory();
                File file = new File(logDirectory, "log.temp");
                if (file.exists()) {
                    logStream = new FileOutputStream(file, true);
                    logFileSize = file.length();
                } else {
                    logStream = new FileOutputStream(file);
                    logFileSize = 0;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logStream;
    }

    public static void error(String tag, String message) {
        getInstance().dispatch(tag, message, Log.ERROR);
    }

    /**
     * Same flow as writeRaLog, but for log.temp. LogcatReader calls this directly, skipping the
     * enabled and level checks; level only travels into the repeated call.
     */
    void writeLog(String tag, String message, int level) {
        synchronized (lock) {
            OutputStream logStream = openLogStream();
            if (logStream != null) {
                try {
                    byte[] buffer = formatMessage(tag, message).getBytes("utf-8");
                    // A count of exactly 2,097,152 fails this test, so the next message triggers
                    // rotation.
                    if (logFileSize < 2097152L) {
                        logStream.write(buffer);
                        logStream.write("\r\n".getBytes("utf-8"));
                        logStream.flush();
                        logFileSize += buffer.length;
                    } else {
                        closeLogStream();
                        boolean rotateLogFile = rotateLogFile("log");
                        if (rotateLogFile) {
                            writeLog(tag, message, level);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void error(String tag2, String tag, String message) {
        getInstance().dispatchWithTag(tag2, tag, message, Log.ERROR);
    }

    /**
     * Both open methods check the context before calling here. Rotation only follows a write to a
     * stream that is already open.
     */
    private File getLogDirectory() {
        File returnvalue = context.getFilesDir();
        if (!returnvalue.exists()) {
            returnvalue.mkdirs();
        }
        return returnvalue;
    }

    public static void info(String tag, String message) {
        getInstance().dispatch(tag, message, Log.INFO);
    }

    public static void info(String tag2, String tag, String message) {
        getInstance().dispatchWithTag(tag2, tag, message, Log.INFO);
    }

    /**
     * Nulling the field makes the next writeLog reopen the file.
     */
    private void closeLogStream() {
        try {
            if (logStream != null) {
                logStream.close();
                logStream = null;
                logFileSize = 0L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void warn(String tag, String message) {
        getInstance().dispatch(tag, message, Log.WARN);
    }

    public static void warn(String tag2, String tag, String message) {
        getInstance().dispatchWithTag(tag2, tag, message, Log.WARN);
    }

    /**
     * Builds "[tag : M-D H:m:s:ms] message" with no zero padding, so 9 hours, 5 minutes, 7 seconds
     * and 42 ms appear as 9:5:7:42. Calendar.MONTH counts from 0, hence the +1.
     */
    private String formatMessage(String tag, String message) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        messageBuilder.setLength(0);
        messageBuilder.append("[");
        messageBuilder.append(tag);
        messageBuilder.append(" : ");
        messageBuilder.append((calendar.get(Calendar.MONTH) + 1));
        messageBuilder.append("-");
        messageBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        messageBuilder.append(" ");
        messageBuilder.append(calendar.get(Calendar.HOUR_OF_DAY));
        messageBuilder.append(":");
        messageBuilder.append(calendar.get(Calendar.MINUTE));
        messageBuilder.append(":");
        messageBuilder.append(calendar.get(Calendar.SECOND));
        messageBuilder.append(":");
        messageBuilder.append(calendar.get(Calendar.MILLISECOND));
        messageBuilder.append("] ");
        messageBuilder.append(message);
        return messageBuilder.toString();
    }

    /**
     * Returns whether fileName.temp is gone afterwards. If the rename fails, the exists check
     * below deletes the current file instead, and its contents are not kept.
     */
    private boolean rotateLogFile(String fileName) {
        synchronized (lock) {
            File logDirectory = getLogDirectory();

            File fileTemp = new File(logDirectory, fileName + ".temp");
            File fileLogLast = new File(logDirectory, fileName + "_last.txt");
            // Only one previous file is kept: the old _last.txt file is removed before the current
            // file takes its name.
            if (fileLogLast.exists()) {
                fileLogLast.delete();
            }

            fileTemp.renameTo(fileLogLast);

            if (fileTemp.exists()) {
                // False only when the .temp file remains and cannot be deleted.
                return fileTemp.delete();
            }
            return true;
        }
    }

    /**
     * No file is opened until this is called. A stream that is already open stays in use after the
     * Context changes.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stops any logcat reader first, so it no longer feeds writeLog, then closes the log.temp
     * stream.
     */
    public final void shutdown() {
        if (this.logcatReader != null) {
            this.logcatReader.shutdown();
            this.logcatReader = null;
        }

        closeLogStream();
    }
}
