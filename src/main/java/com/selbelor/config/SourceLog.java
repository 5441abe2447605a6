package com.selbelor.config;

import org.springframework.cloud.stream.annotation.Output;
import org.springframework.messaging.MessageChannel;

/**
 * 审计日志消息的输出通道：MqUtil.sendLogMsg 经此发送，日志服务在 inputLog 上消费。
 */
public interface SourceLog {

    /**
     * 绑定名，须与 stream 配置中的 bindings 一致
     */
    String OUTPUT_LOG = "outputLog";

    /**
     * StreamBindingConfig.sourceLog binds this channel, so the interface's only method must stay
     * this one.
     */
    @Output(OUTPUT_LOG)
    MessageChannel outputLog();
}
