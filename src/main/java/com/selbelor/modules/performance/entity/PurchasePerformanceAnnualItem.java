/*
 * Maps one row of table purchase_performance_annual_item through MyBatis-Plus, each @TableField
 * naming its column, and ties the row to a head record through headId. Lombok @Data generates the
 * accessors, and @Accessors(chain = true) makes every setter return this, so calls such as
 * setHeadId(id).setScore(s) can be chained. @Excel names and widths define spreadsheet columns,
 * @ApiModelProperty positions order the API model from 2 to 40, and three supplier fields carry
 * @Dict dictionary codes. auditTime uses the pattern yyyy-MM-dd HH:mm:ss both for JSON, in GMT+8,
 * and for request parameters.
 */
package com.selbelor.modules.performance.entity;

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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商分级分档行
 */
@Data
@Accessors(chain = true)
@TableName("purchase_performance_annual_item")
@ApiModel(value = "purchase_performance_annual_item对象", description = "供应商分级分档行")
public class PurchasePerformanceAnnualItem extends BaseEntity {
    /**
     * Java serialization compares this fixed value instead of one computed from the class shape.
     * Adding or removing fields therefore does not by itself break reading instances serialized
     * earlier, while changing this number does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    private String headId;
    /**业务账号*/
    @Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    private String busAccount;

    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 4)
    private String toElsAccount;
    
    /**行号*/
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 5)
    private String itemNumber;
    
    /**汇总单号（主要用于查询）*/
    @Excel(name = "汇总单号（主要用于查询）", width = 15)
    @TableField(value = "report_summary_no")
    @ApiModelProperty(value = "汇总单号（主要用于查询）", position = 6)
    private String reportSummaryNo;
    
    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 7)
    private String supplierCode;
    
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 8)
    private String supplierName;
    
    /**供应商分类*/
    @Excel(name = "条线分类（即供应商分类）", width = 15)
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "条线分类（即供应商分类）", position = 9)
    @Dict(dicCode = "supplierClass")
    private String supplierClassify;
    
    /**供应商管理单位*/
    @Excel(name = "供应商管理单位", width = 15)
    @TableField(value = "management_unit")
    @ApiModelProperty(value = "供应商管理单位", position = 10)
    private String managementUnit;
    
    /** 供应商性质 */
    @Excel(name = "供应商性质（微型供应商、集团系统履约供应商、单一来源供应商、特殊供应商、普通供应商）", width = 15)
    @TableField(value = "supplier_nature")
    @ApiModelProperty(value = "供应商性质（微型供应商、集团系统履约供应商、单一来源供应商、特殊供应商、普通供应商）", position = 11)
    @Dict(dicCode = "supplierNature")
    private String supplierNature;
    
    /** 供应商业务类型 */
    @Excel(name = "供应商业务类型（物资类供应商、服务类供应商）", width = 15)
    @TableField(value = "supplier_business_type")
    @ApiModelProperty(value = "供应商业务类型（物资类供应商、服务类供应商）", position = 12)
    @Dict(dicCode = "supplierBusinessType")
    private String supplierBusinessType;
    
    /** 供应商年度评审得分 */
    @Excel(name = "供应商年度评审得分", width = 15)
    @TableField(value = "score")
    @ApiModelProperty(value = "供应商年度评审得分", position = 13)
    private BigDecimal score;

    /**流程id*/
    @Excel(name = "流程id", width = 15)
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 14)
    private String flowId;
    /**审批状态*/
    @Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", width = 15)
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 15)
    private String auditStatus;
    
    /**最后一级审批人*/
    @Excel(name = "最后一级审批人", width = 15)
    @TableField(value = "audit_by")
    @ApiModelProperty(value = "最后一级审批人", position = 16)
    private String auditBy;
    
    /**最后一级审批时间*/
    @Excel(name = "最后一级审批时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "audit_time")
    @ApiModelProperty(value = "最后一级审批时间", position = 17)
    private Date auditTime;
    
    /**工作流类型*/
    @Excel(name = "工作流类型", width = 15)
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 18)
    private String workFlowType;
    
    
     /**备注*/
     @Excel(name = "备注", width = 15)
     @TableField(value = "remark")
     @ApiModelProperty(value = "备注", position = 19)
     private String remark;

     
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 20)
    private String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 21)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 22)
    private String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 23)
    private String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 24)
    private String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 25)
    private String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 26)
    private String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 27)
    private String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 28)
    private String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 29)
    private String fbk10;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 30)
    private String fbk11;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 31)
    private String fbk12;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 32)
    private String fbk13;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 33)
    private String fbk14;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 34)
    private String fbk15;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 35)
    private String fbk16;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 36)
    private String fbk17;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 37)
    private String fbk18;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 38)
    private String fbk19;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 39)
    private String fbk20;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 40)
    private String extendFields;

}
