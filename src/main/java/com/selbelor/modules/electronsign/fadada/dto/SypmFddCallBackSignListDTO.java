package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * @Description: 法大大回调用户签署状态信息
 */
@Data
public class SypmFddCallBackSignListDTO {
    /**
     * 区号，选填，仅非 OPEN 模式客户支持使用
     */
    private String areaCode;
    /**
     * 签署人手机号，是我们用户的唯一凭证
     */
    private String mobile;
    /**
     * 签署人邮箱，选填。邮箱和手机号二选一必填
     */
    private String email;
    /**
     * 签署人的签署优先级，选填
     */
    private Integer priority;
    /**
     * 签署人的状态信息
     */
    private Integer signStatus;
    /**
     * 签署编号，选填
     */
    private String notifyNo;
    /**
     * 个人用户唯一标识
     */
    private String signerAccountId;
    /**
     * 个人用户代理商侧唯一标识
     */
    private String tpSignerAccountId;
    /**
     * 机构用户唯一标识
     */
    private String companyId;
    /**
     * 企业用户代理商侧唯一标识
     */
    private String tpOrgId;
    /**
     * 签署人机构名称
     */
    private String companyName;
    /**
     * 签署人统一社会信用代码
     */
    private String creditCode;
    /**
     * 签署人完成签署的时间
     */
    private String signTime;
    /**
     * 签署人签署方式
     */
    private Integer signWay;
    /**
     * 签署人角色类型
     */
    private Integer signScopeName;
}
