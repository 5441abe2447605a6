/*
 * Maps one row of sale_sample_check_head to a Java object through MyBatis-Plus, with each
 * @TableField naming its column, so qualified, resultAudit and resultSync map to is_ prefixed
 * columns. Lombok's @Data builds accessors, toString, equals and hashCode from the fields declared
 * here only, and @Accessors(chain = true) makes setters return this. participateQuantity has exist
 * = false, so MyBatis-Plus never reads or writes it. Both dates use yyyy-MM-dd for JSON (in GMT+8)
 * and for request binding. The four organization fields give @Dict a filter on
 * purchase_organization_info using their own value, with a display text of org_code and org_name
 * joined by an underscore.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商样品检测头
 */
@Data
@Accessors(chain = true)
@TableName("sale_sample_check_head")
@ApiModel(value="sale_sample_check_head对象", description="供应商样品检测头")
public class SaleSampleCheckHead extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    /**关联Id*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "关联Id", position = 3)
    private String relationId;

    /**模板名称*/
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板名称", position = 4)
    private String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "模板编码", position = 5)
    private String templateNumber;

    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 6)
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "模板账号", position = 7)
    private String templateAccount;

    /**单据编号*/
    @TableField(value = "check_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "单据编号", position = 8)
    private String checkNumber;

    /**单据状态*/
    @TableField(value = "check_status")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "单据状态", position = 9)
    @Dict(dicCode = "sampleCheckStatus")
    private String checkStatus;

    /**采购样品头表id*/
    @TableField(value = "sample_head_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "采购样品头表id", position = 10)
    private String sampleHeadId;

    /**采购样品行表id*/
    @TableField(value = "sample_item_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "采购样品行表id", position = 11)
    private String sampleItemId;

    /**样品申请单号*/
    @TableField(value = "sample_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "样品申请单号", position = 12)
    private String sampleNumber;

    /**样品申请行号*/
    @TableField(value = "item_number")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "样品申请行号", position = 13)
    private String itemNumber;

    /**检测分类编码（数据字典）**/
    @TableField(value = "check_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测分类编码（数据字典）", position = 14)
    @Dict(dicCode = "sampleCheckType")
    private String checkType;

    /**检测负责人**/
    @TableField(value = "principal")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测负责人", position = 15)
    private String principal;

    /**供应商账号*/
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "供应商账号", position = 16)
    private String toElsAccount;

    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商ERP编码", position = 17)
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "供应商名称", position = 18)
    private String supplierName;

    /**检测开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "check_start_date")
    @ApiModelProperty(value = "检测开始日期", position = 19)
    private Date checkStartDate;

    /**检测结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "check_end_date")
    @ApiModelProperty(value = "检测结束日期", position = 20)
    private Date checkEndDate;

    /**物料编码*/
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料编码", position = 21)
    private String materialNumber;

    /**物料名称*/
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料名称", position = 22)
    private String materialName;

    /**物料描述*/
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "物料描述", position = 23)
    private String materialDesc;

    /**物料分类*/
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料分类编码", position = 24)
    private String cateCode;

    /**物料分类名称*/
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料分类名称", position = 25)
    private String cateName;

    /**物料规格*/
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料规格", position = 26)
    private String materialSpec;

    /**物料组*/
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料组编码", position = 27)
    private String materialGroup;

    /**物料组名称*/
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "物料组名称", position = 28)
    private String materialGroupName;

    /**样品批量*/
    @TableField(value = "approve_quantity")
    @ApiModelProperty(value = "样品批量", position = 29)
    private BigDecimal approveQuantity;

    /**数量单位*/
    @TableField(value = "quantity_unit")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "数量单位", position = 30)
    private String quantityUnit;

    /**采样数量*/
    @TableField(value = "sample_quantity")
    @ApiModelProperty(value = "采样数量", position = 31)
    private BigDecimal sampleQuantity;

    /**合格数量*/
    @TableField(value = "qualified_quantity")
    @ApiModelProperty(value = "合格数量", position = 32)
    private BigDecimal qualifiedQuantity;

    /**不良数量*/
    @TableField(value = "defective_quantity")
    @ApiModelProperty(value = "不良数量", position = 33)
    private BigDecimal defectiveQuantity;

    /**合格率*/
    @TableField(value = "qualified_rate")
    @ApiModelProperty(value = "合格率", position = 34)
    private BigDecimal qualifiedRate;

    /**检测结果：0：合格、1：不合格*/
    @TableField(value = "is_qualified")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "检测结果：0：合格、1：不合格", position = 35)
    @Dict(dicCode = "sampleDeduce")
    private String qualified;

/**样品决策结论(数据字典)*/
    @TableField(value = "check_result")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "样品决策结论(数据字典)", position = 36)
    @Dict(dicCode = "sampleCheckResult")
    private String checkResult;

    /**结果审批策略*/
    @TableField(value = "is_result_audit")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "结果审批策略", position = 37)
    @Dict(dicCode = "yn")
    private String resultAudit;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
    @TableField(value = "audit_status")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 38)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**审批流程编号*/
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "审批流程编号", position = 39)
    private String flowId;

/**采购组*/
    @TableField(value = "purchase_group")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组", position = 40)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**采购组织*/
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "采购组织", position = 41)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**公司代码*/
    @TableField(value = "company")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "公司代码", position = 42)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**工厂*/
    @TableField(value = "factory")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工厂", position = 43)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;
/**备注信息*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "备注", position = 44)
    private String remark;
/**fbk1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk1", position = 45)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk2", position = 46)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk3", position = 47)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk4", position = 48)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk5", position = 49)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk6", position = 50)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk7", position = 51)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk8", position = 52)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk9", position = 53)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk10", position = 54)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk11", position = 55)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk12", position = 56)
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk13", position = 57)
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk14", position = 58)
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk15", position = 59)
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk16", position = 60)
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk17", position = 61)
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk18", position = 62)
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk19", position = 63)
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "fbk20", position = 64)
    private String fbk20;
    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    @SrmLength(max = 2147483647, dataClass = Integer.class)
    private Integer participateQuantity;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    @ApiModelProperty(value = "扩展字段", position = 66)
    private String extendField;

    /**工作流类型*/
    @TableField(value = "work_flow_type")
    @SrmLength(max = 100)
    @ApiModelProperty(value = "工作流类型", position = 67)
    private String workFlowType;

     /**是否同步供应商*/
     @TableField(value = "is_result_sync")
     @SrmLength(max = 100)
     @ApiModelProperty(value = "是否同步供应商 1:是 0:否", position = 68)
     @Dict(dicCode = "yn")
     private String resultSync;

    /**物料唯一标识*/
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "物料唯一标识", position = 69)
    private String materialId;

    /**联查id*/
    @TableField(value = "document_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "联查id", position = 70)
    private String documentId;

    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @SrmLength(max = 50)
    @ApiModelProperty(value = "父节点ID", position = 71)
    private String documentParentId;


}
