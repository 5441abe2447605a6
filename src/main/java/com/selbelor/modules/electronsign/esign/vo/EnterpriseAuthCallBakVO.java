/*
 * Holds the fields of an enterprise authentication result: the signer's and agent's flow, account
 * and service IDs, a context ID, a verification code and two flags. Lombok generates accessors and
 * a no-argument constructor.
 */
package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Both success and status are primitive booleans, so an unset value reads as false and can't be
 * told apart from an explicit false.
 */
@NoArgsConstructor
@Data
public class EnterpriseAuthCallBakVO {

    /**
     * 签署方企业认证流水号ID
     */
    private String flowId;
    /**
     * 代理方企业认证流水号ID
     */
    private String agentFlowId;
    /**
     * 签署方账号ID
     */
    private String accountId;
    /**
     * 代理方账号ID
     */
    private String agentAccountId;
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 上下文ID
     */
    private String contextId;
    /**
     * 认证码
     */
    private String verifycode;
    /**
     * 代理方认证流程ID
     */
    private String agentServiceId;
    /**
     * 认证流程ID
     */
    private String serviceId;
    /**
     * 授权状态
     */
    private boolean status;
}
