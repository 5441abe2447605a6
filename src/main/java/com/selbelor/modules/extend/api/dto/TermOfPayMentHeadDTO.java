/*
 * Carries one payment-terms header record together with its list of item-line DTOs in a single
 * object. The header holds the code, name, basis, payment and rate method, document and template
 * metadata, audit state, and company and purchasing organisation fields. Lombok generates the
 * getters, equals, hashCode and toString. The hand-written setters each return the instance, so a
 * header can be filled in one chained expression with its item list attached in the same chain. No
 * field is validated or given a default, so every field starts as null.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Lombok's equals and hashCode default to callSuper false here, so two instances compare equal on
 * the fields declared in this class alone, whatever their BaseDTO state.
 */
@Data
@Accessors(chain = true)
public class TermOfPayMentHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 编码
     */
    private String fnumber;

    /**
     * 基于
     */
    private String accountTimeJudge;

    /**
     * 名称
     */
    private String fname;

    /**
     * 支付方式
     */
    private String paymentMethod;

    /**
     * 汇率方式
     */
    private String matchbyRate;

    /**
     * 按法定基准日计算到期日
     */
    private String mutDueStd;

    /**
     * 说明
     */
    private String description;

    /**
     * 单据状态
     */
    private String documentStatus;

    /**
     * 变更单模板编号
     */
    private String templateNumber;

    /**
     * 变更单模板名称
     */
    private String templateName;

    /**
     * 变更单模板版本号
     */
    private String templateVersion;

    /**
     * 变更单模板账号
     */
    private String templateAccount;

    /**
     * 单据ID
     */
    private Object documentId;

    /**
     * 变更单来源单据ID
     */
    private Object documentParentId;

    /**
     * 商业账号
     */
    private String busAccount;

    /**
     * 关联协同租户主键
     */
    private String relationId;

    /**
     * 接收账号
     */
    private String toElsAccount;

    /**
     * 供应商地点编号
     */
    private String supplierCode;

    /**
     * 审核状态（0未审核;1已拒绝;2已审核）
     */
    private String auditStatus;

    /**
     * 公司代码
     */
    private String company;

    /**
     * 公司描述
     */
    private String companyName;

    /**
     * 采购组织编号
     */
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    private String purchaseOrgName;

    /**
     * 采购组织采购群组编号
     */
    private String purchaseGroup;

    /**
     * 采购组织采购群组名称
     */
    private String purchaseGroupName;

    /**
     * 创建人id
     */
    private String createById;

    /**
     * 修改人id
     */
    private String updateById;

    /**
     * 单据审核人id
     */
    private String audit;

    /**
     * 单据提交来源类型
     */
    private String sourceType;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 数据版本
     */
    private Integer dataVersion;

    /**
     * 业务单据实际操作人ID/登录账号
     */
    private String sourceId;

    /**
     * 第三方系统简称用于标识
     */
    private String sourceSystem;

    /**
     * 付款条款-明细行
     */
    private List<TermOfPayMentItemDTO> termOfPaymentItemList;


    /**
     * Each setter stores the argument as given, with no check for null or format, and returns
     * this. For example, new TermOfPayMentHeadDTO().setFnumber("A").setFname("B") yields one
     * object with both fields set.
     */
    public TermOfPayMentHeadDTO setFnumber(String fnumber){
        this.fnumber = fnumber;
        return this;
    }
    public TermOfPayMentHeadDTO setAccountTimeJudge(String accountTimeJudge){
        this.accountTimeJudge = accountTimeJudge;
        return this;
    }
    public TermOfPayMentHeadDTO setFname(String fname){
        this.fname = fname;
        return this;
    }
    public TermOfPayMentHeadDTO setPaymentMethod(String paymentMethod){
        this.paymentMethod = paymentMethod;
        return this;
    }
    public TermOfPayMentHeadDTO setMatchbyRate(String matchbyRate){
        this.matchbyRate = matchbyRate;
        return this;
    }
    public TermOfPayMentHeadDTO setMutDueStd(String mutDueStd){
        this.mutDueStd = mutDueStd;
        return this;
    }
    public TermOfPayMentHeadDTO setDescription(String description){
        this.description = description;
        return this;
    }
    public TermOfPayMentHeadDTO setDocumentStatus(String documentStatus){
        this.documentStatus = documentStatus;
        return this;
    }
    public TermOfPayMentHeadDTO setTemplateNumber(String templateNumber){
        this.templateNumber = templateNumber;
        return this;
    }
    public TermOfPayMentHeadDTO setTemplateName(String templateName){
        this.templateName = templateName;
        return this;
    }
    public TermOfPayMentHeadDTO setTemplateVersion(String templateVersion){
        this.templateVersion = templateVersion;
        return this;
    }
    public TermOfPayMentHeadDTO setTemplateAccount(String templateAccount){
        this.templateAccount = templateAccount;
        return this;
    }
    /**
     * Typed as Object, so any identifier representation is accepted unchanged. Readers of the
     * getter must cast it to whatever type the producer used.
     */
    public TermOfPayMentHeadDTO setDocumentId(Object documentId){
        this.documentId = documentId;
        return this;
    }
    public TermOfPayMentHeadDTO setDocumentParentId(Object documentParentId){
        this.documentParentId = documentParentId;
        return this;
    }
    public TermOfPayMentHeadDTO setBusAccount(String busAccount){
        this.busAccount = busAccount;
        return this;
    }
    public TermOfPayMentHeadDTO setRelationId(String relationId){
        this.relationId = relationId;
        return this;
    }
    public TermOfPayMentHeadDTO setToElsAccount(String toElsAccount){
        this.toElsAccount = toElsAccount;
        return this;
    }
    public TermOfPayMentHeadDTO setSupplierCode(String supplierCode){
        this.supplierCode = supplierCode;
        return this;
    }
    /**
     * Stores the status string unchecked. A value outside the codes documented on the field is
     * kept as is.
     */
    public TermOfPayMentHeadDTO setAuditStatus(String auditStatus){
        this.auditStatus = auditStatus;
        return this;
    }
    public TermOfPayMentHeadDTO setCompany(String company){
        this.company = company;
        return this;
    }
    public TermOfPayMentHeadDTO setCompanyName(String companyName){
        this.companyName = companyName;
        return this;
    }
    public TermOfPayMentHeadDTO setPurchaseOrg(String purchaseOrg){
        this.purchaseOrg = purchaseOrg;
        return this;
    }
    public TermOfPayMentHeadDTO setPurchaseOrgName(String purchaseOrgName){
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }
    public TermOfPayMentHeadDTO setPurchaseGroup(String purchaseGroup){
        this.purchaseGroup = purchaseGroup;
        return this;
    }
    public TermOfPayMentHeadDTO setPurchaseGroupName(String purchaseGroupName){
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }
    @Override
    public TermOfPayMentHeadDTO setCreateById(String createById){
        this.createById = createById;
        return this;
    }
    public TermOfPayMentHeadDTO setUpdateById(String updateById){
        this.updateById = updateById;
        return this;
    }
    public TermOfPayMentHeadDTO setAudit(String audit){
        this.audit = audit;
        return this;
    }
    public TermOfPayMentHeadDTO setSourceType(String sourceType){
        this.sourceType = sourceType;
        return this;
    }
    public TermOfPayMentHeadDTO setExtendField(String extendField){
        this.extendField = extendField;
        return this;
    }
    /**
     * Integer rather than int, so null (never set) stays distinct from a version of 0.
     */
    public TermOfPayMentHeadDTO setDataVersion(Integer dataVersion){
        this.dataVersion = dataVersion;
        return this;
    }
    public TermOfPayMentHeadDTO setSourceId(String sourceId){
        this.sourceId = sourceId;
        return this;
    }
    public TermOfPayMentHeadDTO setSourceSystem(String sourceSystem){
        this.sourceSystem = sourceSystem;
        return this;
    }
    /**
     * Keeps the caller's list reference rather than a copy, so later additions or removals on that
     * list show through this DTO. Passing null leaves the header with no item lines.
     */
    public TermOfPayMentHeadDTO setTermOfPaymentItemList(List<TermOfPayMentItemDTO> termOfPaymentItemList){
        this.termOfPaymentItemList = termOfPaymentItemList;
        return this;
    }
}
