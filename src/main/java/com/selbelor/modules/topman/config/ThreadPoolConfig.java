/*
 * Enables Spring's @Async support and registers a thread pool bean named taskBilibiliExecutor,
 * which async methods can select by that name.
 */
package com.selbelor.modules.topman.config;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
@EnableAsync
public class ThreadPoolConfig {

  /**
   * 异步任务线程池
   * @return Executor
   */
  @Bean("taskBilibiliExecutor")
  public Executor asyncExecutor(){
    // Threads beyond the 25 core ones start only after the 2000-slot queue fills, and those extras
    // exit after 60 idle seconds.
    ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
    // 核心线程数
    executor.setCorePoolSize(25);
    // 最大线程数
    executor.setMaxPoolSize(30);
    // 等待队列 此队列的容量
    executor.setQueueCapacity(2000);
    // 线程空闲后的最大存活时间
    executor.setKeepAliveSeconds(60);
    // 线程名称的前缀
    executor.setThreadNamePrefix("executorThread-");
    // 指定用于拒绝执行的handler
    executor.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
    // 初始化线程池
    executor.initialize();
    // With 30 threads busy and a full queue, CallerRunsPolicy runs the task on the submitting
    // thread, slowing it rather than dropping work.
    return executor;
  }
}
