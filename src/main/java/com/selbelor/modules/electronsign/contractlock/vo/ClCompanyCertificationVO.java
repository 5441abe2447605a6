/*
 * Holds the input for starting a company certification: the name, legal person and register number
 * from the business licence, the licence file itself, a callback URL for the result, and the
 * applicant's details.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import java.io.File;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Description: 合同锁发起企业认证
 */
@Data
public class ClCompanyCertificationVO {

    /**
     * 公司名称（营业执照上公司名称）
     */
    private String companyName;

    /**
     * 法定代表人姓名（营业执照上法定代表人姓名）
     */
    private String legalPerson;

    /**
     * 统一社会信用代码（营业执照上统一社会信用代码）
     */
    private String registerNo;

    /**
     * 营业执照文件
     */
    private File license;

    /**
     * 认证结果回调地址
     */
    private String callbackUrl;

    /**
     * 申请人信息
     */
    private ApplicantInfo applicantInfo;

    /**
     * The all-args constructor stops Lombok from generating a no-arg one, so instances are built
     * as (name, contact, contactType) in that order.
     */
    @Data
    @AllArgsConstructor
    public static class ApplicantInfo {
        private String name;
        private String contact;
        private String contactType;
    }

}
