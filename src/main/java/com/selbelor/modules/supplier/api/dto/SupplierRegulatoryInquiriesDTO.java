/*
 * Carries one row of a supplier sanctions and regulatory screening inquiry as plain fields, tied
 * to its header record by headId and to a supplier by toElsAccount, with an attached file's name
 * and path. Fields marked with @Dict name the dictionary code that governs their stored values,
 * while extendFields holds any extra data as an untyped object.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain mode makes each
 * setter return this, so values can be set in one chained expression.
 */
@Data
@Accessors(chain = true)
public class SupplierRegulatoryInquiriesDTO extends BaseDTO {
    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头表id
     */
    private String headId;
    /**
     * 供应商id
     */
    private String toElsAccount;
    /**
     * 行号
     */
    private String itemNumber;
    /**
     * 评估结论
     */
    @Dict(dicCode = "DictEvaluateConclusion")
    private String evaluateConclusion;
    /**
     * 备注
     */
    private String remark;
    /**
     * SRM关键词
     */
    private String srmKeyWord;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 标准英文全称
     */
    private String standardEnglishFullName;
    /**
     * 与本公司的关系
     */
    @Dict(dicCode = "DictRelationshipWithCompany")
    private String relationshipWithCompany;
    /**
     * 注册地址
     */
    private String registeredAddress;
    /**
     * 电话
     */
    private String telephone;
    /**
     * 制裁的个人
     */
    @Dict(dicCode = "DictSanctionedIndividuals")
    private String sanctionedIndividuals;
    /**
     * 制裁或名单名称
     */
    private String sanctionsOrListNames;

    /**
     * 制裁或监管机构
     */
    private String sanctionsOrRegulatoryAgencies;

    /**
     * 制裁的公司所施加的具体限制
     */
    private String specificRestrictionsImposedSanctionsCompany;

    /**
     * 对本公司制裁的影响交易
     */
    private String impactSanctionsTransaction;

    /**
     * 确认状态
     */
    @Dict(dicCode = "DictConfirmStatus")
    private String confirmStatus;
    /**
     * 拓展字段
     */
    private Object extendFields;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 文件路径
     */
    private String fileUrl;
    /**
     * 找到的关键字
     */
    @Dict(dicCode = "yn")
    private String foundKeywords;
    /**
     * 标签id
     */
    private String tagId;
}
