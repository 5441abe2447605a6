/*
 * Holds the payload shapes for electronic-signature callbacks as static nested classes. Seal
 * events share Seal's fields, signing-flow events share Flow's, and identity-verification events
 * share Auth's, with each subclass adding the fields of one kind of event. Apart from
 * SealAuthSign, every class gets its getters, setters, equals, hashCode and toString from Lombok's
 * @Data. Under callSuper = false, each subclass's equality and hash use only its own declared
 * fields.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class CallBackDto {

    /**
     * Base for the seal events; its action and identifiers are inherited by SealAudit, SealCreate,
     * SealDelete, SealAuth and SealAuthSign.
     */
    @Data
    public static class Seal {
        private String action;// 印章回调动作
        private String sealId;
        private String sealName;
        private String psnId;// 个人印章所属用户ID
        private String orgId;// 企业组织机构ID
        private String sealBizType;// 印章业务类型：ENTERPRISE_OFFICIAL_SEAL：企业公章、ENTERPRISE_FINANCIAL_SEAL：企业财务章、ENTERPRISE_CONTRACT_SEAL：企业合同专用章


    }

    /**
     * Because of callSuper = false, two SealAudit objects with the same audit fields but different
     * sealId or action still compare equal and hash alike.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class SealAudit extends Seal{
        private String auditStatus;// 审核结果
        private String statusDescription;// 审核结果描述
        private String rejectReason;// 审核驳回原因

    }

    /**
     * customBizNum and sealCreateMode alone decide equality here; the inherited seal identifiers
     * are not compared.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class SealCreate extends Seal{
        private String customBizNum;
        private String sealCreateMode;// 印章创建方式：DRAW：手绘印章、CUSTOM_DRAW：签署区手绘、ONLINE：网上申请

    }

    /**
     * Declares its own sealCreateMode, separate from SealCreate's field of the same name, so the
     * two types share no accessor for it.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class SealDelete extends Seal{
        // 印章创建方式
        private String sealCreateMode;// FACE：人脸识别、DATA：授权书、OFFLINE：线下用印、OTHER：其他

    }


    /**
     * Several SealAuth callbacks can carry the same sealAuthBizId, one per authorised party, so
     * this field alone does not tell them apart.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class SealAuth extends Seal{
        // 授权书业务ID，一次印章授权的配置动作，会产生一份授权书，授权给多个授权人，授权书ID相同。
        private String sealAuthBizId;

        private String authStatus;// EFFECTIVE：有效、INVALID：无效

        private String authorizerOrgId;// 委托方（印章所属）机构ID
        private String authorizedPsnId;// 被委托方（印章使用人）个人ID
        private String authorizedOrgId;// 被委托方（印章使用人）机构ID
        /**
         * Boxed Long, so a callback without a time leaves this null rather than 0.
         */
        private Long effectiveTime;// 授权开始时间
        private Long expireTime;// 授权结束时间

    }

    public static class SealAuthSign extends Seal {
        private String authStatus;// EFFECTIVE：有效、INVALID：无效
        private String authorizerOrgId;// 委托方（印章所属）机构ID
        private String authorizedPsnId;// 被委托方（印章使用人）个人ID
        private String authorizedOrgId;// 被委托方（印章使用人）机构ID
        private Long effectiveTime;// 授权开始时间
        private Long expireTime;// 授权结束时间
        private String signFlowId;
        public String getAuthStatus() {
            return this.authStatus;
        }

        public String getAuthorizerOrgId() {
            return this.authorizerOrgId;
        }

        public String getAuthorizedPsnId() {
            return this.authorizedPsnId;
        }

        public String getAuthorizedOrgId() {
            return this.authorizedOrgId;
        }

        public Long getEffectiveTime() {
            return this.effectiveTime;
        }

        public Long getExpireTime() {
            return this.expireTime;
        }

        public String getSignFlowId() {
            return this.signFlowId;
        }

        public void setAuthStatus(final String authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthorizerOrgId(final String authorizerOrgId) {
            this.authorizerOrgId = authorizerOrgId;
        }

        public void setAuthorizedPsnId(final String authorizedPsnId) {
            this.authorizedPsnId = authorizedPsnId;
        }

        public void setAuthorizedOrgId(final String authorizedOrgId) {
            this.authorizedOrgId = authorizedOrgId;
        }

        public void setEffectiveTime(final Long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setExpireTime(final Long expireTime) {
            this.expireTime = expireTime;
        }

        public void setSignFlowId(final String signFlowId) {
            this.signFlowId = signFlowId;
        }

        /**
         * Compares only the seven fields declared in this class, null-safely, and never the
         * inherited Seal fields, in line with the callSuper = false classes above.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof CallBackDto.SealAuthSign)) return false;
            final CallBackDto.SealAuthSign other = (CallBackDto.SealAuthSign) o;
            // Asks the other object whether it accepts this one, so a subclass that overrides
            // canEqual can refuse equality both ways and keep equals symmetric.
            if (!other.canEqual((Object) this)) return false;
            final Object this$effectiveTime = this.getEffectiveTime();
            final Object other$effectiveTime = other.getEffectiveTime();
            if (this$effectiveTime == null ? other$effectiveTime != null : !this$effectiveTime.equals(other$effectiveTime))
                return false;
            final Object this$expireTime = this.getExpireTime();
            final Object other$expireTime = other.getExpireTime();
            if (this$expireTime == null ? other$expireTime != null : !this$expireTime.equals(other$expireTime))
                return false;
            final Object this$authStatus = this.getAuthStatus();
            final Object other$authStatus = other.getAuthStatus();
            if (this$authStatus == null ? other$authStatus != null : !this$authStatus.equals(other$authStatus))
                return false;
            final Object this$authorizerOrgId = this.getAuthorizerOrgId();
            final Object other$authorizerOrgId = other.getAuthorizerOrgId();
            if (this$authorizerOrgId == null ? other$authorizerOrgId != null : !this$authorizerOrgId.equals(other$authorizerOrgId))
                return false;
            final Object this$authorizedPsnId = this.getAuthorizedPsnId();
            final Object other$authorizedPsnId = other.getAuthorizedPsnId();
            if (this$authorizedPsnId == null ? other$authorizedPsnId != null : !this$authorizedPsnId.equals(other$authorizedPsnId))
                return false;
            final Object this$authorizedOrgId = this.getAuthorizedOrgId();
            final Object other$authorizedOrgId = other.getAuthorizedOrgId();
            if (this$authorizedOrgId == null ? other$authorizedOrgId != null : !this$authorizedOrgId.equals(other$authorizedOrgId))
                return false;
            final Object this$signFlowId = this.getSignFlowId();
            final Object other$signFlowId = other.getSignFlowId();
            if (this$signFlowId == null ? other$signFlowId != null : !this$signFlowId.equals(other$signFlowId))
                return false;
            return true;
        }

        /**
         * Overridable hook used by equals; returning true for any SealAuthSign instance keeps the
         * default case symmetric.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof CallBackDto.SealAuthSign;
        }

        /**
         * Folds the same seven fields that equals compares, so equal objects get equal hashes. A
         * null field adds 43. With every field null, the result goes 1*59+43=102, then
         * 102*59+43=6061, and so on for the remaining five fields.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $effectiveTime = this.getEffectiveTime();
            result = result * PRIME + ($effectiveTime == null ? 43 : $effectiveTime.hashCode());
            final Object $expireTime = this.getExpireTime();
            result = result * PRIME + ($expireTime == null ? 43 : $expireTime.hashCode());
            final Object $authStatus = this.getAuthStatus();
            result = result * PRIME + ($authStatus == null ? 43 : $authStatus.hashCode());
            final Object $authorizerOrgId = this.getAuthorizerOrgId();
            result = result * PRIME + ($authorizerOrgId == null ? 43 : $authorizerOrgId.hashCode());
            final Object $authorizedPsnId = this.getAuthorizedPsnId();
            result = result * PRIME + ($authorizedPsnId == null ? 43 : $authorizedPsnId.hashCode());
            final Object $authorizedOrgId = this.getAuthorizedOrgId();
            result = result * PRIME + ($authorizedOrgId == null ? 43 : $authorizedOrgId.hashCode());
            final Object $signFlowId = this.getSignFlowId();
            result = result * PRIME + ($signFlowId == null ? 43 : $signFlowId.hashCode());
            return result;
        }

        /**
         * Lists only this class's fields, so the inherited sealId, sealName and other Seal values
         * do not appear in logs that print this object.
         */
        public String toString() {
            return "CallBackDto.SealAuthSign(authStatus=" + this.getAuthStatus() + ", authorizerOrgId=" + this.getAuthorizerOrgId() + ", authorizedPsnId=" + this.getAuthorizedPsnId() + ", authorizedOrgId=" + this.getAuthorizedOrgId() + ", effectiveTime=" + this.getEffectiveTime() + ", expireTime=" + this.getExpireTime() + ", signFlowId=" + this.getSignFlowId() + ")";
        }
    }

    /**
     * Base for the signing-flow events; signFlowId links a SignComplete or SignEndComplete
     * callback back to its flow.
     */
    @Data
    public static class Flow {
        private String action;// 合同签署完成回调
        private Long timestamp;// 操作时间
        private String signFlowId;// 签署流程ID
    }

    /**
     * Reports one signer's action within a flow, with signOrder placing that signer in the
     * sequence.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class SignComplete extends Flow {
        private String customBizNum;
        private Integer signOrder; //签署人顺序号
        private Long operateTime; //签署时间
        /**
         * Integer, so a missing result is null and must be checked before it is unboxed to test
         * for 1 or 0.
         */
        private Integer signResult; // 签署结果：1-同意 0-拒绝

        private Operator operator; //签署操作人信息
        private Organization organization;

        /**
         * Nested in SignComplete and unrelated to the top-level Organization below; inside
         * SignComplete the simple name resolves to this class.
         */
        @Data
        public static class Organization {
            private String orgId;
            private String orgName;
        }

        @Data
        public static class Operator {
            private String psnId;// 用户id
            private String psnAccount;// 证书账号
        }

    }

    /**
     * Reports the end state of a whole flow through signFlowStatus; the three Long times record
     * creation, start and finish.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class SignEndComplete extends Flow{
        private String signFlowTitle;//签署文件名称
        private String signFlowStatus;//SIGN_COMPLETE-签署完成SIGN_CANCEL-签署作废SIGN_REJECT-签署拒签SIGN_TERMINATE-签署终止SIGN_EXPIRE-签署过期
        private String statusDescription;//AUTO_FILED_ORDINAL-自动填章需要按照签署顺序进行填充操作，完成前手动填充会导致顺序错乱；BIZ_EXCEPTION-业务异常，请检查企业章是否满足填章区数量及参数配置。如有疑问请联系技术支持帮助定位分析；等等
        private Long signFlowCreateTime;//创建时间
        private Long signFlowStartTime;//发起时间
        private Long signFlowFinishTime;//结束时间

    }


    /**
     * Base for the identity-verification events. Its timestamp is a java.util.Date, while Flow's
     * timestamp is a Long.
     */
    @Data
    public static class Auth {
        private String action;// 身份认证通过回调 USER_AUTH_PASS
        private String authFlowId;
        private Date timestamp;//认证时间
        private String authType; // CERTIFICATE-证书认证，ENTERPRISE_AUTH-企业认证，THREE-三要素认证 ，FACE-人脸认证
    }

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class PersonalAuth extends Auth {
        private PsnInfo psnInfo;

    }

    /**
     * Extends Auth, so besides the org fields it also carries action, authFlowId, timestamp and
     * authType.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class Organization extends Auth {
        private String orgId;
        private String orgName;
        /**
         * Created eagerly, so getTransactor() on a fresh instance is non-null until a setter
         * replaces it.
         */
        private PsnInfo transactor = new PsnInfo();
    }


    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class OrgAuth extends Auth {
        /**
         * Refers to the top-level Auth subclass, not SignComplete.Organization. It is created
         * eagerly so that reading the organization's fields does not need a null check until it is
         * overwritten.
         */
        private Organization organization = new Organization();

    }

    /**
     * Shared by PersonalAuth and Organization.transactor to describe one person.
     */
    @Data
    public static class PsnInfo {
        private String psnId;
        /**
         * Not created eagerly, unlike transactor and organization, so it stays null unless it is
         * set.
         */
        private PsnAccount psnAccount ;

    }

    @Data
    public static class PsnAccount {
        private String accountMobile;
        private String accountEmail;
    }

}
