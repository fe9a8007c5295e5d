/*
 * Runs submitted Runnable tasks in the background on one shared pool of ten threads.
 */
package com.melvalia.withtenor.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static ExecutorService exec = null;

    static{
        exec = Executors.newFixedThreadPool(10);
    }

    public static void addTask(Runnable runnable){
        exec.execute(runnable);
    }
}
