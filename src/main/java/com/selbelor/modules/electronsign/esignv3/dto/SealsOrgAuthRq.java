/*
 * Request for letting another organization use a seal, with accessors generated by Lombok @Data.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.Date;

import lombok.Data;

@Data
public class SealsOrgAuthRq {

    //机构账户ID
    private String orgId;

    private String sealId;

    //经办人账户ID
    private String transactorPsnId;

    /**
     * Created eagerly, so the organization info is non-null unless a caller sets null.
     */
    private AuthorizedOrgInfo authorizedOrgInfo = new AuthorizedOrgInfo();

    /**
     * Each time is held both as a nullable Long and as a Date, and each setter changes only its
     * own field.
     */
    private Long effectiveTime;

    private Date effectiveTimeDate;

    private Long expireTime;

    private Date expireTimeDate;

    @Data
    public static class AuthorizedOrgInfo {
        private String orgName = "示例机构";

        private String orgIDCardNum = "000000000000000000";
    }
}
