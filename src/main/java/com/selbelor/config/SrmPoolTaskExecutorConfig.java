package com.selbelor.config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.task.TaskDecorator;

/**
 * 业务异步任务线程池 srmPoolTaskExecutor，亦名 srmPoolExecutor、asyncExecutor（邮件发送、AI 调用、报价历史等后台任务）。
 * 线程数取 els.config.pool.task.core-size / max-size，队列满时由提交任务的线程执行。
 * 任务带着提交它的线程的租户（与 shiro 主体）执行（MyTaskDecorator）。
 * 接口调用日志另有线程池 logPoolExecutor，亦名 mysqlLogPoolExecutor（els.config.pool.log.*，报文与日志行都由它写），写日志不占业务任务的线程；它只按名称取用。
 */
@Configuration
public class SrmPoolTaskExecutorConfig {

    @Value("${els.config.pool.task.core-size:8}")
    private int coreSize;

    @Value("${els.config.pool.task.max-size:32}")
    private int maxSize;

    @Value("${els.config.pool.task.queue-capacity:2000}")
    private int queueCapacity;

    @Bean(name = {"srmPoolTaskExecutor", "srmPoolExecutor", "asyncExecutor"}, destroyMethod = "shutdown")
    public ThreadPoolExecutor srmPoolTaskExecutor() {
        AtomicInteger counter = new AtomicInteger();
        // Daemon threads do not keep the JVM alive, so tasks still running when it exits are cut
        // off.
        ThreadFactory threadFactory = r -> {
            Thread thread = new Thread(r, "srm-task-" + counter.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        TaskDecorator decorator = new MyTaskDecorator();
        // Threads beyond the core only start once the queue is full. With the defaults, 8 threads
        // serve until 2000 tasks wait, then the pool grows to 32. After that the submitting thread
        // runs the task itself.
        return new ThreadPoolExecutor(coreSize, maxSize, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueCapacity), threadFactory, new ThreadPoolExecutor.CallerRunsPolicy()) {
            @Override
            public void execute(Runnable command) {
                // Only execute is decorated. submit in AbstractExecutorService calls execute, so
                // submitted tasks carry the tenant too.
                super.execute(decorator.decorate(command));
            }
        };
    }

    /**
     * This pool is excluded from injection by type, so a ThreadPoolExecutor injected by type
     * always gets the task pool.
     */
    @Bean(name = {"logPoolExecutor", "mysqlLogPoolExecutor"}, destroyMethod = "shutdown", autowireCandidate = false)
    public ThreadPoolExecutor logPoolExecutor(@Value("${els.config.pool.log.core-size:2}") int logCoreSize,
                                              @Value("${els.config.pool.log.max-size:8}") int logMaxSize) {
        AtomicInteger counter = new AtomicInteger();
        ThreadFactory threadFactory = r -> {
            Thread thread = new Thread(r, "srm-log-" + counter.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        return new ThreadPoolExecutor(logCoreSize, logMaxSize, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(queueCapacity), threadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
    }
}
