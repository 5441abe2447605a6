package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * 企业用户三要素查询请求类
 *
 */
@Data
public class OrgQueryRq {

    /**
     * 企业ID
     */
    private String orgId;

    /**
     * 用户已认证过的企业名称
     */
    private String orgName;

    /**
     * 用户已认证过的企业身份证
     */
    private String orgIDCardNum;
    /**
     * 企业身份证类型
     * ● RIC一统一社会信用代码
     * ● CRC=营业执照号码
     */
    private String orgIDCardType;
}
