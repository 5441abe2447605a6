/*
 * Holds the fields for looking up an organization (ID, name, certificate number and type); Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class OrgQueryRq {

    /**
     * 机构ID
     */
    private String orgId;

    /**
     * 机构名称
     */
    private String orgName;

    /**
     * 机构证件号码
     */
    private String orgIDCardNum;

    /**
     * 机构证件类型
     */
    private String orgIDCardType;
}
