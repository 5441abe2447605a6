/*
 * Maps one row of the purchase_trial_production_head table to a MyBatis-Plus entity. Each field's
 * @TableField names its column, except participateQuantity, which is marked exist = false and is
 * left out of the generated inserts, updates and selects. Lombok generates getters, setters that
 * return this for chaining, and equals/hashCode built only from the fields declared here, so two
 * heads that differ only in fields inherited from BaseEntity compare equal. The two trial dates go
 * to JSON as yyyy-MM-dd HH:mm:ss in GMT+8 and are bound from request parameters with the same
 * pattern. The Swagger annotations only describe the fields for API documentation.
 */
package com.selbelor.modules.trial.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
 * @Description: purchase_trial_production_head对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_trial_production_head")
@ApiModel(value = "purchase_trial_production_head对象", description = "采购试制头信息")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseTrialProductionHead extends BaseEntity {

    /**
     * Under Java serialization, this fixed value stops the JVM from computing a version from the
     * class shape, so adding or removing fields keeps previously serialized heads readable, with
     * absent fields left at their defaults. Changing the number instead makes reading those
     * earlier forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联Id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联Id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板编码
     */
	@TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 4)
    @SrmLength(max = 100)
	private String templateNumber;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 5)
    @SrmLength(max = 12)
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 100)
    private String templateAccount;
    /**
     * 单据编号
     */
	@TableField(value = "trial_number")
    @ApiModelProperty(value = "单据编号", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
	private String trialNumber;
    /**
     * 单据状态
     */
	@TableField(value = "trial_status")
	@ApiModelProperty(value = "单据状态", position = 8)
    @Dict(dicCode = "trialStatus")
    @SrmLength(max = 100)
	private String trialStatus;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    @SrmLength(max = 12)
    private Integer participateQuantity;
    /**
     * 试制对象
     */
	@TableField(value = "trial_principal")
	@ApiModelProperty(value = "试制对象", position = 9)
    @Dict(dicCode = "trialPrincipal")
    @SrmLength(max = 100)
	private String trialPrincipal;

    /**
     * 采购样品头表id
     */
    @TableField(value = "sample_head_id")
    @ApiModelProperty(value = "采购样品头表id", position = 10)
    @SrmLength(max = 50)
    private String sampleHeadId;

    /**
     * 采购样品行表id
     */
    @TableField(value = "sample_item_id")
    @ApiModelProperty(value = "采购样品行表id", position = 11)
    @SrmLength(max = 50)
    private String sampleItemId;

    /**
     * 样品申请单号
     */
    @TableField(value = "sample_number")
    @ApiModelProperty(value = "样品申请单号", position = 12)
    @KeyWord
    @SrmLength(max = 100)
    private String sampleNumber;

    /**
     * 样品申请行号
     */
    @TableField(value = "sample_item_number")
    @ApiModelProperty(value = "样品申请行号", position = 13)
    @SrmLength(max = 100)
    private String sampleItemNumber;

    /**
     * 采购订单头表id
     */
    @TableField(value = "order_head_id")
    @ApiModelProperty(value = "采购订单头表id", position = 14)
    @SrmLength(max = 50)
    private String orderHeadId;

    /**
     * 采购订单行表id
     */
    @TableField(value = "order_item_id")
    @ApiModelProperty(value = "采购订单行表id", position = 15)
    @SrmLength(max = 50)
    private String orderItemId;

    /**
     * 采购订单申请单号
     */
    @TableField(value = "order_number")
    @ApiModelProperty(value = "采购订单申请单号", position = 16)
    @SrmLength(max = 100)
    private String orderNumber;

    /**
     * 采购订单申请行号
     */
    @TableField(value = "order_item_number")
    @ApiModelProperty(value = "采购订单申请行号", position = 17)
    @SrmLength(max = 100)
    private String orderItemNumber;

    /**
     * 检测标准编码
     */
    @TableField(value = "check_standard")
    @ApiModelProperty(value = "检测标准编码", position = 18)
    @SrmLength(max = 100)
    private String checkStandard;

    /**
     * 样品批量
     */
    @TableField(value = "approve_quantity")
    @ApiModelProperty(value = "样品批量", position = 19)
    @SrmLength(max = 12)
    private BigDecimal approveQuantity;

    /**
     * 数量单位
     */
    @TableField(value = "quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 20)
    @SrmLength(max = 50)
    private String quantityUnit;

    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 21)
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 22)
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 23)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 24)
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 25)
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 36)
    @SrmLength(max = 1000)
    private String materialSpec;

    /**
     * 物料组编码
     */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组编码", position = 8)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 9)
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 检测分类编码
     */
    @TableField(value = "check_type")
    @ApiModelProperty(value = "检测分类编码", position = 26)
    @Dict(dicCode = "sampleCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 检测负责人
     */
    @TableField(value = "principal")
    @ApiModelProperty(value = "检测负责人", position = 27)
    @SrmLength(max = 100)
    private String principal;

    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 28)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 29)
    @SrmLength(max = 50)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 30)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 产品名称
     */
    @TableField(value = "product_name")
    @ApiModelProperty(value = "产品名称", position = 31)
    @SrmLength(max = 100)
    private String productName;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 32)
    @SrmLength(max = 100)
    private String projectName;

    /**
     * 样品状态描述
     */
    @TableField(value = "sample_status")
    @ApiModelProperty(value = "样品状态描述", position = 33)
    private String sampleStatus;

    /**
     * 试制目的描述
     */
    @TableField(value = "trial_expect")
    @ApiModelProperty(value = "试制目的描述", position = 34)
    private String trialExpect;

    /**
     * 结果审批策略
     */
    @TableField(value = "is_result_audit")
    @ApiModelProperty(value = "结果审批策略", position = 35)
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String resultAudit;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 36)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 50)
    private String auditStatus;

    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 37)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 38)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 39)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 公司
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 40)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * 工厂
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 41)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 试制工单
     */
    @TableField(value = "trial_result_number")
    @ApiModelProperty(value = "试制工单", position = 42)
    @SrmLength(max = 100)
    private String trialResultNumber;

    /**
     * 试制开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "trial_start_date")
    @ApiModelProperty(value = "试制开始日期", position = 43)
    private Date trialStartDate;

    /**
     * 试制结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "trial_end_date")
    @ApiModelProperty(value = "试制结束日期", position = 44)
    private Date trialEndDate;

    /**
     * 采样数量
     */
    @TableField(value = "sample_quantity")
    @ApiModelProperty(value = "采样数量", position = 45)
    @SrmLength(max = 12)
    private BigDecimal sampleQuantity;

    /**
     * 合格数量
     */
    @TableField(value = "qualified_quantity")
    @ApiModelProperty(value = "合格数量", position = 46)
    @SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;

    /**
     * 不良数量
     */
    @TableField(value = "defective_quantity")
    @ApiModelProperty(value = "不良数量", position = 47)
    @SrmLength(max = 12)
    private BigDecimal defectiveQuantity;

    /**
     * 合格率
     */
    @TableField(value = "qualified_rate")
    @ApiModelProperty(value = "合格率", position = 48)
    @SrmLength(max = 12)
    private BigDecimal qualifiedRate;

    /**
     * 试制结果描述
     */
    @TableField(value = "trial_result_desc")
    @ApiModelProperty(value = "试制结果描述", position = 49)
    private String trialResultDesc;

    /**
     * 检测结果
     */
    @TableField(value = "is_qualified")
    @ApiModelProperty(value = "检测结果", position = 50)
    @Dict(dicCode = "sampleDeduce")
    @SrmLength(max = 100)
    private String qualified;

    /**
     * 试制决策结论
     */
    @TableField(value = "trial_result")
    @ApiModelProperty(value = "试制决策结论", position = 51)
    @Dict(dicCode = "sampleCheckResult")
    @SrmLength(max = 100)
    private String trialResult;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 52)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 53)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 54)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 55)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 56)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 57)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 58)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 59)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 60)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 61)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 62)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 63)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 64)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 65)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 66)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 67)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 68)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 69)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 70)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 71)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 72)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 73)
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 物料id
     */
    @ApiModelProperty(value = "物料id", position = 94)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    /**
     * 父节点ID
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
}
