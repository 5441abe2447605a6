/*
 * Carries the inputs of a seal request: seal and owner account ids, a validity period kept as
 * plain strings, the target page and an authorizer filter.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * Generated accessors only; a null clientPageType is passed on unchanged.
 */
@Data
public class SypmFddVerifySealDTO {
    /**
     * 印章id
     */
    private String sealId;

    /**
     * 印章所有者用户id、企业id
     */
    private String accountId;

    /**
     * 第三方系统中账号Id
     */
    private String tpAccountId;

    /**
     *印章有效期开始时间
     */
    private String expiryDateBegin;

    /**
     * 印章有效期结束时间
     */
    private String expiryDateEnd;

    /**
     * 跳转页面：
     * 0：客户备案印章页面，
     * 1：印章变更页面，
     * 2：印章详情页面，
     * 3：印章冻结、解冻页面。默认为客户备案页面
     */
    private Integer clientPageType;

    /**
     * authorizedAccountIds筛选印章授权企业（多个id拼接），若存在此处，则返回指定印章授权企业下的授权印章结果（doStamp）;
     */
    private String tpAuthorizerAccountId;

}
