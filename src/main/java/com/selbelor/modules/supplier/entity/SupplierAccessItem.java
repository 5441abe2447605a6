/*
 * Maps one row of the supplier_access_item table, with each field bound to its column by
 * @TableField, so MyBatis-Plus matches by column name rather than field name; qualified, for
 * example, maps to is_qualified. Lombok @Data generates the accessors, and callSuper = false keeps
 * inherited BaseEntity fields out of equals and hashCode, so rows differing only there compare
 * equal. Each string field carries an @SrmLength maximum, and auditStatus, auditCode and
 * regulationType name a dictionary key through @Dict. applyDate uses yyyy-MM-dd for both request
 * binding and JSON, the latter in GMT+8, so an instant at 20:00 UTC serializes as the next day's
 * date.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_access_item
 */
@Data
@TableName("supplier_access_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "supplier_access_item对象", description = "供应商准入行")
public class SupplierAccessItem extends BaseEntity {
    /**
     * Fixed at 1L so Java serialization keeps accepting this class as its fields change. Without
     * an explicit value the JVM derives one from the class shape, and adding or removing any of
     * these fields would make previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 准入行号
     */
    @TableField("item_number")
    @Schema(description = "准入行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 分项准入单id
     */
    @TableField("relation_id")
    @Schema(description = "分项准入单id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 准入单号
     */
    @TableField("access_number")
    @Schema(description = "准入单号")
    @SrmLength(max = 100)
    private String accessNumber;
    /**
     * 准入描述
     */
    @TableField("access_name")
    @Schema(description = "准入描述")
    @SrmLength(max = 1000)
    private String accessName;
    /**
     * 供应商ELS账号
     */
    @TableField("to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 分项检查单单号
     */
    @TableField("standard_number")
    @Schema(description = "分项检查单单号")
    @SrmLength(max = 100)
    private String standardNumber;
    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 分项检查单描述
     */
    @TableField("standard_desc")
    @Schema(description = "分项检查单描述")
    @SrmLength(max = 1000)
    private String standardDesc;
    /**
     * 单据类型
     */
    @TableField("standard_type")
    @Schema(description = "单据类型")
    @SrmLength(max = 100)
    private String standardType;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict(value = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 流程id
     */
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 申请日期
     */
    @TableField("apply_date")
    @Schema(description = "申请日期")
    @JsonFormat(timezone="GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyDate;
    /**
     * 子账号
     */
    @TableField("els_sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private String elsSubAccount;
    /**
     * 负责人
     */
    @TableField("person")
    @Schema(description = "负责人")
    @SrmLength(max = 100)
    private String person;
    /**
     * 审批方式  1-审批流 2-自动 3-人工
     */
    @TableField("audit_code")
    @Schema(description = "审批方式  1-审批流 2-自动 3-人工")
    @Dict(value = "srmStandardAuditCode")
    @SrmLength(max = 100)
    private String auditCode;
    /**
     * 总评分 
     */
    @TableField("total_score")
    @Schema(description = "总评分")
    @SrmLength(max= 12)
    private BigDecimal totalScore;

    /**
     * 物料分类编码 
     */
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 条例类型
     */
    @TableField("regulation_type")
    @Schema(description = "条例类型")
    @Dict(value = "regulationType")
    @SrmLength(max = 100)
    private String regulationType;

    /**
     * 采购组 
     */
    @TableField("purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 供应商分类(代注册，公开注册，邀请注册) 
     */
    @TableField("supplier_type")
    @Schema(description = "供应商分类(代注册，公开注册，邀请注册)")
    @SrmLength(max = 100)
    private String supplierType;

    /**
     * ERP供应商编码 
     */
    @TableField("supplier_code")
    @Schema(description = "ERP供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 行业 
     */
    @TableField("industry")
    @Schema(description = "行业")
    @SrmLength(max = 100)
    private String industry;

    /**
     * 模板名称 
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板编号 
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本 
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 备注 
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 备用字段 
     */
    @TableField("fbk1")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段 
     */
    @TableField("fbk2")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段 
     */
    @TableField("fbk3")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段 
     */
    @TableField("fbk4")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段 
     */
    @TableField("fbk5")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段 
     */
    @TableField("fbk6")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段 
     */
    @TableField("fbk7")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段 
     */
    @TableField("fbk8")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段 
     */
    @TableField("fbk9")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段 
     */
    @TableField("fbk10")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 备用字段 
     */
    @TableField("fbk11")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 备用字段 
     */
    @TableField("fbk12")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 备用字段 
     */
    @TableField("fbk13")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 备用字段 
     */
    @TableField("fbk14")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 备用字段 
     */
    @TableField("fbk15")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 备用字段 
     */
    @TableField("fbk16")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 备用字段 
     */
    @TableField("fbk17")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 备用字段 
     */
    @TableField("fbk18")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 备用字段 
     */
    @TableField("fbk19")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 备用字段 
     */
    @TableField("fbk20")
    @Schema(description = "备用字段 ")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段 
     */
    @TableField("extend_fields")
    @Schema(description = "扩展字段 ")
    private Object extendFields;

    /**
     * 决策结论 
     */
    @TableField("check_result")
    @Schema(description = "决策结论 ")
    @SrmLength(max = 100)
    private String checkResult;

    /**
     * 可行性说明 
     */
    @TableField("feasibility_report")
    @Schema(description = "可行性说明 ")
    @SrmLength(max = 1000)
    private String feasibilityReport;

    /**
     * 检测结果 
     */
    @TableField("is_qualified")
    @Schema(description = "检测结果 ")
    @SrmLength(max = 100)
    private String qualified;

    /**
     * 物料编码 
     */
    @TableField("material_number")
    @Schema(description = "物料编码 ")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 物料名称
     */
    @TableField("material_name")
    @Schema(description = "物料名称 ")
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述 
     */
    @TableField("material_desc")
    @Schema(description = "物料描述 ")
    @SrmLength(max = 1000)
    private String materialDesc;

}
