/*
 * Runs the command "logcat -v time" on its own thread and copies each output line into the
 * log.temp file of a Logger2 under the tag "SysLog". shutdown may be called from another thread.
 * Both it and run hand the process over under this object's monitor, so whichever of them comes
 * second destroys it.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

final class LogcatReader extends Thread {

    Process process;
    /**
     * The loop reads this only between lines, so a stop takes effect after the current readLine
     * returns.
     */
    volatile boolean stopRequested;
    Logger2 logger;

    public final void shutdown() {
        Log.i("PaintLogThread", "shutdown");
        synchronized (this) {
            this.stopRequested = true;
            if (this.process != null) {
                this.process.destroy();
                this.process = null;
            }
        }

    }

    public final void run() {
        try {
            Log.i("PaintLogThread", "shutdown");
            ArrayList commandList = new ArrayList();
            commandList.add("logcat");
            commandList.add("-v");
            commandList.add("time");
            // Building the command as an array gives exec three separate arguments, with no shell
            // parsing.
            Process started = Runtime.getRuntime().exec((String[])commandList.toArray(new String[commandList.size()]));
            synchronized (this) {
                this.process = started;
                // Covers a shutdown that arrived before the started process was stored here.
                if (this.stopRequested) {
                    started.destroy();
                    this.process = null;
                }
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream(),"utf-8"));

            while(!this.stopRequested) {
                String runStr = reader.readLine();
                if(runStr != null){
                    this.logger.writeLog("SysLog", runStr, 2);
                }else if(runStr == null) {
                    Log.i("PaintLogThread:", "readLine==null");
                    break;
                }
            }

            reader.close();
            synchronized (this) {
                if (this.process != null) {
                    this.process.destroy();
                }

                this.process = null;
            }
            // Tells the owning logger that the reader has ended; the exception path skips this
            // step.
            this.logger.logcatReader = null;
            Log.i("PaintLogThread:", "end PaintLogThread:");
        } catch (Exception e) {
            e.printStackTrace();
            String exception = "logcatToFile Exception:" + e.toString();
            Log.d("NeteaseLog", exception);
        }

    }
}
