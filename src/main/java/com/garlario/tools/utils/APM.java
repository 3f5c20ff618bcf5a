/*
 * Estimates this process's CPU usage by reading utime and stime from its /proc stat file. Each
 * getCpuUsage call compares the tick total and uptime with the values saved by the previous call
 * (or the constructor), then replaces them, so each result covers the span between calls.
 */
package com.garlario.tools.utils;

import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class APM {
    private final File pidStatFile;
    private long lastUsedCPUTime;
    private long lastRecordCPUTime;
    private int CLK_TCK = 100;

    public APM() {
        this.lastUsedCPUTime = 0L;
        this.lastRecordCPUTime = SystemClock.uptimeMillis();
        int pid = android.os.Process.myPid();
        this.pidStatFile = new File("/proc/" + pid + "/stat");
    }

    public float getCpuUsage() {
        try (FileInputStream fis = new FileInputStream(this.pidStatFile);
             InputStreamReader isr = new InputStreamReader(fis);
             BufferedReader reader = new BufferedReader(isr)) {

            String line = reader.readLine();
            String[] splits = line.split(" ");
            // utime + stime, in clock ticks
            long usingCpuTime = Long.parseLong(splits[13]) + Long.parseLong(splits[14]);
            long deltaTime = usingCpuTime - this.lastUsedCPUTime;
            long now = SystemClock.uptimeMillis();
            // Converts elapsed milliseconds to clock ticks, e.g. 2000 ms at 100 ticks per second
            // gives 200.
            float duration = ((float) (now - this.lastRecordCPUTime)) / 1000.0F * (float) CLK_TCK;
            this.lastUsedCPUTime = usingCpuTime;
            this.lastRecordCPUTime = now;
            // E.g. 50 ticks used over 100 elapsed ticks gives 50%, which on 4 cores is 12.5%.
            return (float) deltaTime / duration * 100.0F / (float) Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            // Read or parse failures return 0 and leave the saved samples unchanged.
            e.printStackTrace();
        }
        return 0.0F;
    }
}
