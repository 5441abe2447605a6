/*
 * Consumes email send requests from a Redis-backed blocking queue in an endless loop, putting each
 * item's login user, tenant and trace id onto the consuming thread. Each item names a send log
 * record. If the record is not found yet, the item is re-added after a growing delay a few times.
 * A found record is handed to the executor, which calls the retry service. On failure, a
 * per-record Redis counter limits how often the item is re-added after a delay based on the
 * record's retry count. All delayed re-adds go through a private scheduler.
 */
package com.selbelor.modules.email.core.listener;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendLogDTO;
import com.selbelor.modules.email.core.retry.EmailRetryService;
import com.selbelor.modules.email.entity.EmailSendLog;
import com.selbelor.modules.email.service.EmailSendLogService;

import io.netty.util.concurrent.FastThreadLocalThread;

import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RBlockingQueue;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Slf4j
public class EmailQueueListenerRunnable implements Runnable {

    /**
     * The send log id is appended, giving each record its own failure counter.
     */
    private final String EMAIL_SEND_RETRY_COUNT = "srm:base:email:send_log_retry_count:";

    public final ThreadPoolTaskExecutor srmPoolTaskExecutor;
    private final RBlockingQueue<EmailConfigDTO> excelRedisBlocking;
    private final ThreadPoolTaskScheduler taskScheduler;

    public EmailQueueListenerRunnable(ThreadPoolTaskExecutor srmPoolTaskExecutor, RBlockingQueue<EmailConfigDTO> blockingQueue) {
        this.srmPoolTaskExecutor = srmPoolTaskExecutor;
        this.excelRedisBlocking = blockingQueue;
        // The scheduler only performs delayed re-adds to the queue. Because a custom thread
        // factory is set below, thread names come from NameTreadFactory rather than the prefix.
        this.taskScheduler = new ThreadPoolTaskScheduler();
        this.taskScheduler.setPoolSize(200);
        this.taskScheduler.setThreadNamePrefix("email-task-scheduler-");
        this.taskScheduler.setDaemon(true);
        this.taskScheduler.setThreadFactory(new NameTreadFactory());
        this.taskScheduler.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        this.taskScheduler.initialize();
    }

    /**
     * Numbers threads from 1 with an atomic counter, so names stay unique when threads are created
     * concurrently.
     */
    static class NameTreadFactory implements ThreadFactory {
        private final AtomicInteger mThreadNum = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread t = new FastThreadLocalThread(r, "SRM-Email-Scheduler-Thread-" + mThreadNum.getAndIncrement());
            return t;
        }
    }

    @Override
    public void run() {
        // Looked up once and shared by every task submitted below.
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        while (true) {
            try {
                // 1. 从队列获取数据
                EmailConfigDTO configDTO = excelRedisBlocking.take();
                // User and tenant are set only when present, but the finally block clears them
                // every time, so one item's context never carries into the next.
                if (null != configDTO.getLoginUserDTO()) {
                    LoginUserContext.setUser(configDTO.getLoginUserDTO());
                }
                if (CharSequenceUtil.isNotEmpty(configDTO.getCurrentElsAccount())) {
                    TenantContext.setTenant(configDTO.getCurrentElsAccount());
                }
                TraceIdHolder.init();
                TraceIdHolder.set(configDTO.getTraceId());

                // Items without a send log id are dropped, not re-added.
                if (CharSequenceUtil.isEmpty(configDTO.getSendLogId())) {
                    log.warn("当前邮件发送记录异常，ID为空");
                    continue;
                }
                EmailSendLog record = SpringContextUtils.getBean(EmailSendLogService.class).getById(configDTO.getSendLogId());
                if (null == record) {
                    log.warn("未找到当前邮件发送记录ID:{}", configDTO.getSendLogId());
                    // A null counter drops the item at once. Starting from 0 it becomes 1, 2, then
                    // 3, with delays of 1, 2 and 3 minutes. When it arrives at 3, it is dropped.
                    if (null == configDTO.getReplyPutTimes() || configDTO.getReplyPutTimes() > 2) {
                        // 如果还没查到，延迟放回队列
                        continue;
                    }
                    configDTO.setReplyPutTimes(configDTO.getReplyPutTimes() + 1);
                    // Set delay time
                    Instant now = Instant.now();
                    Duration duration = Duration.ofMinutes(configDTO.getReplyPutTimes());
                    Instant offsetInstant = now.plus(duration);
                    // The same DTO is re-added, carrying its incremented counter.
                    taskScheduler.schedule(() -> excelRedisBlocking.add(configDTO), offsetInstant);
                    continue;
                }
                // Sending runs off the listener thread, so the loop can take the next item
                // straight away.
                srmPoolTaskExecutor.execute(() -> {
                    try {
                        SpringContextUtils.getBean(EmailRetryService.class).retrySendEmail(SrmUtil.copyProperties(record, EmailSendLogDTO.class));
                        // Success resets the failure counter with a short expiry of 1.
                        redisUtil.set(EMAIL_SEND_RETRY_COUNT + record.getId(), 0, 1L);
                    } catch (Exception e2) {
                        Integer count = (Integer) redisUtil.get(EMAIL_SEND_RETRY_COUNT + record.getId());
                        // The counter allows re-adds at 0, 1 and 2, so up to three within its 1800
                        // expiry. The delay is the loaded record's retry count times two minutes;
                        // for example, 3 gives 6 minutes and 0 re-adds immediately.
                        if (null == count || count <= 2) {
                            count = null == count ? 0 : count;
                            redisUtil.set(EMAIL_SEND_RETRY_COUNT + record.getId(), count + 1, 1800L);

                            Instant now = Instant.now();
                            int minutesToOffset = record.getRetryCount() * 2;
                            Duration duration = Duration.ofMinutes(minutesToOffset);
                            Instant offsetInstant = now.plus(duration);
                            taskScheduler.schedule(() -> excelRedisBlocking.add(configDTO), offsetInstant);
                        }
                    }
                });
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            } catch (Exception e) {
                log.error("邮件队列消费异常", e);
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e1) {
                    Thread.currentThread().interrupt();
                    return;
                }
            } finally {
                // Also runs after each continue, so skipped items are cleared too.
                LoginUserContext.clear();
                TenantContext.clear();
                TraceIdHolder.remove();
            }
        }
    }
}
