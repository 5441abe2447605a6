/*
 * Feeds a Redis-backed blocking queue with email send configurations and starts one dedicated
 * thread to consume it. When the bean initialises, afterPropertiesSet passes the queue
 * "srm:base:email:send:queue" and the shared task executor to an EmailQueueListenerRunnable, which
 * runs on a one-thread pool. Every hour, scanEmailTaskToQueue refreshes config weights, loads the
 * unsent send logs, rebuilds each log's stored JSON config and pushes it onto that same queue.
 * Producer and consumer must use the same queue name for their items to meet.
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
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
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
    public ThreadPoolTaskExecutor srmPoolTaskExecutor;
    @Resource
    @Lazy
    private EmailConfigService emailConfigService;
    @Resource
    @Lazy
    private EmailSendLogService emailSendLogService;

    @Override
    public void afterPropertiesSet() {
        RBlockingQueue<EmailConfigDTO> blockingQueue = redissonClient.getBlockingQueue("srm:base:email:send:queue");
        EmailQueueListenerRunnable excelQueueListenerRunnable = new EmailQueueListenerRunnable(srmPoolTaskExecutor,blockingQueue);
        // One core and max thread with an unbounded work queue runs the listener on its own
        // thread, so it never takes a worker from srmPoolTaskExecutor.
        ThreadPoolExecutor singleThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                r -> {
                    Thread t = new FastThreadLocalThread(r, "邮件发送队列监听线程-");
                    // A non-daemon thread keeps the JVM alive while the listener runs.
                    t.setDaemon(false);
                    t.setPriority(Thread.NORM_PRIORITY);
                    return t;
                }
        );
        singleThreadPool.execute(excelQueueListenerRunnable);
    }

    /**
     * Fires at second 0, minute 0 of every hour.
     */
    @Scheduled(cron = "0 0 */1 * * ?")
    public void scanEmailTaskToQueue() {
        // Weights are refreshed on every tick, even when no logs are pending.
        emailConfigService.updateEmailConfigWeight();
        List<EmailSendLogDTO> noSendEmailSendLog = emailSendLogService.getNoSendEmailSendLog();
        if (noSendEmailSendLog.isEmpty()) {
            return;
        }
        for (EmailSendLogDTO logDTO : noSendEmailSendLog) {
            String msgConfigContent = logDTO.getMsgConfigContent();
            EmailConfigDTO configDTO = JSONUtil.toBean(msgConfigContent, EmailConfigDTO.class);
            // If the JSON yields no bean, that log is skipped and left for a later scan.
            if (null == configDTO) {
                continue;
            }
            // Stamps the log id onto the config so each queued item identifies the send log it
            // came from.
            configDTO.setSendLogId(logDTO.getId());
            RBlockingQueue<EmailConfigDTO> blockingQueue = redissonClient.getBlockingQueue("srm:base:email:send:queue");
            blockingQueue.add(configDTO);
        }
    }
}
