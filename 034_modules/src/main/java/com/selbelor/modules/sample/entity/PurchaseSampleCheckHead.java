/*
 * Describes one row of the purchase_sample_check_head table as a plain data object for a sample
 * test record. It holds template details, the check number and status, and links to the sample
 * request head and line. It also holds supplier and material data, test quantities and results,
 * audit fields, organisation codes and twenty spare fbk columns. MyBatis-Plus maps each field to
 * the column named in its TableField annotation. The exceptions are participateQuantity and
 * busAccount, which are marked exist = false and so never appear in generated SQL. Lombok writes
 * the accessors, equals, hashCode and toString, and the only hand-written code is a second
 * accessor pair that exposes the qualified field under the name isQualified.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Accessors(chain = true) makes every Lombok setter return this, so calls like
 * setCheckNumber(n).setCheckStatus(s) can be chained. callSuper = false means equals and hashCode
 * compare only the fields declared here, so two rows that differ only in BaseEntity fields compare
 * equal. checkStartDate and checkEndDate are written to JSON as yyyy-MM-dd in GMT+8, so the time
 * of day is dropped. For example, a Date at 20:00 UTC is rendered as the next calendar day,
 * because GMT+8 puts it at 04:00.
 */
@Data
@TableName("purchase_sample_check_head")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_sample_check_head对象", description = "采购样品检测头")
@Accessors(chain = true)
public class PurchaseSampleCheckHead extends BaseEntity {

    /**
     * Fixed so the serialized form keeps one version id across builds instead of one the JVM
     * computes from the class shape; adding fields leaves it unchanged, so older serialized copies
     * still load with the new fields left null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike its neighbours this field has no Javadoc label; its swagger position of 2 is the
     * lowest in the class, so it is listed first in the generated model, ahead of templateNumber
     * at 3.
     */
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 2)
    private String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编码", position = 3)
    private String templateNumber;

    /**模板版本*/
    @TableField(value = "template_version")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板账号", position = 5)
    private String templateAccount;

    /**关联Id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联Id", position = 3)
    @Excel(name = "关联Id", width = 15)
    @SrmLength(max = 50)
    private String relationId;

    /**检测单编码*/
    @BusinessNumber
    @KeyWord
    @TableField(value = "check_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "单据编号", position = 6)
    private String checkNumber;

    /**检测单状态*/
    @Dict(dicCode = "sampleCheckStatus")
    @TableField(value = "check_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "单据状态", position = 7)
    private String checkStatus;

    /**参与数量*/
    @TableField(exist = false)
    @SrmLength(max = 2147483647, dataClass = Integer.class)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**样品申请单头id*/
    @TableField(value = "sample_head_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "采购样品头表id", position = 8)
    private String sampleHeadId;

    /**
     * Line-level counterpart of sampleHeadId: both ids are strings limited to 50, like relationId
     * and materialId, and sit beside sampleNumber and itemNumber, which hold the readable request
     * number and line number.
     */
    @TableField(value = "sample_item_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "采购样品行表id", position = 9)
    private String sampleItemId;

    /**样品申请单号*/
    @KeyWord
    @TableField(value = "sample_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "样品申请单号", position = 10)
    private String sampleNumber;

    /**样品申请单行号*/
    @TableField(value = "item_number")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "样品申请行号", position = 11)
    private String itemNumber;

    /**检测分类编码*/
    @Dict(dicCode = "sampleCheckType")
    @TableField(value = "check_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测分类编码", position = 12)
    private String checkType;

    /**检测负责人*/
    @TableField(value = "principal")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测负责人", position = 13)
    private String principal;

    /**供应商账号*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商账号", position = 14)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商ERP编码", position = 15)
    private String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称", position = 16)
    private String supplierName;

    /**检测开始日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "check_start_date")
    @ApiModelProperty(value = "检测开始日期", position = 17)
    private Date checkStartDate;
    /**检测结束日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "check_end_date")
    @ApiModelProperty(value = "检测结束日期", position = 18)
    private Date checkEndDate;
    /**物料编码*/
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料编码", position = 19)
    private String materialNumber;
    /**物料名称*/
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料名称", position = 20)
    private String materialName;
    /**物料描述*/
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "物料描述", position = 21)
    private String materialDesc;

    /**物料分类编码*/
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料分类编码", position = 22)
    private String cateCode;

    /**物料分类名称*/
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料分类名称", position = 23)
    private String cateName;

    /**物料规格*/
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "物料规格", position = 22)
    private String materialSpec;
    /**物料组*/
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料组", position = 23)
    private String materialGroup;
    /**物料组名称*/
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料组名称", position = 24)
    private String materialGroupName;
    /**样品批量*/
    @TableField(value = "approve_quantity")
    @SrmLength(max = 12)
    @ApiModelProperty(value = "样品批量", position = 24)
    private BigDecimal approveQuantity;

    /**数量单位*/
    @TableField(value = "quantity_unit")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "数量单位", position = 25)
    private String quantityUnit;
    /**采样数量*/
    @TableField(value = "sample_quantity")
    @SrmLength(max = 12,
            scopeTitle = "采样数量",
            scopeI18key = "i18n_field_sampleQuantity")
    @ApiModelProperty(value = "采样数量", position = 26)
    private BigDecimal sampleQuantity;
    /**合格数量*/
    @TableField(value = "qualified_quantity")
    @SrmLength(max = 12,
            scopeTitle = "合格数量",
            scopeI18key = "i18n_field_passQty")
    @ApiModelProperty(value = "合格数量", position = 27)
    private BigDecimal qualifiedQuantity;
    /**不良数量*/
    @TableField(value = "defective_quantity")
    @SrmLength(max = 12,
            scopeTitle = "不良数量",
            scopeI18key = "i18n_field_xRWR_257157e1")
    @ApiModelProperty(value = "不良数量", position = 28)
    private BigDecimal defectiveQuantity;
    /**合格率*/
    @TableField(value = "qualified_rate")
    @SrmLength(max = 12,
            scopeTitle = "合格率",
            scopeI18key = "i18n_field_qualifiedRate")
    @ApiModelProperty(value = "合格率(%)", position = 29)
    private BigDecimal qualifiedRate;
    /**是否合格*/
    @TableField(value = "is_qualified")
    @Dict(dicCode = "sampleDeduce")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测结果", position = 30)
    private String qualified;

    /**样品决策结论*/
    @TableField(value = "check_result")
    @Dict(dicCode = "sampleCheckResult")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "样品决策结论", position = 31)
    private String checkResult;

    /**结果审批策略*/
    @TableField(value = "is_result_audit")
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "结果审批策略", position = 32)
    private String resultAudit;

    /**
     * Like checkStatus, qualified and checkResult, this coded field carries a Dict code, here
     * srmAuditStatus, and is stored as the string column audit_status, next to resultAudit, whose
     * code is yn.
     */
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "审批状态", position = 33)
    private String auditStatus;

    /**
     * Plain string column flow_id with the 50 limit used by the id fields; it has no Dict code,
     * and the workflow kind is kept apart in the work_flow_type column further down.
     */
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "流程id", position = 34)
    private String flowId;

    /**采购组*/
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组", position = 35)
    private String purchaseGroup;

    /**采购组织*/
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织", position = 36)
    private String purchaseOrg;

    /**公司代码*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司代码", position = 37)
    private String company;

    /**工厂*/
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工厂", position = 38)
    private String factory;

    /**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注", position = 39)
    private String remark;


    /**
     * First of twenty generic string columns, fbk1 to fbk20, each mapped to the column of the same
     * name with a limit of 100 and given consecutive swagger positions 40 to 59, so their doc
     * order follows their numbering; none carries a label or dictionary code.
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1", position = 40)
    private String fbk1;

    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2", position = 41)
    private String fbk2;

    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3", position = 42)
    private String fbk3;

    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4", position = 43)
    private String fbk4;

    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5", position = 44)
    private String fbk5;

    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6", position = 45)
    private String fbk6;

    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7", position = 46)
    private String fbk7;

    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8", position = 47)
    private String fbk8;

    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9", position = 48)
    private String fbk9;
    /**
     * From fbk10 onward the same pattern continues without blank lines; a new spare column added
     * after fbk20 would collide with position 60, which extendField already uses.
     */
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10", position = 49)
    private String fbk10;
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk11", position = 50)
    private String fbk11;
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk12", position = 51)
    private String fbk12;
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk13", position = 52)
    private String fbk13;
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk14", position = 53)
    private String fbk14;
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk15", position = 54)
    private String fbk15;
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk16", position = 55)
    private String fbk16;
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk17", position = 56)
    private String fbk17;

    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk18", position = 57)
    private String fbk18;
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk19", position = 58)
    private String fbk19;
    /**
     * Last spare column at position 59; workFlowType below uses position 30, the same as
     * qualified, so the docs list it among the result fields rather than after extendField.
     */
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk20", position = 59)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "扩展字段", position = 60)
    private String extendField;
    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    private String workFlowType;

    /**检测结果同步供应商*/
    @TableField(value = "is_result_sync")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测结果是否同步供应商", position = 61)
    private String resultSync;

    /**
     * Swagger position 94 is far above every other field here, so the material id is listed last
     * in the generated model even though it sits mid-class.
     */
    @ApiModelProperty(value = "物料id", position = 94)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**联查id*/
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
    /**
     * Because exist = false, MyBatis-Plus leaves this field out of inserts, updates and selects,
     * so it only holds what code sets on the object; like participateQuantity it still has Lombok
     * accessors and appears in toString.
     */
    @TableField(exist = false)
    private String busAccount;

    /**是否合格*/
    public String getIsQualified() {
        // Returns the same field that Lombok's getQualified returns, so bean tools such as Jackson
        // see two readable properties, qualified and isQualified, backed by one value.
        return qualified;
    }

    /**
     * Writes the same field as setQualified but returns void rather than this, so unlike the
     * Lombok setters it cannot be chained; a JSON body carrying either qualified or isQualified
     * lands in this one field, and if both are present the later one read wins.
     */
    public void setIsQualified(String qualified) {
        // The parameter shadows the field, so the this. prefix is what makes the assignment reach
        // the field instead of reassigning the parameter.
        this.qualified = qualified;
    }
}
