/*
 * Consumes email send requests from a Redis blocking queue in an endless loop and hands unsent
 * send-log records to a shared executor to be sent again. Each pass takes one EmailConfigDTO, sets
 * its login user, tenant and trace id on the listener thread, and loads the EmailSendLog by
 * sendLogId. Records already marked sent are skipped. Missing records and failed sends go back
 * onto the same queue later through a private ThreadPoolTaskScheduler, each case with its own cap.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RBlockingQueue;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

/**
 * 发送邮件队列消费者，从队列取出未发送记录重新发送
 */
@Slf4j
public class EmailQueueListenerRunnable implements Runnable{

    /**
     * Prefix of the Redis key that counts failed retry sends for each record; the record id is
     * appended directly.
     */
    private final String EMAIL_SEND_RETRY_COUNT = "srm:base:email:send_log_retry_count:";

    public final ExecutorService srmPoolTaskExecutor;

    /**
     * Both the source of requests and the target of every delayed re-enqueue.
     */
    private final RBlockingQueue<EmailConfigDTO> excelRedisBlocking;
    private final ThreadPoolTaskScheduler taskScheduler;

    public EmailQueueListenerRunnable(ExecutorService srmPoolTaskExecutor, RBlockingQueue<EmailConfigDTO> excelRedisBlocking){
        this.srmPoolTaskExecutor = srmPoolTaskExecutor;
        this.excelRedisBlocking = excelRedisBlocking;
        // Scheduler owned by this instance and used only to delay re-enqueues; it is initialized
        // here, so it is ready before run starts.
        this.taskScheduler = new ThreadPoolTaskScheduler();
        this.taskScheduler.setPoolSize(200);
        this.taskScheduler.setThreadNamePrefix("email-task-scheduler-");
        this.taskScheduler.setDaemon(true);
        this.taskScheduler.setThreadFactory(new NameTreadFactory());
        // When the scheduler rejects a task, CallerRunsPolicy runs it on the thread that scheduled
        // it rather than dropping it.
        this.taskScheduler.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
        this.taskScheduler.initialize();
    }

    /**
     * Numbers scheduler threads from 1 upward with an atomic counter, so names stay unique even
     * when threads are created concurrently.
     */
    static class NameTreadFactory implements ThreadFactory {
        private final AtomicInteger mThreadNum = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new FastThreadLocalThread(r, "SRM-Email-Scheduler-Thread-" + mThreadNum.getAndIncrement());
        }
    }

    /**
     * Blocks on take until an item arrives and returns only when interrupted, after restoring the
     * interrupt flag.
     */
    @Override
    public void run() {
        // Looked up once and captured by every worker task below.
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        while (true) {
            try {
                log.info("开始从Redis队列消费邮件任务，队列: {}", excelRedisBlocking.getName());
                // 当有消息的时候执行
                EmailConfigDTO configDTO = excelRedisBlocking.take();
                log.info("从Redis队列获取到邮件配置，sendLogId: {}, traceId: {}", configDTO.getSendLogId(), configDTO.getTraceId());
                if (null != configDTO.getLoginUserDTO()) {
                    LoginUserContext.setUser(configDTO.getLoginUserDTO());
                }
                if (CharSequenceUtil.isNotEmpty(configDTO.getCurrentElsAccount())) {
                    TenantContext.setTenant(configDTO.getCurrentElsAccount());
                }
                // The trace id is set before the sendLogId check, so the warning for an empty id
                // is still logged under the request's trace.
                TraceIdHolder.init();
                TraceIdHolder.set(configDTO.getTraceId());
                if (CharSequenceUtil.isEmpty(configDTO.getSendLogId())) {
                    log.warn("当前邮件发送记录异常，ID为空");
                    continue;
                }
                EmailSendLogService emailSendLogService = SpringContextUtils.getBean(EmailSendLogService.class);
                EmailSendLog record = emailSendLogService.getById(configDTO.getSendLogId());
                if (null == record) {
                    log.warn("未找到当前邮件发送记录ID:{}", configDTO.getSendLogId());
                    // 未找到，延迟后重新放回阻塞队列中
                    if (null != configDTO.getReplyPutTimes() && configDTO.getReplyPutTimes() <= 2) {
                        // Example: a count of 0 becomes 1 and the item is re-enqueued after 1
                        // minute, then 2 after 2 minutes, then 3 after 3 minutes; at 3 the check
                        // fails and the item is dropped, as it is when the count is null.
                        configDTO.setReplyPutTimes(configDTO.getReplyPutTimes() + 1);
                        Instant now = Instant.now();
                        // 分钟
                        Duration duration = Duration.ofMinutes(configDTO.getReplyPutTimes());
                        // 延迟指定分钟之后执行
                        Instant offsetInstant = now.plus(duration);
                        // The same configDTO is re-added, so its raised count carries into the
                        // next pass.
                        taskScheduler.schedule(() -> {
                            excelRedisBlocking.add(configDTO);
                        }, offsetInstant);
                    }
                    continue;
                }

                // 状态为已发送，不再执行发送
                if ("1".equals(record.getEmailSendStatus())) {
                    continue;
                }

                // The send runs off the listener thread, so the loop goes straight back to take,
                // and exceptions from the send never reach the catch blocks below.
                srmPoolTaskExecutor.execute(() -> {
                    try {
                        EmailRetryService emailRetryService = SpringContextUtils.getBean(EmailRetryService.class);
                        emailRetryService.retrySendEmail(SrmUtil.copyProperties(record, EmailSendLogDTO.class));
                        // A successful send resets this record's failure counter to 0 with an
                        // expiry of 1.
                        redisUtil.set(EMAIL_SEND_RETRY_COUNT + record.getId(), 0, 1L);
                    } catch (Exception e) {
                        Integer count = (Integer) redisUtil.get(EMAIL_SEND_RETRY_COUNT + record.getId());
                        // Stored counts of null, 0, 1 and 2 allow another attempt and store 1, 2
                        // or 3 with an expiry of 1800; once the value is 3, later failures are not
                        // re-enqueued until the key expires.
                        if (null == count || count <= 2) {
                            count = null == count ? 0 : count;
                            // 重试次数加1
                            redisUtil.set(EMAIL_SEND_RETRY_COUNT + record.getId(), count + 1, 1800L);
                            // The delay is twice the record's retryCount in minutes, so a
                            // retryCount of 3 waits 6 minutes; the next pass reloads the record by
                            // id from the re-enqueued configDTO.
                            Instant now = Instant.now();
                            // 分钟
                            Duration duration = Duration.ofMinutes(record.getRetryCount() * 2);
                            // 延迟指定分钟之后执行
                            Instant offsetInstant = now.plus(duration);
                            taskScheduler.schedule(() -> {
                                excelRedisBlocking.add(configDTO);
                            }, offsetInstant);
                        }
                    }
                });
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }catch (Exception e) {
                // Any other failure in this pass is logged and the loop continues; only an
                // interrupt ends the single listener thread.
                log.error("邮件发送记录监听异常，队列: {}", excelRedisBlocking.getName(), e);
                // Pauses the loop for 2 milliseconds before the next take.
                try {
                    // 当前线程睡眠时长
                    Thread.sleep(2);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    return;
                } catch (Exception ex) {
                    log.error("监听线程休眠异常", ex);
                }
            } finally {
                // Runs after every pass, including the continue paths, so no user, tenant or trace
                // id carries over to the next queue item.
                LoginUserContext.clear();
                TenantContext.clear();
                TraceIdHolder.remove();
            }
        }
    }

}
