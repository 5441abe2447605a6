package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

/**
 * Response body of an organisation seal authorization query. Lombok generates getters, setters,
 * equals and toString. total is a boxed Integer, so it stays null when the field is absent.
 */
@Data
public class OrgSealsAuthQueryRp {


    /**
     * 授权关系总数
     */
    private Integer total;

    /**
     * 授权公章信息
     */
    private List<SealsAuth> sealAuthorizedInfos;

    /**
     * One authorization record. The two time fields are primitive long, so a missing value reads
     * as 0, not null. sealRole and authorizeStatus are plain strings, so codes outside the listed
     * ones pass through unchecked.
     */
    @Data
    public static class SealsAuth {

        /**
         * 印章ID
         */
        private String sealId;

        /**
         * 授权方个人账号标识
         */
        private String authorizerPsnId;

        /**
         * 被授权方个人账号标识
         */
        private String authorizedPsnId;

        /**
         * 印章角色
         * MAIN_SEAL 主印章
         * FINANCIAL_SEAL 财务章
         * CONTRACT_SEAL 合同章
         * SPECIAL_SEAL 专用章
         * PERSONAL_SEAL 个人私章
         * OTHER 其他
         */
        private String sealRole;

        /**
         * 描述表示印章授权状态
         * NORMAL 授权中
         * EXPIRED 已过期
         * UNAUTHORIZED 已取消授权
         */
        private String authorizeStatus;

        /**
         * 授权有效期开始时间
         */
        private long effectiveTime;

        /**
         * 授权有效期结束时间
         */
        private long expireTime;
    }


}
