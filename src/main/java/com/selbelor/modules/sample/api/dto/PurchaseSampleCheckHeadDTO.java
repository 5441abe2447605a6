/*
 * Carries the header of one sample inspection sheet: its template, number and status, the linked
 * sample sheet head and item, supplier, material and category, quantities and results, approval
 * flow, purchasing organisation codes, a remark, twenty spare business fields and document links.
 * Each field pairs a @FieldDescribe name, mostly the snake_case form of the field name, with an
 * optional @Dict code used for display lookups. Lombok @Data supplies the getters, equals,
 * hashCode and toString. The hand-written setters each assign one field and return this, so calls
 * can be chained. No setter validates, converts or copies its argument, so the object holds
 * exactly what callers put in, nulls included.
 */
package com.selbelor.modules.sample.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseSampleCheckHeadDTO extends BaseDTO {
    /**
     * 模板名称
     */
    @FieldDescribe(name = "template_name")
    private String templateName;
    /**
     * 模板编号
     */
    @FieldDescribe(name = "template_number")
    private String templateNumber;
    /**
     * 模板版本号
     */
    @FieldDescribe(name = "template_version")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @FieldDescribe(name = "template_version")
    private String templateAccount;
    /**
     * 检验单编号
     */
    @FieldDescribe(name = "check_number")
    private String checkNumber;
    /**
     * 检验单状态
     */
    @FieldDescribe(name = "check_status")
    @Dict(dicCode = "sampleCheckStatus")
    private String checkStatus;
    /**
     * 参与质检样本
     */
    @FieldDescribe(name = "participate_quantity")
    private Integer participateQuantity;
    /**
     * 样本单头ID
     */
    @FieldDescribe(name = "sample_head_id")
    private String sampleHeadId;
    /**
     * 样本单行ID
     */
    @FieldDescribe(name = "sample_item_id")
    private String sampleItemId;
    /**
     * 样本单编号
     */
    @FieldDescribe(name = "sample_number")
    private String sampleNumber;
    /**
     * 样本单行号
     */
    @FieldDescribe(name = "item_number")
    private String itemNumber;
    /**
     * 检验类型
     */
    @Dict(dicCode = "sampleCheckType")
    @FieldDescribe(name = "check_type")
    private String checkType;
    /**
     * 负责人
     */
    @FieldDescribe(name = "principal")
    private String principal;
    /**
     * 租户编号
     */
    @FieldDescribe(name = "to_els_account")
    private String toElsAccount;
    /**
     * 供应商编号
     */
    @FieldDescribe(name = "supplier_code")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @FieldDescribe(name = "supplier_name")
    private String supplierName;
    /**
     * 检测开始时间
     */
    @FieldDescribe(name = "check_start_date")
    private Date checkStartDate;
    /**
     * 检测结束时间
     */
    @FieldDescribe(name = "check_end_date")
    private Date checkEndDate;
    /**
     * 物料编号
     */
    @FieldDescribe(name = "material_number")
    private String materialNumber;
    /**
     * 物料名称
     */
    @FieldDescribe(name = "material_name")
    private String materialName;
    /**
     * 物料描述
     */
    @FieldDescribe(name = "material_desc")
    private String materialDesc;
    /**
     * 品类编号
     */
    @FieldDescribe(name = "cate_code")
    private String cateCode;
    /**
     * 品类名称
     */
    @FieldDescribe(name = "cate_name")
    private String cateName;
    /**
     * 认证数量
     */
    @FieldDescribe(name = "approve_quantity")
    private BigDecimal approveQuantity;
    /**
     * 数量单位
     */
    @FieldDescribe(name = "quantity_unit")
    private String quantityUnit;
    /**
     * 样本数量
     */
    @FieldDescribe(name = "sample_quantity")
    private BigDecimal sampleQuantity;
    /**
     * 合格数
     */
    @FieldDescribe(name = "qualified_quantity")
    private BigDecimal qualifiedQuantity;
    /**
     * 不合格数量
     */
    @FieldDescribe(name = "defective_quantity")
    private BigDecimal defectiveQuantity;
    /**
     * 检测合格率
     */
    @FieldDescribe(name = "qualified_rate")
    private BigDecimal qualifiedRate;
    /**
     * 是否合格
     */
    @Dict(dicCode = "sampleDeduce")
    @FieldDescribe(name = "is_qualified")
    private String qualified;
    /**
     * 检验结果
     */
    @Dict(dicCode = "sampleCheckResult")
    @FieldDescribe(name = "check_result")
    private String checkResult;
    /**
     * 检验结果确认流程
     */
    @Dict(dicCode = "yn")
    @FieldDescribe(name = "is_result_audit")
    private String resultAudit;
    /**
     * 流程审批状态
     */
    @Dict(dicCode = "srmAuditStatus")
    @FieldDescribe(name = "audit_status")
    private String auditStatus;
    /**
     * 流程审批id
     */
    @FieldDescribe(name = "flow_id")
    private String flowId;
    /**
     * 采购组编号
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @FieldDescribe(name = "purchase_group")
    private String purchaseGroup;
    /**
     * 采购组织编号
     */
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @FieldDescribe(name = "purchase_org")
    private String purchaseOrg;
    /**
     * 公司编号
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @FieldDescribe(name = "company")
    private String company;
    /**
     * 工厂编号
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @FieldDescribe(name = "factory")
    private String factory;
    /**
     * 备注
     */
    @FieldDescribe(name = "remark")
    private String remark;
    /**
     * 业务字段1
     */
    @FieldDescribe(name = "fbk1")
    private String fbk1;
    /**
     * 业务字段2
     */
    @FieldDescribe(name = "fbk2")
    private String fbk2;
    /**
     * 业务字段3
     */
    @FieldDescribe(name = "fbk3")
    private String fbk3;
    /**
     * 业务字段4
     */
    @FieldDescribe(name = "fbk4")
    private String fbk4;
    /**
     * 业务字段5
     */
    @FieldDescribe(name = "fbk5")
    private String fbk5;
    /**
     * 业务字段6
     */
    @FieldDescribe(name = "fbk6")
    private String fbk6;
    /**
     * 业务字段7
     */
    @FieldDescribe(name = "fbk7")
    private String fbk7;
    /**
     * 业务字段8
     */
    @FieldDescribe(name = "fbk8")
    private String fbk8;
    /**
     * 业务字段9
     */
    @FieldDescribe(name = "fbk9")
    private String fbk9;
    /**
     * 业务字段10
     */
    @FieldDescribe(name = "fbk10")
    private String fbk10;
    /**
     * 业务字段11
     */
    @FieldDescribe(name = "fbk11")
    private String fbk11;
    /**
     * 业务字段12
     */
    @FieldDescribe(name = "fbk12")
    private String fbk12;
    /**
     * 业务字段13
     */
    @FieldDescribe(name = "fbk13")
    private String fbk13;
    /**
     * 业务字段14
     */
    @FieldDescribe(name = "fbk14")
    private String fbk14;
    /**
     * 业务字段15
     */
    @FieldDescribe(name = "fbk15")
    private String fbk15;
    /**
     * 业务字段16
     */
    @FieldDescribe(name = "fbk16")
    private String fbk16;
    /**
     * 业务字段17
     */
    @FieldDescribe(name = "fbk17")
    private String fbk17;
    /**
     * 业务字段18
     */
    @FieldDescribe(name = "fbk18")
    private String fbk18;
    /**
     * 业务字段19
     */
    @FieldDescribe(name = "fbk19")
    private String fbk19;
    /**
     * 业务字段20
     */
    @FieldDescribe(name = "fbk20")
    private String fbk20;
    /**
     * 扩展字段
     */
    @FieldDescribe(name = "extend_field")
    private String extendField;
    /**
     * 工作流类型
     */
    @FieldDescribe(name = "work_flow_type")
    private String workFlowType;
    /**
     * 物料id
     */
    @FieldDescribe(name = "material_id")
    private String materialId;
    /**
     * 单据id
     */
    @FieldDescribe(name = "document_id")
    private String documentId;
    /**
     * 单据父id
     */
    @FieldDescribe(name = "document_parent_id")
    private String documentParentId;



    /**
     * Each setter assigns its argument to the matching field and returns this. For example, new
     * PurchaseSampleCheckHeadDTO().setCheckNumber("C1").setCheckStatus("A") yields one instance
     * with both fields set. Passing null simply clears the field.
     */
    public PurchaseSampleCheckHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        // Returning the receiver instead of void keeps the declared type
        // PurchaseSampleCheckHeadDTO through a chain, so later calls can still reach setters that
        // exist only on this class.
        return this;
    }

    public PurchaseSampleCheckHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
     * templateVersion is a boxed Integer, so null is stored as given; code that unboxes the getter
     * result to an int must handle that null first.
     */
    public PurchaseSampleCheckHeadDTO setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    /**
     * participateQuantity is an Integer while the other quantities here are BigDecimal, so this
     * count is always whole and has no scale.
     */
    public PurchaseSampleCheckHeadDTO setParticipateQuantity(Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
        return this;
    }

    /**
     * sampleHeadId, sampleItemId, sampleNumber and itemNumber are each set by a separate call and
     * nothing here ties them together, so a caller linking a sheet to a sample line must fill all
     * the ones it needs.
     */
    public PurchaseSampleCheckHeadDTO setSampleHeadId(String sampleHeadId) {
        this.sampleHeadId = sampleHeadId;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setSampleItemId(String sampleItemId) {
        this.sampleItemId = sampleItemId;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setSampleNumber(String sampleNumber) {
        this.sampleNumber = sampleNumber;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCheckType(String checkType) {
        this.checkType = checkType;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setPrincipal(String principal) {
        this.principal = principal;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    /**
     * The Date reference is stored without a copy, so if the caller later mutates that same Date
     * object, checkStartDate changes with it.
     */
    public PurchaseSampleCheckHeadDTO setCheckStartDate(Date checkStartDate) {
        this.checkStartDate = checkStartDate;
        return this;
    }

    /**
     * checkEndDate is stored the same way, and nothing here compares it with checkStartDate, so an
     * end earlier than the start is accepted as is.
     */
    public PurchaseSampleCheckHeadDTO setCheckEndDate(Date checkEndDate) {
        this.checkEndDate = checkEndDate;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    /**
     * approveQuantity and the other BigDecimal quantities keep exactly the scale passed in, since
     * no setter rounds or rescales. As a result, 10 and 10.00 remain distinct, and
     * BigDecimal.equals, which Lombok's generated equals uses, treats them as unequal.
     */
    public PurchaseSampleCheckHeadDTO setApproveQuantity(BigDecimal approveQuantity) {
        this.approveQuantity = approveQuantity;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setSampleQuantity(BigDecimal sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setQualifiedQuantity(BigDecimal qualifiedQuantity) {
        this.qualifiedQuantity = qualifiedQuantity;
        return this;
    }

    /**
     * defectiveQuantity is set on its own rather than derived from sampleQuantity and
     * qualifiedQuantity, so the three agree only if the caller keeps them in step.
     */
    public PurchaseSampleCheckHeadDTO setDefectiveQuantity(BigDecimal defectiveQuantity) {
        this.defectiveQuantity = defectiveQuantity;
        return this;
    }

    /**
     * qualifiedRate is taken as supplied, not computed from the counts; its scale and whether it
     * is a fraction or a percentage come entirely from the caller.
     */
    public PurchaseSampleCheckHeadDTO setQualifiedRate(BigDecimal qualifiedRate) {
        this.qualifiedRate = qualifiedRate;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setQualified(String qualified) {
        this.qualified = qualified;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCheckResult(String checkResult) {
        this.checkResult = checkResult;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setResultAudit(String resultAudit) {
        this.resultAudit = resultAudit;
        return this;
    }

    /**
     * auditStatus and flowId are independent setters; changing one does not touch the other.
     */
    public PurchaseSampleCheckHeadDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    /**
     * purchaseOrg, company and factory use the same table and text expression as purchaseGroup.
     * They differ only in their placeholder and in the org_category_code they filter on:
     * purchaseOrganization, companyCode and factory.
     */
    public PurchaseSampleCheckHeadDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchaseSampleCheckHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * extendField is a single free-form string; the setter stores it verbatim, so any structure
     * inside it is entirely up to the caller.
     */
    public PurchaseSampleCheckHeadDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * workFlowType is kept apart from resultAudit and auditStatus; setting it changes neither of
     * them.
     */
    public PurchaseSampleCheckHeadDTO setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

    /**
     * materialId sits alongside materialNumber, materialName and materialDesc, each set by its own
     * call without any lookup. They stay consistent only if the caller fills all of them from the
     * same material.
     */
    public PurchaseSampleCheckHeadDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    /**
     * documentId and documentParentId are plain string links. Nothing here checks that the parent
     * exists or differs from documentId, so a document naming itself as parent is accepted.
     */
    public PurchaseSampleCheckHeadDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public PurchaseSampleCheckHeadDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }
}
