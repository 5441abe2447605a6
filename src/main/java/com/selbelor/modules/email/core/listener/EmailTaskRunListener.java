/*
 * Starts a single consumer of the Redis email queue when the bean is ready and, every ten minutes,
 * feeds unsent send logs into that same queue. The producer parses each log's stored config JSON
 * into an EmailConfigDTO and stamps it with the log ID, which the consumer needs to load the
 * record. Entries without that ID are dropped by the consumer. The shared send pool passes through
 * to the consumer, which runs each send on it.
 */
package com.selbelor.modules.email.core.listener;

import cn.hutool.json.JSONUtil;

import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendLogDTO;
import com.selbelor.modules.email.service.EmailConfigService;
import com.selbelor.modules.email.service.EmailSendLogService;

import io.netty.util.concurrent.FastThreadLocalThread;

import javax.annotation.Resource;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RBlockingQueue;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@EnableScheduling
public class EmailTaskRunListener implements InitializingBean {

    @Autowired
    @Lazy
    private RedissonClient redissonClient;
    @Lazy
    @Resource(name = "srmPoolTaskExecutor")
    public ExecutorService srmPoolTaskExecutor;
    @Resource
    @Lazy
    private EmailConfigService emailConfigService;
    @Resource
    @Lazy
    private EmailSendLogService emailSendLogService;

    /**
     * Starts the queue consumer when the bean is ready. A one-thread pool runs the endless loop,
     * and its non-daemon thread keeps it alive.
     */
    @Override
    public void afterPropertiesSet() {
        // 异步线程队列监听
        RBlockingQueue<EmailConfigDTO> queue = redissonClient.getBlockingQueue("srm:base:email:send:queue");
        EmailQueueListenerRunnable runnable = new EmailQueueListenerRunnable(srmPoolTaskExecutor, queue);
        // One core and one maximum thread with an unbounded work queue; the listener loop returns
        // only on interrupt, so this pool runs just that one task.
        ThreadPoolExecutor single = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                r -> {
                    // The name has no counter because this factory backs a pool of one thread.
                    FastThreadLocalThread thread = new FastThreadLocalThread(r, "邮件发送队列监听线程-");
                    thread.setDaemon(false);
                    thread.setPriority(Thread.NORM_PRIORITY);
                    return thread;
                });
        single.execute(runnable);
    }

    /**
     * 定时将未发送邮件扔到待发送队列中去
     */
    @Scheduled(cron="0 */10 * * * ?")
    public void scanEmailTaskToQueue() {
        // Config weights are updated before unsent logs are queued, even when none are found.
        emailConfigService.updateEmailConfigWeight();
        List<EmailSendLogDTO> noSendEmailSendLog = emailSendLogService.getNoSendEmailSendLog();
        if (noSendEmailSendLog.isEmpty()) {
            return;
        }

        // 将未发送邮件放入待发送阻塞队列
        for (EmailSendLogDTO logDTO : noSendEmailSendLog) {
            String msgConfigContent = logDTO.getMsgConfigContent();
            // Each log's config is parsed on its own, so one bad entry does not stop the rest of
            // the batch.
            EmailConfigDTO configDTO = JSONUtil.toBean(msgConfigContent, EmailConfigDTO.class);
            // Logs whose config yields no DTO are skipped and stay unsent until a later scan picks
            // them up.
            if (null == configDTO) {
                continue;
            }

            // 邮件发送日志ID
            configDTO.setSendLogId(logDTO.getId());
            // Must match the queue name the listener consumes in afterPropertiesSet, or queued
            // entries are never read.
            RBlockingQueue<EmailConfigDTO> blockingQueue = redissonClient.getBlockingQueue("srm:base:email:send:queue");
            blockingQueue.add(configDTO);
        }
    }
}
