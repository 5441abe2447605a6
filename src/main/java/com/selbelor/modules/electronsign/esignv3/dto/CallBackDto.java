/*
 * Holds the data shapes for incoming callback notifications, as Lombok @Data classes that carry
 * fields only and have no logic of their own. Each kind of notification sits in a nested static
 * class that extends one of three bases. Seal covers seal events, Flow covers signing-flow events
 * and Auth covers identity results. Each base holds the shared action field, and each subclass
 * adds the fields for one scenario. Times are mostly Long timestamps, but Auth.timestamp is a
 * java.util.Date. The same name, Organization, is used for two unrelated classes.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.Date;

import lombok.Data;

/**
 * 回调通知使用实体
 */
@Data
public class CallBackDto {

    /**
     * 印章场景使用实体
     */
    @Data
    public static class Seal {
        /**
         * 操作结果标识
         */
        private String action;
        /**
         * 印章ID
         */
        private String sealId;
        /**
         * 印章名称
         */
        private String sealName;
        /**
         * 用户ID
         */
        private String psnId;
        /**
         * 机构ID
         */
        private String orgId;
        /**
         * 印章业务类型
         */
        private String sealBizType;

    }

    /**
     * 印章生成
     */
    @Data
    public static class SealCreate extends Seal {

        /**
         * 印章生成业务自定义编号
         */
        private String customBizNum;
        /**
         * 印章生成方式
         */
        private String sealCreateMode;

    }

    /**
     * 印章预审
     */
    @Data
    public static class SealAudit extends Seal {
        /**
         * 审批意见
         */
        private String auditStatus;

        /**
         * 审批状态描述
         */
        private String statusDescription;

        /**
         * 失败原因
         */
        private String rejectReason;
    }

    /**
     * 印章删除
     */
    @Data
    public static class SealDelete extends Seal {

        /**
         * 印章生成方式
         */
        private String sealCreateMode;

    }


    /**
     * 印章授权使用实体
     */
    @Data
    public static class SealAuth extends Seal {

        /**
         * 印章授权授权流水号
         */
        private String sealAuthBizId;

        /**
         * 授权状态
         */
        private String authStatus;

        /**
         * 授权方企业/组织机构ID
         */
        private String authorizerOrgId;

        /**
         * 被授权方个人用户ID
         */
        private String authorizedPsnId;

        /**
         * 被授权方企业/组织机构ID
         */
        private String authorizedOrgId;

        /**
         * 用印授权生效时间
         */
        private Long effectiveTime;

        /**
         * 用印授权失效时间
         */
        private Long expireTime;

    }

    /**
     * 用印授权签署通知
     */
    @Data
    public static class SealAuthSign extends Seal {
        /**
         * 授权状态
         */
        private String authStatus;

        /**
         * 授权方企业/组织机构ID
         */
        private String authorizerOrgId;

        /**
         * 被授权方个人用户ID
         */
        private String authorizedPsnId;

        /**
         * 被授权方企业/组织机构ID
         */
        private String authorizedOrgId;

        /**
         * 用印授权生效时间
         */
        private Long effectiveTime;

        /**
         * 用印授权失效时间
         */
        private Long expireTime;

        /**
         * 签章流程ID
         */
        private String signFlowId;

    }

    /**
     * Base for the signing-flow notifications, inherited by SignComplete and SignEndComplete, so
     * each of them carries action, signFlowId and a timestamp. Here timestamp is a Long, unlike
     * the Date in Auth. A flow callback must therefore be read with this numeric form, not with a
     * date format.
     */
    @Data
    public static class Flow {
        /**
         * 签署结果标识
         */
        private String action;

        /**
         * 报文推送时间(时间戳)
         */
        private Long timestamp;

        /**
         * 签署流程ID
         */
        private String signFlowId;
    }


    /**
     * 签署方签署操作完成/签署结果通知
     */
    @Data
    public static class SignComplete extends Flow {
        /**
         * 签署流程自定义业务编号
         */
        private String customBizNum;

        /**
         * 签署方签署顺序
         */
        private Integer signOrder;
        /**
         * 签署方签署操作完成时间(时间戳)
         */
        private Long operateTime;

        /**
         * 签署结果
         */
        private Integer signResult;

        /**
         * 签署人信息
         */
        private Operator operator;

        /**
         * 签署方企业信息
         */
        private Organization organization;


        /**
         * Signer details for one completed signing action. Here psnAccount is a single String,
         * whereas the top-level PsnInfo holds psnAccount as a PsnAccount object with separate
         * mobile and email fields. The two shapes are not interchangeable.
         */
        @Data
        public static class Operator {
            /**
             * 签署人用户ID
             */
            private String psnId;

            /**
             * 签署人账号信息
             */
            private String psnAccount;

        }

        /**
         * Nested inside SignComplete, so the organization field of SignComplete resolves to this
         * class, which holds only orgId and orgName. The top-level Organization further down is a
         * different type: it extends Auth and carries a transactor. Renaming or moving either
         * class changes which one each field points to.
         */
        @Data
        public static class Organization {
            /**
             * 企业编号
             */
            private String orgId;

            /**
             * 企业名称
             */
            private String orgName;

        }
    }

    /**
     * 签署结束通知
     */
    @Data
    public static class SignEndComplete extends Flow {

        /**
         * 签署流程标题
         */
        private String signFlowTitle;

        /**
         * 签署流程状态
         */
        private String signFlowStatus;

        /**
         * 签署流程状态描述
         */
        private String statusDescription;

        /**
         * 签署流程发起时间(时间戳)
         */
        private Long signFlowCreateTime;

        /**
         * 签署流程开始时间(时间戳)
         */
        private Long signFlowStartTime;

        /**
         * 签署流程结束时间(时间戳)
         */
        private Long signFlowFinishTime;

    }

    /**
     * 个人/企业实名结果回调-外部用户使用实体类
     */
    @Data
    public static class Auth {

        /**
         * 回调标识
         */
        private String action;

        /**
         * 实名流水号
         */
        private String authFlowId;

        /**
         * 实名结束时间
         */
        private Date timestamp;


        /**
         * 实名类型
         */
        private String authType;


    }


    /**
     * 个人实名结果回调
     */
    @Data
    public static class PersonalAuth extends Auth {


        /**
         * 个人信息
         */
        private PsnInfo psnInfo;


    }


    /**
     * 个人信息
     */
    @Data
    public static class PsnInfo {

        /**
         * 个人ID
         */
        private String psnId;

        /**
         * 个人账号
         */
        private PsnAccount psnAccount;


    }

    /**
     * 个人账号
     */
    @Data
    public static class PsnAccount {

        /**
         * 登录手机号
         */
        private String accountMobile;

        /**
         * 登录邮箱
         */
        private String accountEmail;

    }


    /**
     * 企业信息
     */
    @Data
    public static class Organization extends Auth {

        /**
         * 企业编号
         */
        private String orgId;

        /**
         * 企业名称
         */
        private String orgName;

        /**
         * 经办人信息
         */
        private PsnInfo transactor = new PsnInfo();


    }

    /**
     * 企业实名结果回调
     */
    @Data
    public static class OrgAuth extends Auth {

        /**
         * Outside SignComplete, the name Organization resolves to the top-level
         * CallBackDto.Organization, so this field also inherits the Auth fields (action,
         * authFlowId, timestamp, authType) and holds a transactor. It starts as an empty instance,
         * and that instance's transactor is itself pre-created. Code that reads
         * organization.getTransactor() on a new OrgAuth therefore gets objects with null fields
         * instead of a NullPointerException. This holds only while nothing sets organization or
         * transactor to null.
         */
        private Organization organization = new Organization();


    }

}
