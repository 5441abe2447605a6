/*
 * Carries one deduction line across module boundaries, tying a supplier account, amounts and dates
 * to the source document it came from through relation id, type, number and item number. Lombok
 * generates accessors, chained setters that return this, and equals/hashCode that leave out
 * BaseDTO fields. The itemType codes 0, 1 and 2 match DeductCostConstant's SRM,
 * SUPPLIER_RECTIFICATION and SPECIAL_MINING. relationType is tagged with the
 * srmDeductCostItemSourceType dictionary code. In JSON, happenTime is written as yyyy-MM-dd and
 * replyTime as yyyy-MM-dd HH:mm:ss, both in GMT+8, and form binding parses the same patterns.
 */
package com.selbelor.modules.extend.finance.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @desc 向外暴露的扣款明细DTO
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseDeductCostItemExtDTO extends BaseDTO {
    /**
     * Held fixed so serialized instances stay readable across builds while the fields remain
     * compatible.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 主 表id
     */
    private String headId;

    /**
     * 关联扣款原因单id
     */
    private String relationId;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     * 扣款来源单据类型
     */
    @Dict(dicCode = "srmDeductCostItemSourceType")
    private String relationType;

    /**
     * 关联扣款原因单单号
     */
    private String relationNumber;

    /**
     * 扣款来源单据行号
     */
    private String relationItemNumber;

    /**
     * 扣款金额
     */
    private BigDecimal taxAmount;

    /**
     * 发生量
     */
    private BigDecimal happenQuantity;

    /**
     * 发生时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date happenTime;

    /**
     * 异常描述
     */
    private String questionDesc;

    /**
     * 回复内容
     */
    private String reply;

    /**
     * 回复时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date replyTime;

    /**
     * 拓展字段json串
     */
    private String extendfields;

    /**
     * base-扩展字段-1
     */
    private String fbk1;

    /**
     * base-扩展字段-2
     */
    private String fbk2;

    /**
     * base-扩展字段-3
     */
    private String fbk3;

    /**
     * base-扩展字段-4
     */
    private String fbk4;

    /**
     * base-扩展字段-5
     */
    private String fbk5;

    /**
     * base-扩展字段-6
     */
    private String fbk6;

    /**
     * base-扩展字段-7
     */
    private String fbk7;

    /**
     * base-扩展字段-8
     */
    private String fbk8;

    /**
     * base-扩展字段-9
     */
    private String fbk9;

    /**
     * base-扩展字段-10
     */
    private String fbk10;

    /**
     * 单据来源 0：srm，1：供应商整改，2：特采
     */
    private String itemType;

    /**
     * 业务单据ID，可以是供应商整改单，可以是其他业务单
     */
    private String businessId;

    /**
     * 物料号
     */
    private String materialNumber;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 单位数量
     */
    private String unitQuantity;

    /**
     * 总不含税金额
     */
    private BigDecimal totalNonTaxAmount;

    /**
     * 采购备注信息
     */
    private String purchaseRemark;

    /**
     * 销售备注信息
     */
    private String saleRemark;

}
