/*
 * Holds the fields for creating an organization account: third-party user ID, creator, document
 * number and type, name, and the legal representative's document number and name.
 */
package com.selbelor.modules.electronsign.esign.vo;

import lombok.Data;

@Data
public class EsignCreateOrgAccountVO {
    /**
     * 第三方用户ID
     */
    private String thirdPartyUserId;
    /**
     * 创建人
     */
    private String creator;
    /**
     * 证件号
     */
    private String idNumber;
    /**
     * 证件类型
     */
    private String idType;
    /**
     * 名称
     */
    private String name;
    /**
     * 法人证件编号
     */
    private String orgLegalIdNumber;
    /**
     * 法人姓名
     */
    private String orgLegalName;
}
