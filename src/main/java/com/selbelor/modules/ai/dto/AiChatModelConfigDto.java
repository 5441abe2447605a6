/*
 * Serializable configuration record for one chat model connection: provider, service addresses,
 * credentials, model name, sampling settings, timeout and retry count, plus fields used only by
 * certain providers. It only carries values and checks none of them; flags such as logRequests,
 * logResponses and enableSearch are held as strings, not booleans.
 */
package com.selbelor.modules.ai.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * With the builder, unset temperature, timeOut, topPn and maxRetries take 0.2, 60, 0.8 and 3; the
 * all-args constructor takes every field as passed, nulls included.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AiChatModelConfigDto implements Serializable {
    /**
     * A fixed version keeps previously serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模型提供商
     */
    private String provider;
    /**
     * 模型服务地址
     */
    private String baseUrl;
    /**
     * 模型服务地址-Open兼容模式
     */
    private String openBaseUrl;
    /**
     * 标题
     */
    private String title;
    /**
     * 内网（老版百炼使用）
     */
    private String url2;
    /**
     * 密钥
     */
    private String apiKey;
    /**
     * 模型名称
     */
    private String modelName;
    /**
     * （Azure使用）
     */
    private String apiVersion;
    /**
     * 返回文本的随机性和多样性 范围： [0, 1)
     */
    @Builder.Default
    private Double temperature = 0.2;
    /**
     * 超时时间设置，默认60s
     */
    @Builder.Default
    private Long timeOut = 60L;
    /**
     * （星火使用）
     */
    private String endpoint;
    /**
     * （星火使用）
     */
    private String secretKey;
    /**
     * 核采样
     */
    @Builder.Default
    private Double topPn = 0.8;
    /**
     * 重试次数
     */
    @Builder.Default
    private Integer maxRetries = 3;
    /**
     * 记录请求日志（LOG）
     */
    private String logRequests;
    /**
     * 记录响应日志
     */
    private String logResponses;
    /**
     * 启用联网检索（LLM有效）
     */
    private String enableSearch;
    /**
     * ThreadMemory， Assistant id（LLM有效）
     */
    private String store;
}
