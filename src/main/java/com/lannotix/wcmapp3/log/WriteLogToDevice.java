/*
 * Writes each line both to logcat and to a log file on external storage.
 */
package com.lannotix.wcmapp3.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logs a line and appends it, with the time, to WCMapp3/Log/wcmapp3.log on the external storage.
 */
public class WriteLogToDevice {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * synchronized so concurrent callers append whole lines and do not share the SimpleDateFormat,
     * which is not thread-safe, at the same time.
     */
    public static synchronized void writeLog(String tag, String text) {
        Log.i(tag, text);
        File dir = new File(Environment.getExternalStorageDirectory(), "WCMapp3/Log");
        // If the folder cannot be made, the FileWriter's IOException is logged and the line
        // reaches logcat only.
        dir.mkdirs();
        try {
            FileWriter writer = new FileWriter(new File(dir, "wcmapp3.log"), true);
            writer.write(timeFormat.format(new Date()) + " " + tag + " " + text + "\n");
            writer.close();
        } catch (IOException e) {
            Log.e("WriteLogToDevice", "cannot write the log file", e);
        }
    }
}
