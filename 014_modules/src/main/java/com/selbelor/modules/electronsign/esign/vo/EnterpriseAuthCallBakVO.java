/*
 * Holds the fields of an enterprise authentication callback: flow and account ids for the legal
 * person and the agent, service ids, a verification code and two boolean flags.
 */
package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

@Data
public class EnterpriseAuthCallBakVO {

    /**法人流程编号*/
    private String flowId;
    /**经办人流程编号*/
    private String agentFlowId;
    /**法人编号*/
    private String accountId;
    /**代办人编号*/
    private String agentAccountId;
    /**转发状态*/
    private boolean success;
    /**返回编号*/
    private String contextId;
    /**验签入参*/
    private String verifycode;
    /**代办人服务编号*/
    private String agentServiceId;
    /**约定的传入参数*/
    private String serviceId;
    /**
     * As a primitive, it defaults to false when unset.
     */
    private boolean status;

}
