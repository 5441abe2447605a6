/*
 * Holds the settings for one chat model: provider, address, credentials and tuning values, filled
 * through Lombok's builder or setters and serializable. When a builder call leaves them unset,
 * temperature is 0.2, timeout 60, top-p 0.8 and retries 3; the logging, search and store flags are
 * kept as strings.
 */
package com.selbelor.modules.ai.core.pojo;

import com.selbelor.modules.ai.core.util.AiUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AiChatModelConfigDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String provider;

    private String baseUrl;

    private String apiKey;

    private String modelName;

    private String apiVersion;

    @Builder.Default
    private Double temperature = 0.2;

    @Builder.Default
    private Long timeOut = 60L;
    //API 的入口 URL
    private String endpoint;
    //API 的密钥
    private String secretKey;
    //核采样方法的概率阈值
    @Builder.Default
    private Double topPn = 0.8;
    //调用服务时的最大重试次数
    @Builder.Default
    private Integer maxRetries = 3;
    //是否记录请求日志
    private String logRequests;
    //是否记录响应日志
    private String logResponses;
    //是否启用联网搜索
    private String enableSearch;
    //是否存储输入或输出
    private String store;

    /**
     * Passes the stored apiKey through AiUtil.aesDecryptECB and returns the result, while
     * getApiKey still returns the value exactly as held.
     */
    public String keyDecrypt() {
       return AiUtil.aesDecryptECB(getApiKey());
    }

}
