/*
 * Lombok data holder for creating an organization account, with its identity document and legal
 * representative; it has no logic, and every field starts null.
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
     * 机构名称
     */
    private String name;
    /**
     * 法人证件号码
     */
    private String orgLegalIdNumber;
    /**
     * 法人名称
     */
    private String orgLegalName;
}
