/*
 * Carries one document header as a plain mutable data holder. It holds the template's identity,
 * the document's identity and status, the target account, the enterprise's registration and
 * contact details, and twenty extra string fields. It has no logic of its own, so every value is
 * whatever the caller set, or null if never set.
 */
package com.selbelor.modules.amateur.api.dto;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and a no-argument constructor over
 * all fields. The Date field's getter and setter hand over the same reference, so changing it
 * outside also changes this object.
 */
@Data
public class PurchaseAmateurHeadDTO {

    /**
     * 模板编码
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 模板绑定客户
     */
    private String templateAccount;

    /**
     * 档案id
     */
    private String documentId;

    /**
     * 父档案id
     */
    private String documentParentId;

    /**
     * 档案客户id
     */
    private String busAccount;

    private String relationId;

    /**
     * 档案编号
     */
    private String documentNumber;

    /**
     * 档案状态
     */
    private String documentStatus;

    /**
     * 目标客户
     */
    private String toElsAccount;

    /**
     * 统一社会信用代码
     */
    private String creditCode;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 成立时间
     */
    private Date establishTime;

    /**
     * 公司组织形式
     */
    private String companyOrgType;

    /**
     * 法定代表人
     */
    private String legalPersonName;

    /**
     * 注册地址
     */
    private String address;

    private String relationPerson;

    /**
     * 电话
     */
    private String phoneNumber;

    /**
     * 邮箱
     */
    private String email;

    /**
     * fbk1 through fbk20 are unvalidated strings with no fixed meaning here, and each defaults to
     * null.
     */
    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;
}
