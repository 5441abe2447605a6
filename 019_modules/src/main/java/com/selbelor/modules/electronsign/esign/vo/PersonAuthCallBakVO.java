package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

/**
 * success and status are separate flags, and neither one is derived from the other here.
 */
@Data
public class PersonAuthCallBakVO {
    /**
     * @Description 人工审核流程ID
     **/
    private String flowId;
    /**
     * @Description 个人认证账号
     **/
    private String accountId;
    /**
     * @Description 是否人工审核成功
     **/
    private boolean success;
    /**
     * @Description 合同ID
     **/
    private String contextId;
    /**
     * @Description 验证码
     **/
    private String verifycode;
    /**
     * @Description 服务ID
     **/
    private String serviceId;
    /**
     * @Description 审核状态：true 成功，false 失败
     **/
    private boolean status;
}
