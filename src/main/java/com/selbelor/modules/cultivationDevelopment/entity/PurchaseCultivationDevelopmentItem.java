package com.selbelor.modules.cultivationDevelopment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: 供应商培育与发展:行信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_cultivation_development_item")
@ApiModel(value = "purchase_cultivation_development_item对象", description = "供应商培育与发展:行信息")
public class PurchaseCultivationDevelopmentItem extends BaseEntity {
    /**
     * Java serialization compares this number when it reads an instance back. Keeping it at 1L
     * lets data written before a field was added or removed still load, with missing fields left
     * at their defaults. Changing it makes every earlier serialized copy fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 联查id
     */
    @Excel(name = "联查id", width = 15)
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 2)
    private Object documentId;
    /**
     * 流程行Id(全流程唯一)
     */
    @Excel(name = "流程行Id(全流程唯一)", width = 15)
    @TableField("document_item_id")
    @ApiModelProperty(value = "流程行Id(全流程唯一)", position = 3)
    private Object documentItemId;
    /**
     * 父节点id
     */
    @Excel(name = "父节点id", width = 15)
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点id", position = 4)
    private Object documentParentId;
    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 5)
    private String headId;
    /**
     * 培育品类编码
     */
    @Excel(name = "培育品类编码", width = 15)
    @TableField("cultivate_category_code")
    @ApiModelProperty(value = "培育品类编码", position = 6)
    private String cultivateCategoryCode;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 7)
    private String supplierName;
    /**
     * 供应商ELS账号
     */
    @Excel(name = "供应商ELS账号", width = 15)
    @TableField("supplier_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 8)
    private String supplierAccount;
    /**
     * 培育品类(二级)
     */
    @Excel(name = "培育品类(二级)", width = 15)
    @TableField("cultivated_category_level")
    @ApiModelProperty(value = "培育品类(二级)", position = 9)
    private String cultivatedCategoryLevel;
    /**
     * 目标采购量
     */
    @Excel(name = "目标采购量", width = 15)
    @TableField("target_procurement_volume")
    @ApiModelProperty(value = "目标采购量", position = 10)
    private BigDecimal targetProcurementVolume;
    /**
     * 目标采购额
     */
    @Excel(name = "目标采购额", width = 15)
    @TableField("target_procurement_amount")
    @ApiModelProperty(value = "目标采购额", position = 11)
    private BigDecimal targetProcurementAmount;
    /**
     * 培育与发展目标
     */
    @Excel(name = "培育与发展目标", width = 15)
    @TableField("cultivation_development_goals")
    @ApiModelProperty(value = "培育与发展目标", position = 12)
    private String cultivationDevelopmentGoals;
    /**
     * 年份：默认当前年份
     */
    @Excel(name = "年份：默认当前年份", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("year_date")
    @ApiModelProperty(value = "年份：默认当前年份", position = 13)
    private Date yearDate;
    /**
     * 审批状态
     */
    @Excel(name = "审批状态", width = 15)
    @Dict(dicCode = "srmAuditStatus")
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 14)
    private String auditStatus;
    /**
     * 审批流程编号
     */
    @Excel(name = "审批流程编号", width = 15)
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 15)
    private String flowId;
    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 16)
    private String remark;
    /**
     * 创建人id
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 17)
    private String createById;
    /**
     * 修改人id
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 18)
    private String updateById;
    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 19)
    private Object extendFields;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 20)
    private String fbk1;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 21)
    private String fbk2;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 22)
    private String fbk3;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 23)
    private String fbk4;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 24)
    private String fbk5;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 25)
    private String fbk6;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 26)
    private String fbk7;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 27)
    private String fbk8;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 28)
    private String fbk9;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 29)
    private String fbk10;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 30)
    private String fbk11;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 31)
    private String fbk12;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 32)
    private String fbk13;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 33)
    private String fbk14;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 34)
    private String fbk15;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 35)
    private String fbk16;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 36)
    private String fbk17;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 37)
    private String fbk18;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 38)
    private String fbk19;
    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 39)
    private String fbk20;
}
