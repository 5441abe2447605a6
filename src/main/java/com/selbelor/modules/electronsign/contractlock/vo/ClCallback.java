/*
 * Plain data holders for the bodies of signing-service callbacks: contract events,
 * seal-application reviews, company and personal identity checks, and seal authorizations. Each
 * nested static class maps one JSON payload by field name, with Lombok generating getters,
 * setters, equals, hashCode and toString. Seals holds its seal details in a Detail object, and
 * SealAuth holds a list of Seal entries. All codes and statuses stay as raw strings, so unknown
 * values are kept rather than rejected.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Has no fields of its own and only groups the payload types. The nested classes are static, so
 * they can be created and deserialized without an instance of this class.
 */
@EqualsAndHashCode
@ToString
public class ClCallback {

    /**
     * 合同回调,合同的创建、签署、撤销、聘请第三方签署方都会回调
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class Contract {
        /**
         * 合同ID
         */
        private String contractId;
        /**
         * 回调类型：create=合同创建;sign=合同签署;cancel=合同签署取消
         */
        private String callbackType;
        /**
         * 合同状态：0=草稿;1=填写;2=处理中;3=完成;4=过期;5=撤销;6=删除;
         */
        private String contractStatus;
        /**
         * 推送text=直客;reseller=渠道
         */
        private String tenantType;
        /**
         * 邮箱或手机号
         */
        private String contact;
        /**
         * 租户号
         */
        private String tenantId;
    }

    /**
     * 印章申请审核通知回调
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class Seals {
        /**
         * 用章审批结果：approve=审批通过；reject=审批拒绝
         */
        private String result;
        /**
         * 印章申请ID
         */
        private String applyId;

        /**
         * Filled from a nested JSON object. It stays null when the payload has no such key, so
         * callers must check it before reading a rejection reason or seal fields.
         */
        private Detail detail;
    }

    /**
     * Holds the seal details for a Seals callback. rejectReason is only useful when the parent's
     * result is reject.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class Detail {
        /**
         * 印章名称
         */
        private String sealName;
        /**
         * 印章ID
         */
        private String sealId;
        /**
         * 印章类型
         */
        private String sealType;
        /**
         * 被拒绝的原因
         */
        private String rejectReason;
    }

    /**
     * 该事件回调通知在企业端实名认证过程中的进度变化情况：
     *
     * 初始指标实名认证进度
     * 待上传授权书实名认证进度
     * 已上传授权书实名认证进度
     * 已上传法人身份证的反面照实名认证进度
     * 已上传法人身份证的正面照实名认证进度
     * 查询实名认证结果中实名认证进度
     * 身份证信息人工审核实名认证进度
     * 实名认证进度如有定制需要，则在实名接口中携带埋点，内容自定，需要提前联系对应商务进行备案。面容人脸识别进度50%，并且携带自定义参数配置ServiceCode：FVI_RECOGNIZE_PROGRESS='50'。
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class CompanyAuth {
        /**
         * 租户号
         */
        private String companyId;
        /**
         * 请求ID
         */
        private String requestId;
        /**
         * 企业名称
         */
        private String companyName;
        /**
         * 法人身份证号
         */
        private String legalPerson;
        /**
         * 请求事件（实名认证的进度）
         */
        private String actionEvent;
        /**
         * 进度状态
         */
        private Integer status;
        /**
         * 社会信用代码
         */
        private String registerNo;
    }

    /**
     * status is a plain String compared as text against codes such as PASS or NO_PASS. authId
     * carries the per-person id when mode is multi.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class PersonalAuth {
        /**
         * 授权人模式，multi：多人，single：单人
         */
        private String mode;
        /**
         * 授权人认证id
         *
         * 多人模式下，授权人id
         */
        private String authId;
        /**
         * 状态
         *
         * PROCESS：  实名认证待处理
         * PENDING：  人工待审核
         * PASS：     审核通过
         * NO_PASS：  审核未通过
         * REJECT：   拒绝认证
         * TIME_OUT： 认证超时
         * CANCEL：   认证取消,用于多人情况下提前取消
         * REVOKE：   撤销认证,用于单个认证撤销
         */
        private String status;
    }

    /**
     * The date fields are Strings, so the yyyy-MM-dd pattern only describes the expected text and
     * does not turn it into a date value. type is also text, holding "1" or "2" rather than a
     * number. sealId holds the authorization id, while each seal's own id sits in seals.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    @ToString
    public static class SealAuth {
        /**
         * Describes one element of the seals list, which is null when the payload omits it.
         */
        @Getter
        @Setter
        @EqualsAndHashCode
        @ToString
        public static class Seal {
            /**
             * 印章名称
             */
            private String name;
            /**
             * 印章id
             */
            private String id;
        }

        /**
         * 租户号
         */
        private String companyId;
        /**
         * 企业名称
         */
        private String companyName;
        /**
         * 授权ID
         */
        private String sealId;
        /**
         * 印章名称
         */
        private String sealName;
        /**
         * 印章类型， 1：个人授权章 2：法人授权章
         */
        private String type;
        /**
         * 授权状态
         *
         * UNAUTH:          未授权
         * AUTHORIZED:      已授权
         * FROZEN:          冻结
         * TO_BE_CANCELLED  待授权
         * CANCELLED        取消
         */
        private String authStatus;
        /**
         * 授权开始时间
         */
        @JsonFormat(pattern = "yyyy-MM-dd")
        private String authStartTime;
        /**
         * 授权截止时间
         */
        @JsonFormat(pattern = "yyyy-MM-dd")
        private String authDeadline;
        /**
         * 备注
         */
        private String remark;
        /**
         * 取消时间
         */
        @JsonFormat(pattern = "yyyy-MM-dd")
        private String cancelTime;
        /**
         * 印章列表
         */
        private List<Seal> seals;
    }
}
