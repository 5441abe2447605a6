/*
 * Plain mutable data carrier for one purchase contract header record, holding contract identity
 * and status, template references, amounts, and the contact, tax and bank details of both the
 * supplier and the purchasing side. It has no logic of its own: Lombok generates every accessor,
 * both constructors and toString. Callers fill it either field by field through the no-args
 * constructor and setters, or in one call through the all-args constructor.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The all-args constructor takes one parameter per instance field declared here, in declaration
 * order, and leaves BaseDTO's fields to its no-args constructor. Reordering, inserting or removing
 * a field therefore silently changes which value lands where for any positional caller. The
 * generated toString prints BaseDTO's toString first, then these fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseContractHeadHisDTO extends BaseDTO {
    /**
     * The fixed value keeps Java serialization treating old and new forms of the class as
     * compatible; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * As the first declared field, this is the first all-args constructor argument.
     */
    private String purchaseName;
    /**
     * 业务账号
     */
    private String busAccount;
    /**
     * 关联的主键ID
     */
    private String relationId;
    /**
     * 合同ID
     */
    private String contractId;
    /**
     * 合同编号
     */
    private String contractNumber;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 合同描述
     */
    private String contractDesc;
    /**
     * 合同类型
     */
    private String contractType;
    /**
     * 合同版本
     */
    private String contractVersion;
    /**
     * 合同签署地点
     */
    private String contractSignAddress;
    /**
     * 合同签署日期
     */
    private Date contractSignDate;
    /**
     * 合同生效日期
     */
    private Date effectiveDate;
    /**
     * 合同失效日期
     */
    private Date expiryDate;
    /**
     * 合同状态
     */
    private String contractStatus;
    /**
     * 审批状态
     */
    private String auditStatus;
    /**
     * 流程ID
     */
    private String flowId;
    /**
     * 主合同ID
     */
    private String masterContractId;
    /**
     * 主合同编号
     */
    private String masterContractNumber;
    /**
     * 主合同名称
     */
    private String masterContractName;
    /**
     * 计价单位
     */
    private String priceUnit;
    /**
     * 币别
     */
    private String currency;
    /**
     * 含税总金额
     */
    private BigDecimal totalTaxAmount;
    /**
     * 未税总金额
     */
    private BigDecimal totalNetAmount;

    /**
     * 模板ID
     */
    private String templateId;
    /**
     * 模板编号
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
     * 模板账号
     */
    private String templateAccount;
    /**
     * 合同模板编号
     */
    private String contractTemplateNumber;
    /**
     * 合同模板名称
     */
    private String contractTemplateName;
    /**
     * 合同模板版本
     */
    private Integer contractTemplateVersion;
    /**
     * toELS账号
     */
    private String toElsAccount;
    /**
     * 供应商代码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商地址
     */
    private String supplierAddress;
    /**
     * 邮箱
     */
    private String supplierMail;
    /**
     * 供应商电话
     */
    private String supplierPhone;
    /**
     * 供应商法人
     */
    private String supplierLegalPerson;
    /**
     * 供应商税号
     */
    private String supplierTaxNumber;
    /**
     * 供应商开户行
     */
    private String supplierBankName;
    /**
     * 供应商银行账号
     */
    private String supplierBankAccount;

    /**
     * 采购方地址
     */
    private String address;
    /**
     * 电话
     */
    private String phone;
    /**
     * 邮箱
     */
    private String mail;
    /**
     * 法人
     */
    private String legalPerson;
    /**
     * 税号
     */
    private String taxNumber;
    /**
     * 开户行
     */
    private String bankName;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 采购组名称
     */
    private String purchaseGroupName;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    private String purchaseOrgName;
    /**
     * 公司
     */
    private String company;
    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 双方代表
     */
    private String startSign;
    /**
     * Undocumented; the Javadoc above covers only startSign, though the two sit together under
     * that heading.
     */
    private String endSign;

    /**
     * 采购方和销售方负责人
     */
    private String purchasePrincipal;
    /**
     * The preceding Javadoc attaches only to purchasePrincipal, although its text names both the
     * purchasing and selling principals.
     */
    private String salePrincipal;
    /**
     * 采购备注
     */
    private String purchaseRemark;
    /**
     * 销售备注
     */
    private String saleRemark;
}
