package com.selbelor.common.api.service;

/**
 * 定时任务：任务配置里保存实现的Bean名称，到点后按名称找到实现并调用 {@link #execute(String)}。
 */
public interface JobRpcService {

    /**
     * 执行任务
     *
     * @param parameter 任务参数（通常为JSON字符串，可以为空）
     */
    void execute(String parameter);

    /**
     * 任务的具体处理，默认就是 {@link #execute(String)}。
     * 抽象任务类在这里写处理逻辑，子类的 execute 再调用它。
     *
     * @param parameter 任务参数
     */
    default void doExecute(String parameter) {
        // If execute is overridden to call doExecute, doExecute must be overridden too, or the two
        // call each other.
        execute(parameter);
    }

    /**
     * 本地定时触发的入口（实现类可在此方法上加 {@code @Scheduled}），无参数执行任务。
     */
    default void doScheduled() {
        // Scheduled runs pass null, so execute must accept a missing parameter.
        execute(null);
    }
}
