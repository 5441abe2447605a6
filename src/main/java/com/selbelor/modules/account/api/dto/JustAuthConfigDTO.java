package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 第三方登录与消息配置（钉钉、企业微信、微信公众号等）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class JustAuthConfigDTO extends BaseDTO {

    /**
     * equals and hashCode compare only the fields declared here, not those inherited from BaseDTO.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 第三方类型
     */
    private String authType;

    /**
     * 应用ID（AppKey / CorpId）
     */
    private String clientId;

    /**
     * 应用密钥
     */
    private String clientSecret;

    /**
     * 应用的 AgentId
     */
    private String agentId;
}
