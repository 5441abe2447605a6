/*
 * Holds one process-wide bounded queue of LoggerMessage objects, created eagerly as a singleton;
 * producers push into it and a consumer waits in poll.
 */
package com.selbelor.modules.log.vo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class LoggerQueue {

    // 默认阻塞队列长度
    public static final int QUEUE_MAX_SIZE = 10000;
    // 单例实例
    private static LoggerQueue alarmMessageQueue = new LoggerQueue();
    private BlockingQueue blockingQueue;

    private LoggerQueue() {
        // 初始化阻塞队列的长度
        blockingQueue = new LinkedBlockingQueue(QUEUE_MAX_SIZE);
    }

    public static LoggerQueue getInstance() {
        return alarmMessageQueue;
    }

    /*
     * 添加日志信息,不锁定队列
     * @param log
     */
    public boolean push(LoggerMessage log) {
        // add throws IllegalStateException, rather than blocking or dropping, once 10000 entries
        // are queued.
        return this.blockingQueue.add(log);
    }

    /*
     * 获取队列中的信息
     * @return
     */
    public LoggerMessage poll() {
        LoggerMessage result = null;
        try {
            // take blocks until an entry arrives; if the thread is interrupted, the method returns
            // null.
            result = (LoggerMessage)this.blockingQueue.take();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
