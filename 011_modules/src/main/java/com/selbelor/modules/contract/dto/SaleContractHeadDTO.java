/*
 * Holds the header data of a sales contract: the parties, contract and template identity, dates,
 * statuses, totals, the supplier's details and the buyer's company details. Lombok's @Data
 * generates the getters, setters, toString, equals and hashCode, and @EqualsAndHashCode(callSuper
 * = false) makes equality use only the fields declared here, so two objects that differ only in
 * BaseDTO fields compare equal. Most fields carry a @FieldDescribe annotation whose name attribute
 * gives a Chinese label for the field. The two totals are BigDecimal, so amounts keep exact
 * decimal digits. The three dates are java.util.Date, which Lombok returns and stores by
 * reference, so changing a returned Date changes the DTO. contractTemplateVersion is an Integer,
 * while templateVersion is a String.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/*** 销售合同头表SaleContractHeadDTO
 * 
 */

@Data
@EqualsAndHashCode(callSuper = false)
public class SaleContractHeadDTO extends BaseDTO {
    /**
     * Fixed version id that Java serialization reads for this class in place of one computed from
     * its members, so adding or removing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;
    /** 采购方名称 */
    @FieldDescribe(name = "采购方名称")
    private String purchaseName;
    /** 业务账号 */
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /** 关联id */
    @FieldDescribe(name = "关联id")
    private String relationId;
    /** 合同单号 */
    @FieldDescribe(name = "合同单号")
    private String contractNumber;
    /** 合同名称 */
    @FieldDescribe(name = "合同名称")
    private String contractName;
    /** 合同描述 */
    @FieldDescribe(name = "合同描述")
    private String contractDesc;
    /** 合同类型 */
    @FieldDescribe(name = "合同类型")
    private String contractType;
    /** 合同版本 */
    @FieldDescribe(name = "合同版本")
    private String contractVersion;
    /** 签订地址 */
    @FieldDescribe(name = "签订地址")
    private String contractSignAddress;
    /** 签订日期 */
    @FieldDescribe(name = "签订日期")
    private Date contractSignDate;
    /** 生效日期 */
    @FieldDescribe(name = "生效日期")
    private Date effectiveDate;
    /** 失效日期 */
    @FieldDescribe(name = "失效日期")
    private Date expiryDate;
    /** 合同状态 */
    @FieldDescribe(name = "合同状态")
    private String contractStatus;
    /** 审批状态 */
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /** 流程id */
    @FieldDescribe(name = "流程id")
    private String flowId;
    /** 主合同id */
    @FieldDescribe(name = "主合同id")
    private String masterContractId;
    /** 主合同单号 */
    @FieldDescribe(name = "主合同单号")
    private String masterContractNumber;
    /** 主合同名称 */
    @FieldDescribe(name = "主合同名称")
    private String masterContractName;
    /** 价格单位 */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;
    /** 币别 */
    @FieldDescribe(name = "币别")
    private String currency;
    /** 含税总金额 */
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;
    /** 未税总金额 */
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;
    /** 模板id */
    @FieldDescribe(name = "模板id")
    private String templateId;
    /** 模板编号 */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /** 模板名称 */
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /** 模板版本 */
    @FieldDescribe(name = "模板版本")
    private String templateVersion;
    /** 模板账号 */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /** 合同模板编码 */
    @FieldDescribe(name = "合同模板编码")
    private String contractTemplateNumber;
    /** 合同模板名称 */
    @FieldDescribe(name = "合同模板名称")
    private String contractTemplateName;
    /** 合同模板版本 */
    @FieldDescribe(name = "合同模板版本")
    private Integer contractTemplateVersion;
    /** 供应商id */
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;
    /** 供应商编码 */
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    /** 供应商名称 */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /** 供应商地址 */
    @FieldDescribe(name = "供应商地址")
    private String supplierAddress;
    /** 供应商邮件 */
    @FieldDescribe(name = "供应商邮件")
    private String supplierMail;
    /** 供应商电话 */
    @FieldDescribe(name = "供应商电话")
    private String supplierPhone;
    /** 供应商法定代表人 */
    @FieldDescribe(name = "供应商法定代表人")
    private String supplierLegalPerson;
    /** 供应商税号 */
    @FieldDescribe(name = "供应商税号")
    private String supplierTaxNumber;
    /** 供应商开户行 */
    @FieldDescribe(name = "供应商开户行")
    private String supplierBankName;
    /** 供应商银行账号 */
    @FieldDescribe(name = "供应商银行账号")
    private String supplierBankAccount;
    /** 地址 */
    @FieldDescribe(name = "地址")
    private String address;
    /** 电话 */
    @FieldDescribe(name = "电话")
    private String phone;
    /** 邮件 */
    @FieldDescribe(name = "邮件")
    private String mail;
    /** 法定代表人 */
    @FieldDescribe(name = "法定代表人")
    private String legalPerson;
    /** 税号 */
    @FieldDescribe(name = "税号")
    private String taxNumber;
    /** 开户行 */
    @FieldDescribe(name = "开户行")
    private String bankName;
    /** 银行账号 */
    @FieldDescribe(name = "银行账号")
    private String bankAccount;
    /** 采购组 */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    /** 采购组名称 */
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;
    /** 采购组织 */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    /** 采购组织名称 */
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;
    /** 公司代码 */
    @FieldDescribe(name = "公司代码")
    private String company;
    /** 公司名称 */
    @FieldDescribe(name = "公司名称")
    private String companyName;
    @FieldDescribe(name = "公司名称")
    private String startSign;
    /**
     * Paired with startSign and annotated with the same label text, so the field name is the only
     * thing that separates the two.
     */
    @FieldDescribe(name = "公司名称")
    private String endSign;
    /** 采购负责人 */
    @FieldDescribe(name = "采购负责人")
    private String purchasePrincipal;
    /** 销售负责人 */
    @FieldDescribe(name = "销售负责人")
    private String salePrincipal;
    /** 采购备注 */
    @FieldDescribe(name = "采购备注")
    private String purchaseRemark;
    /** 销售备注 */
    @FieldDescribe(name = "销售备注")
    private String saleRemark;
    
    private String refundRemark;

    /**
     * Stored as an opaque string; nothing in this class checks or links its value.
     */
    private String documentId;

    /**
     * Kept as a separate string from documentId, and no rule in this class ties the two values
     * together.
     */
    private String documentParentId;
}
