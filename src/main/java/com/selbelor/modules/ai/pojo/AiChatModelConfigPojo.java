/*
 * Holds the settings for one AI chat model connection, including provider, addresses, keys, model
 * name and tuning values, as a serializable bean whose accessors, constructors and builder Lombok
 * generates.
 */
package com.selbelor.modules.ai.pojo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Through the builder, temperature 0.2, timeOut 60, topPn 0.8 and maxRetries 3 apply when those
 * fields are not set.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AiChatModelConfigPojo implements Serializable {

    /**
     * Java serialization compares this value when reading an object back and rejects a stream
     * written with a different one.
     */
    private static final long serialVersionUID = 1L;

    //AI模型提供商
    private String provider;
    //API基础地址
    private String baseUrl;
    //备用API地址
    private String url2;
    //API密钥
    private String apiKey;
    //模型名称
    private String modelName;
    //API版本
    private String apiVersion;
    //模型温度参数（默认0.2）
    @Builder.Default
    private Double temperature = 0.2;
    //请求超时时间
    @Builder.Default
    private Long timeOut = 60L;
    //API端点
    private String endpoint;
    //密钥
    private String secretKey;
    //模型创造性参数（默认0.8）
    @Builder.Default
    private Double topPn = 0.8;
    //最大重试次数
    @Builder.Default
    private Integer maxRetries = 3;
    //是否记录请求日志
    private String logRequests;
    //是否记录响应日志
    private String logResponses;
    //是否启用联网搜索
    private String enableSearch;
    //是否启用存储
    private String store;

}
