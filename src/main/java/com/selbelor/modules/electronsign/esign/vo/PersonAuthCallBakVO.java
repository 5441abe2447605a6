package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

/**
 * 人员认证回调
 */
@Data
public class PersonAuthCallBakVO {

    private String flowId;//流程ID
    private String accountId;//e签宝平台个人账号ID
    /**
     * Separate from status: status reports the service call, this reports the verification result.
     */
    private boolean success;//是否实名认证成功
    private String contextId;//用户自定义的上下文信息
    private String verifycode;//认证加密的验证码
    private String serviceId;//实名认证方式服务ID
    /**
     * A successful call can still carry success false.
     */
    private boolean status;//服务调用是否成功

}
