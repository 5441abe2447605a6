/*
 * Holds the body of an authorization callback: the action, flow id and timestamp, the person or
 * organization involved, and the granted scopes with their validity times, built from nested
 * static classes that get Lombok accessors.
 */
package com.selbelor.modules.esign.vo;

import java.util.List;

import lombok.Data;

@Data
public class EsignAuthCallbackVO {

    /**
     * 事件类型
     */
    private String action;
    /**
     * 授权流程Id
     */
    private String authFlowId;

    /**
     * 回调时间戳
     */
    private Long timestamp;

    /**
     * A free string whose allowed values are not fixed by this class.
     */
    private String authType;

    /**
     * 个人信息
     */
    private PsnInfo psnInfo;

    /**
     * The same Organization type is also nested inside PsnInfo, and each Organization can carry a
     * Transactor with its own PsnAccount.
     */
    private Organization organization;

    /**
     * 个人e签宝账号ID
     */
    private String psnId;
    /**
     * 机构e签宝账号ID
     */
    private String orgId;
    /**
     * 授权信息
     */
    private List<AuthorizedInfo> authorizedInfo;

    @Data
    public static class PsnInfo {
        private String psnId;
        private PsnAccount psnAccount;
        private Organization organization;
    }

    @Data
    public static class PsnAccount {
        private String accountMobile;
        private String accountEmail;
    }

    @Data
    public static class Organization {
        private String orgId;
        private String orgName;
        private Transactor transactor;
    }

    @Data
    public static class Transactor {
        private String psnId;
        private PsnAccount psnAccount;
    }

    @Data
    public static class AuthorizedInfo {
        /**
         * 授权范围
         */
        private String authorizedScope;
        /**
         * These Long fields stay null when the callback omits them, so unboxing them without a
         * check throws NullPointerException.
         */
        private Long effectiveTime;
        private Long expireTime;
    }

}
