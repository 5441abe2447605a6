package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 法大大创建印章请求DTO
 * 注意，以下为基本信息
 */
@Data
public class SypmFddCreateSealDTO {

    /**
     * 印章矢量标识
     */
    private Integer vector;

    /**
     * 印章模式
     */
    private Integer type;

    /**
     * 页面类型
     */
    private Integer clientPageType;

    /**
     * 印章所有者信息
     * companyId + tpOrgId 与 accountId + tpAccountId 二选一填写
     */
    private String companyId;
    /**
     * Set tpOrgId only together with companyId, as the company owner pair; leave it empty when the
     * owner is given as accountId with tpAccountId.
     */
    private String tpOrgId;
    /**
     * The personal owner pair accountId and tpAccountId is the alternative to the company pair;
     * fill only one of the two pairs.
     */
    private String accountId;
    private String tpAccountId;

    /**
     * 访问码
     */
    private String accessCode;

    /**
     * 超时时间
     */
    private Integer timeOut;

    /**
     * 回调地址
     */
    private String notifyUrl;

    /**
     * 跳转地址
     */
    private String returnUrl;

    /**
     * 扩展字段，在回调中原样返回
     */
    private String notifyNo;

}
