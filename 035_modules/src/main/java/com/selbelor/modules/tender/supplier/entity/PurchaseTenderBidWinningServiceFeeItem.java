/*
 * Maps one row of the purchase_tender_bid_winning_service_fee_item table, recording a single
 * service-fee payment that links to a head record, a tender project and a subpackage through
 * string IDs, with the amount held as a BigDecimal and a payment time. Lombok generates the
 * accessors, and with chained accessors each setter returns the entity itself, so a row can be
 * filled in one expression. The Dict annotation ties paymentType to a dictionary code for display,
 * the Excel annotations define the import and export columns, and paymentTime is written to JSON
 * with its pattern in the GMT+8 zone while form input is parsed with the same pattern.
 */
package com.selbelor.modules.tender.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_bid_winning_service_fee_item
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_bid_winning_service_fee_item")
@ApiModel(value="purchase_tender_bid_winning_service_fee_item对象", description="中标服务费行")
public class PurchaseTenderBidWinningServiceFeeItem extends BaseEntity{

    /**
     * Java serialization compares this value when an instance is read back, and a mismatch fails
     * with InvalidClassException, so keeping it fixed at 1 lets previously serialized rows still
     * load after compatible field additions; changing it makes every earlier serialized copy
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**保证金缴纳信息头Id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "保证金缴纳信息头Id",position = 2)
    private java.lang.String headId;
    /**招标项目id*/
    @Excel(name = "招标项目id", width = 15)
    @TableField(value = "tender_project_id")
    @ApiModelProperty(value = "招标项目id",position = 3)
    private java.lang.String tenderProjectId;
    /**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 4)
    private java.lang.String subpackageId;
    /**缴纳方式:0-现金缴纳,1-保证金抵扣*/
    @Excel(name = "缴纳方式:0-现金缴纳,1-保证金抵扣", width = 15)
    @TableField(value = "payment_type")
    @ApiModelProperty(value = "缴纳方式:0-现金缴纳,1-保证金抵扣",position = 5)
    @Dict(dicCode = "tenderBidWinningServiceFeeItemPaymentType")
    private java.lang.String paymentType;
    /**缴纳金额*/
    @Excel(name = "缴纳金额", width = 15)
    @TableField(value = "payment_amount")
    @ApiModelProperty(value = "缴纳金额",position = 6)
    private java.math.BigDecimal paymentAmount;
    /**缴纳时间*/
    @Excel(name = "缴纳时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "payment_time")
    @ApiModelProperty(value = "缴纳时间",position = 7)
    private java.util.Date paymentTime;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 8)
    private java.lang.String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 9)
    private java.lang.String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 10)
    private java.lang.String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 11)
    private java.lang.String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 12)
    private java.lang.String fbk5;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 13)
    private java.lang.String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 14)
    private java.lang.String updateById;

}
