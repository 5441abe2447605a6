/*
 * Maps one row of the supplier_blacklist_strategy_range_item table, a supply-range line tied to a
 * blacklist head through headId and carrying both blacklist and frozen periods, status flags and
 * thirty spare text columns. Lombok generates getters and setters that return this, so calls can
 * be chained. Because callSuper is false, equals and hashCode ignore fields inherited from
 * BaseEntity, so two lines that differ only there compare equal in sets or maps. The four date
 * fields bind from request parameters with a time part, yet Jackson and fastjson both write them
 * as date only in GMT+8, so times are dropped on output.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/** @Description: supplier_blacklist_strategy_range_item对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_blacklist_strategy_range_item")
@ApiModel(value = "supplier_blacklist_strategy_range_item对象", description = "供应商黑名单供货范围行信息")
@Accessors(chain = true)
public class SupplierBlacklistStrategyRangeItem extends BaseEntity {

    /**
     * Java serialization checks this fixed id when reading an instance back, so adding or removing
     * fields does not on its own cause an InvalidClassException. Fields that are absent from the
     * stored form come back as null. Changing the value makes every earlier serialized copy
     * unreadable, so keep it at 1L unless that is wanted.
     */
    private static final long serialVersionUID = 1L;

    /** 黑名单头id */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "黑名单头id", position = 2  )
    @SrmLength(max = 50)
    private String headId;

    /** 采购Els账号 */
    @Excel(name = "采购Els账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号", position = 3  )
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 行号 */
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4  )
    @SrmLength(max = 100)
    private String itemNumber;

    /** 备用字段1 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 5  )
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段2 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 6  )
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段3 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 7  )
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段4 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 8  )
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段5 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 9  )
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段6 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 10  )
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段7 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 11  )
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段8 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 12  )
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段9 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 13  )
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段10 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 14  )
    @SrmLength(max = 100)
    private String fbk10;

    /** 备用字段11 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 15  )
    @SrmLength(max = 100)
    private String fbk11;

    /** 备用字段12 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 16  )
    @SrmLength(max = 100)
    private String fbk12;

    /** 备用字段13 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 17  )
    @SrmLength(max = 100)
    private String fbk13;

    /** 备用字段14 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 18  )
    @SrmLength(max = 100)
    private String fbk14;

    /** 备用字段15 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 19  )
    @SrmLength(max = 100)
    private String fbk15;

    /** 备用字段16 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 20  )
    @SrmLength(max = 100)
    private String fbk16;

    /** 备用字段17 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 21  )
    @SrmLength(max = 100)
    private String fbk17;

    /** 备用字段18 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 22  )
    @SrmLength(max = 100)
    private String fbk18;

    /** 备用字段19 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 23  )
    @SrmLength(max = 100)
    private String fbk19;

    /** 备用字段20 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 24  )
    @SrmLength(max = 100)
    private String fbk20;

    /** 备用字段21 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段", position = 25  )
    @SrmLength(max = 100)
    private String fbk21;

    /** 备用字段22 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段", position = 26  )
    @SrmLength(max = 100)
    private String fbk22;

    /** 备用字段23 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段", position = 27  )
    @SrmLength(max = 100)
    private String fbk23;

    /** 备用字段24 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段", position = 28  )
    @SrmLength(max = 100)
    private String fbk24;

    /** 备用字段25 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段", position = 29  )
    @SrmLength(max = 100)
    private String fbk25;

    /** 备用字段26 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段", position = 30  )
    @SrmLength(max = 100)
    private String fbk26;

    /** 备用字段27 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段", position = 31  )
    @SrmLength(max = 100)
    private String fbk27;

    /** 备用字段28 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段", position = 32  )
    @SrmLength(max = 100)
    private String fbk28;

    /** 备用字段29 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段", position = 33  )
    @SrmLength(max = 100)
    private String fbk29;

    /** 备用字段30 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段", position = 34  )
    @SrmLength(max = 100)
    private String fbk30;

    /** 供货范围单据id */
    @Excel(name = "供货范围单据id", width = 15)
    @TableField(value = "strategy_range_id")
    @ApiModelProperty(value = "供货范围单据id", position = 35  )
    @SrmLength(max = 50)
    private String strategyRangeId;

    /** 供货范围编码 */
    @Excel(name = "供货范围编码", width = 15)
    @TableField(value = "strategy_range_number")
    @ApiModelProperty(value = "供货范围编码", position = 36  )
    @SrmLength(max = 100)
    private String strategyRangeNumber;

    /** 描述 */
    @Excel(name = "描述", width = 15)
    @TableField(value = "description")
    @ApiModelProperty(value = "描述", position = 37  )
    @SrmLength(max = 500)
    private String description;

    /** 品牌 */
    @Excel(name = "品牌", width = 15)
    @TableField(value = "brand")
    @ApiModelProperty(value = "品牌", position = 38  )
    @SrmLength(max = 500)
    private String brand;

    /** 原产地 */
    @Excel(name = "原产地", width = 15)
    @TableField(value = "country_of_origin")
    @ApiModelProperty(value = "原产地", position = 39  )
    @SrmLength(max = 100)
    private String countryOfOrigin;

    /** 是否为代理商 */
    @Excel(name = "是否为代理商", width = 15)
    @TableField(value = "is_agent")
    @ApiModelProperty(value = "是否为代理商", position = 40  )
    @SrmLength(max = 10)
    private String agent;

    /** 代理授权类型 */
    @Excel(name = "代理授权类型", width = 15)
    @TableField(value = "agent_auth_type")
    @ApiModelProperty(value = "代理授权类型", position = 41  )
    @SrmLength(max = 50)
    private String agentAuthType;

    /** 授权说明 */
    @Excel(name = "授权说明", width = 15)
    @TableField(value = "auth_instructions")
    @ApiModelProperty(value = "授权说明", position = 42  )
    @SrmLength(max = 500)
    private String authInstructions;

    /** 文件类型 */
    @Excel(name = "文件类型", width = 15)
    @TableField(value = "file_type")
    @ApiModelProperty(value = "文件类型", position = 43  )
    @SrmLength(max = 50)
    private String fileType;

    /** 黑名单生效日期 */
    @Excel(name = "黑名单生效日期", width = 20 ,format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "黑名单生效日期", position = 44  )
    @JSONField(format="yyyy-MM-dd")
    private Date effectiveDate;

    /** 黑名单失效日期 */
    @Excel(name = "黑名单失效日期", width = 20 ,format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "黑名单失效日期", position = 45  )
    @JSONField(format="yyyy-MM-dd")
    private Date expiryDate;
    /** 冻结生效日期 */
    @Excel(name = "冻结生效日期", width = 20 ,format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @TableField(value = "frozen_effective_date")
    @ApiModelProperty(value = "冻结生效日期", position = 44  )
    @JSONField(format="yyyy-MM-dd")
    private Date frozenEffectiveDate;
    /** 冻结失效日期 */
    @Excel(name = "冻结失效日期", width = 20 ,format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @TableField(value = "frozen_expiry_date")
    @ApiModelProperty(value = "冻结失效日期", position = 45  )
    @JSONField(format="yyyy-MM-dd")
    private Date frozenExpiryDate;

    /** 审批状态 */
    @Excel(name = "审批状态", width = 15)
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 46  )
    @SrmLength(max = 10)
    private String auditStatus;

    /** 流程id */
    @Excel(name = "流程id", width = 15)
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 47  )
    @SrmLength(max = 50)
    private String flowId;

    /** 是否审批通过 */
    @Excel(name = "是否审批通过", width = 15)
    @TableField(value = "is_approve")
    @ApiModelProperty(value = "是否审批通过", position = 48  )
    @SrmLength(max = 10)
    @Dict(dicCode = "yn")
    private String approve;

    /** 是否黑名单 */
    @Excel(name = "是否黑名单", width = 15)
    @TableField(value = "is_blacklist")
    @ApiModelProperty(value = "是否黑名单", position = 49  )
    @SrmLength(max = 10)
    @Dict(dicCode = "yn")
    private String blacklist;

    /** 是否冻结 */
    @Excel(name = "是否冻结", width = 15)
    @TableField(value = "is_frozen")
    @ApiModelProperty(value = "是否冻结", position = 49  )
    @SrmLength(max = 10)
    @Dict(dicCode = "yn")
    private String frozen;

    /** 备注 */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 50  )
    @SrmLength(max = 255)
    private String remark;

    /** 黑名单类型 */
    @TableField(value = "supplier_black_list_type")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "黑名单类型", position = 67)
    @Dict(dicCode = "srmSupplierBlacklistType")
    private String supplierBlacklistType;

    /** 行状态 */
    @TableField(value = "item_status")
    @SrmLength(max = 10)
    @ApiModelProperty(value = "行状态", position = 67)
    @Dict(dicCode = "srmSupplierBlacklistItemStatus")
    private String itemStatus;
}
