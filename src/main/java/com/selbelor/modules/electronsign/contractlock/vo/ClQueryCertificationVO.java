package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 契约锁认证查询请求：个人认证结果（base 为联系方式），企业认证结果与认证页面（base / body 为企业）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClQueryCertificationVO extends ClBaseVO {

    /**
     * base is created eagerly, but body starts as null and must be assigned before its fields are
     * set.
     */
    private Param base = new Param();

    private Param body;

    @Data
    public static class Param {

        /**
         * 联系方式
         */
        private String contact;

        /**
         * 联系方式类型：MOBILE | EMAIL
         */
        private String contactType;

        /**
         * 企业名称（企业认证的查询）
         */
        private String companyName;

        /**
         * 契约锁企业id（企业认证页面）
         */
        private String companyId;

        /**
         * 认证申请人（企业认证页面）
         */
        private ClCompanyCertificationVO.ApplicantInfo applicant;

        public Param() {
        }

        /**
         * Fills only companyName, for the company certification query.
         */
        public Param(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Fills companyId and applicant, for the company auth page request. The contact fields
         * stay null.
         */
        public Param(String companyId, ClCompanyCertificationVO.ApplicantInfo applicant) {
            this.companyId = companyId;
            this.applicant = applicant;
        }
    }
}
