package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * 企业用户三要素查询响应类
 *
 */
@Data
public class OrgQueryRp {

    /**
     * 企业级实名状态 0 : 未完成个人认证 1 : 企业已实名
     **/
    private Integer realnameStatus;

    /**
     * 用户授权标识 true : 已授权 false : 未授权
     **/
    private Boolean authorizeUserInfo;

    /**
     * 企业id
     */
    private String orgId;
    /**
     * 企业名称
     */
    private String orgName;

    /**
     * 企业信息
     */
    private OrgRq.OrgInfo orgInfo;
}
