package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * 创建印章入参
 *
 */
@Data
public class FadadaOrgSealCreateDTO {

    /**
     * 法大大企业账号标识
     */
    private String openCorpId;
    /**
     * 用户在合作方的用户标识
     */
    private String clientUserId;
    /**
     * 印章名称
     */
    private String sealName;
    /**
     * 印章类别
     */
    private String categoryType;
    /**
     * 印章标签，多个标签之间用逗号隔开(英文逗号)
     */
    private String sealTag;
    /**
     * 合作方订单号
     */
    private String createSerialNo;
    /**
     * 创建印章跳转URL
     */
    private String redirectUrl;

}
