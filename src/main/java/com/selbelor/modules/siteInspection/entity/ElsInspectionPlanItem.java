/*
 * Holds one line of an inspection plan as a MyBatis-Plus entity for table
 * els_inspection_plan_item, with each field bound to its column by @TableField and further fields
 * inherited from BaseEntity. Lombok @Data generates accessors, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return the object so calls can be chained. Fields
 * marked @Excel supply spreadsheet columns, and headId, supplierClassify, company and factory
 * carry no such mark. @Dict links a field to a dictionary code such as yn or monthList, and
 * @SrmLength caps supplierCode and supplierClassify at 100. actualCompletionDate is the only Date
 * field, read and written as yyyy-MM-dd with JSON in GMT+8.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 考察计划行信息
 */
@Data
@Accessors(chain = true)
@TableName("els_inspection_plan_item")
@Tag(name = "els_inspection_plan_item对象", description = "考察计划行信息")
public class ElsInspectionPlanItem extends BaseEntity {

    /**
     * Fixed at 1L so that, under Java serialization, the class id stays the same when fields are
     * added or removed here; changing it would make streams written with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联id")
    private java.lang.String relationId;

    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    private java.lang.String headId;

    /**
     * 考察计划单号
     */
    @Excel(name = "考察计划单号", width = 15)
    @TableField("plan_number")
    @Schema(description = "考察计划单号")
    private java.lang.String planNumber;

    /**
     * 现场考察单号
     */
    @Excel(name = "现场考察单号", width = 15)
    @TableField("inspection_number")
    @Schema(description = "现场考察单号")
    private java.lang.String inspectionNumber;

    /**
     * 考察计划单行号
     */
    @Excel(name = "考察计划单行号", width = 15)
    @TableField("item_number")
    @Schema(description = "考察计划单行号")
    private java.lang.String itemNumber;

    /**
     * 采购商名称
     */
    @Excel(name = "采购商名称", width = 15)
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    private java.lang.String purchaseName;

    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    private java.lang.String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    private java.lang.String supplierName;

    /**
     * 供应商状态
     */
    @Excel(name = "供应商状态", width = 15)
    @TableField("supplier_status")
    @Schema(description = "供应商状态")
    @Dict("srmSupplierStatus")
    private java.lang.String supplierStatus;

    /**
     * 供应商绩效
     */
    @Excel(name = "供应商绩效", width = 15)
    @TableField("performance_level")
    @Schema(description = "供应商绩效")
    private java.lang.String performanceLevel;

    /**
     * 供应商分类
     */
    @TableField("supplier_classify")
    @Schema(description = "供应商分类")
    @Dict("Supplier_class2")
    @SrmLength(max = 100)
    private java.lang.String supplierClassify;


    /**
     * 供应商联系人名称
     */
    @Excel(name = "供应商联系人名称", width = 15)
    @TableField("sale_contact")
    @Schema(description = "供应商联系人名称")
    private java.lang.String saleContact;

    /**
     * 供应商联系电话
     */
    @Excel(name = "供应商联系电话", width = 15)
    @TableField("sale_contact_telphone")
    @Schema(description = "供应商联系电话")
    private java.lang.String saleContactTelphone;

    /**
     * 计划月份
     */
    @Excel(name = "计划月份 数据字典 值为：1-12", width = 15)
    @TableField("plan_month")
    @Schema(description = "计划月份 数据字典 值为：1-12")
    @Dict("monthList")
    private java.lang.String planMonth;

    /**
     * 考察标准分类
     */
    @Excel(name = "考察标准分类", width = 15)
    @TableField("inspection_standard_classify")
    @Schema(description = "考察标准分类")
    private java.lang.String inspectionStandardClassify;

    /**
     * 考察标准名称
     */
    @Excel(name = "考察标准名称", width = 15)
    @TableField("inspection_standard_name")
    @Schema(description = "考察标准名称")
    private java.lang.String inspectionStandardName;

    /**
     * 考察标准id
     */
    @Excel(name = "考察标准id", width = 15)
    @TableField("inspection_standard_id")
    @Schema(description = "考察标准id")
    private java.lang.String inspectionStandardId;

    /**
     * 现场考察业务模板id
     */
    @Excel(name = "现场考察业务模板id", width = 15)
    @TableField("inspection_template_id")
    @Schema(description = "现场考察业务模板id")
    private java.lang.String inspectionTemplateId;

    /**
     * 现场考察业务模板名称
     */
    @Excel(name = "现场考察业务模板名称", width = 15)
    @TableField("inspection_template_name")
    @Schema(description = "现场考察业务模板名称")
    private java.lang.String inspectionTemplateName;

    /**
     * 现场考察业务模板编号
     */
    @Excel(name = "现场考察业务模板编号", width = 15)
    @TableField("inspection_template_number")
    @Schema(description = "现场考察业务模板编号")
    private java.lang.String inspectionTemplateNumber;

    /**
     * 现场考察业务模板版本号
     */
    @Excel(name = "现场考察业务模板版本号", width = 15)
    @TableField("inspection_template_version")
    @Schema(description = "现场考察业务模板版本号")
    private java.lang.String inspectionTemplateVersion;

    /**
     * 现场考察业务模板ELS账号
     */
    @Excel(name = "现场考察业务模板ELS账号", width = 15)
    @TableField("inspection_template_elsaccount")
    @Schema(description = "现场考察业务模板ELS账号")
    private java.lang.String inspectionTemplateElsAccount;


    /**
     * 采购组织
     */
    @Excel(name = "采购组织", width = 15)
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    private java.lang.String purchaseOrg;

    /**
     * 公司
     */
    @TableField("company")
    @Schema(description = "公司")
    private java.lang.String company;

    /**
     * 工厂
     */
    @TableField("factory")
    @Schema(description = "工厂")
    private java.lang.String factory;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    private java.lang.String remark;

    /**
     * 实际完成时间
     */
    @Excel(name = "实际完成时间", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("actual_completion_date")
    @Schema(description = "实际完成时间")
    private java.util.Date actualCompletionDate;

    /**
     * 考察得分
     */
    @Excel(name = "考察得分", width = 15)
    @TableField("inspect_score")
    @Schema(description = "考察得分")
    private java.lang.String inspectScore;

    /**
     * 得分等级
     */
    @Excel(name = "得分等级", width = 15)
    @TableField("score_grade")
    @Schema(description = "得分等级")
    private java.lang.String scoreGrade;

    /**
     * 考察结论
     */
    @Excel(name = "考察结论", width = 15)
    @TableField("inspection_conclusion")
    @Schema(description = "考察结论")
    @Dict("inspection_conclusion")
    private java.lang.String inspectionConclusion;

    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @Schema(description = "创建人ID")
    private String createById;

    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    private java.lang.String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    private java.lang.String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    private java.lang.String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    private java.lang.String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    private java.lang.String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    private java.lang.String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    private java.lang.String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    private java.lang.String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    private java.lang.String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    private java.lang.String fbk10;

    /**
     * fbk11
     */
    @Excel(name = "fbk11", width = 15)
    @TableField("fbk11")
    @Schema(description = "fbk11")
    private java.lang.String fbk11;

    /**
     * fbk12
     */
    @Excel(name = "fbk12", width = 15)
    @TableField("fbk12")
    @Schema(description = "fbk12")
    private java.lang.String fbk12;

    /**
     * fbk13
     */
    @Excel(name = "fbk13", width = 15)
    @TableField("fbk13")
    @Schema(description = "fbk13")
    private java.lang.String fbk13;

    /**
     * fbk14
     */
    @Excel(name = "fbk14", width = 15)
    @TableField("fbk14")
    @Schema(description = "fbk14")
    private java.lang.String fbk14;

    /**
     * fbk15
     */
    @Excel(name = "fbk15", width = 15)
    @TableField("fbk15")
    @Schema(description = "fbk15")
    private java.lang.String fbk15;

    /**
     * fbk16
     */
    @Excel(name = "fbk16", width = 15)
    @TableField("fbk16")
    @Schema(description = "fbk16")
    private java.lang.String fbk16;

    /**
     * fbk17
     */
    @Excel(name = "fbk17", width = 15)
    @TableField("fbk17")
    @Schema(description = "fbk17")
    private java.lang.String fbk17;

    /**
     * fbk18
     */
    @Excel(name = "fbk18", width = 15)
    @TableField("fbk18")
    @Schema(description = "fbk18")
    private java.lang.String fbk18;

    /**
     * fbk19
     */
    @Excel(name = "fbk19", width = 15)
    @TableField("fbk19")
    @Schema(description = "fbk19")
    private java.lang.String fbk19;

    /**
     * fbk20
     */
    @Excel(name = "fbk20", width = 15)
    @TableField("fbk20")
    @Schema(description = "fbk20")
    private java.lang.String fbk20;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private java.lang.String extendField;


    /**
     * 物料唯一标识
     */
    @Excel(name = "物料唯一标识", width = 15)
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    private java.lang.String materialId;


    /**
     * 联查id
     */
    @Excel(name = "联查id", width = 15)
    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;

    /**
     * 流程行Id(全流程唯一)
     */
    @Excel(name = "流程行Id(全流程唯一)", width = 15)
    @TableField("document_item_id")
    @Schema(description = "流程行Id(全流程唯一)")
    private String documentItemId;

    /**
     * 父节点ID
     */
    @Excel(name = "父节点ID", width = 15)
    @TableField("document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;

    /**
     * 是否生成现场考察单
     */
    @Excel(name = "是否生成现场考察单", width = 15)
    @TableField("generate_inspection_status")
    @Schema(description = "是否生成现场考察单")
    @Dict("yn")
    private java.lang.String generateInspectionStatus;

}
