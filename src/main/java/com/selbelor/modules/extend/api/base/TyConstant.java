/*
 * Holds one shared thread pool for background download-style work.
 */
package com.selbelor.modules.extend.api.base;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TyConstant {

    /**
     * The core size is 1 and the queue holds 500 tasks, so extra threads (up to 10) start only
     * once the queue is full. Beyond that, the default policy rejects tasks.
     */
    public static final ExecutorService DOWN_EXECUTORSERVICE = new ThreadPoolExecutor(1, 10, 30, TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(500), r -> new Thread(r, "down-thread"));

}
