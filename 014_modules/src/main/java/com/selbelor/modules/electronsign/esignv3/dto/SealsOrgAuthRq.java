/*
 * Lombok-generated getters and setters carry a seal authorization request: which organization's
 * seal is granted to which authorized organization, by whom, and over what time window.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.Date;

import lombok.Data;

/**
 * 印章机构授权实体
 */
@Data
public class SealsOrgAuthRq {

    /**
     * 授权方机构id
     */
    private String orgId;

    private String sealId;
    private String transactorPsnId;
    /**
     * A new request starts with a non-null AuthorizedOrgInfo holding placeholder name and credit
     * code values.
     */
    private AuthorizedOrgInfo authorizedOrgInfo = new AuthorizedOrgInfo();



    @Data
    public static class AuthorizedOrgInfo {
        /**
         * 被授权机构名称
         */
        private String orgName = "示例机构";

        /**
         * 被授权方统一社会信用号
         */
        private String orgIDCardNum = "910000000000000000";

    }



    private Long effectiveTime;



    private Date effectiveTimeDate;



    private Long expireTime;

    private Date expireTimeDate;
}
