package com.selbelor.modules.electronsign.fadada.dto;

import lombok.Data;

/**
 * @Description: 法大大创建印章 请求数据
 */
@Data
public class FadadaOrgSealCreateDTO {
    /**
     * 机构id
     */
    private String openCorpId;
    /**
     * 个人用户身份标识
     */
    private String clientUserId;

    /**
     * 印章名称
     */
    private String sealName;

    /**
     * 印章类型
     */
    private String categoryType;

    /**
     * 印章标签
     */
    private String sealTag;

    /**
     * 平台方创建印章的单号
     */
    private String createSerialNo;
    /**
     * 印章创建成功后返回地址
     */
    private String redirectUrl;


}
