/*
 * Maps one row of the sale_rebate_calculation_sheet_register table to an object for MyBatis-Plus.
 * Each field is bound to its column through TableField, and Swagger shows the fields in the order
 * of their position values, 2 to 22. Lombok's Data generates getters and setters for every
 * non-static field, and chained Accessors make each setter return the object, so calls can be
 * strung together, as in new SaleRebateCalculationSheetRegister().setHeadId(h).setOrderNumber(n).
 * That is why confirmDate still gets a setter, although it only carries Getter. Its value is read
 * from request parameters as yyyy-MM-dd by Spring, and Jackson writes it to and reads it from JSON
 * in the same pattern in GMT+8, so a time of day is dropped on output. SrmLength sets limits on
 * most text columns and on receivedAmount, from 50 for the identifiers up to 1000 for remark,
 * while extendfields carries no such limit.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_rebate_calculation_sheet_register
 */

@Data
@Accessors(chain = true)
@FieldDefaults(level = AccessLevel.PRIVATE)
@TableName("sale_rebate_calculation_sheet_register")
@ApiModel(value = "sale_rebate_calculation_sheet_register对象", description = "销售返利计算单登记表")
public class SaleRebateCalculationSheetRegister extends BaseEntity {

    /**
     * Pins the serialization version so that Java serialization uses 1 instead of working out a
     * value from the class's members. Streams written before a field was added or removed can then
     * still be read, and fields absent from the stream keep their default values. Lombok skips
     * static fields, so this one gets no getter or setter and stays out of equals, hashCode and
     * toString.
     */
    private static final long serialVersionUID = 1L;

    /**head_id*/
    @Getter
    @Setter
    @ApiModelProperty(value = "head_id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**关联id*/
    @Getter
    @Setter
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**采购方els账号*/
    @Getter
    @Setter
    @ApiModelProperty(value = "采购方els账号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**业务账号(采购账号)*/
    @Getter
    @Setter
    @ApiModelProperty(value = "业务账号(采购账号)", position = 5)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**行号*/
    @Getter
    @Setter
    @ApiModelProperty(value = "行号", position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;

    /**订单号*/
    @Getter
    @Setter
    @ApiModelProperty(value = "订单号", position = 7)
    @TableField(value = "order_number")
    @SrmLength(max = 100)
    private java.lang.String orderNumber;

    /**实收金额*/
    @Getter
    @Setter
    @ApiModelProperty(value = "实收金额", position = 8)
    @TableField(value = "received_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal receivedAmount;

    /**确认日期*/
    @Getter
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "确认日期", position = 9)
    @TableField(value = "confirm_date")
    private java.util.Date confirmDate;

    /**收款人*/
    @Getter
    @Setter
    @ApiModelProperty(value = "收款人", position = 10)
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private java.lang.String payee;

    /**备注*/
    @Getter
    @Setter
    @ApiModelProperty(value = "备注", position = 11)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**extendfields*/
    @Getter
    @Setter
    @ApiModelProperty(value = "extendfields", position = 12)
    @TableField(value = "extendfields")
    private java.lang.String extendfields;

    /**fbk1*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk1", position = 13)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**fbk2*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk2", position = 14)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**fbk3*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk3", position = 15)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**fbk4*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk4", position = 16)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**fbk5*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk5", position = 17)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**fbk6*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk6", position = 18)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**fbk7*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk7", position = 19)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**fbk8*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk8", position = 20)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**fbk9*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk9", position = 21)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**fbk10*/
    @Getter
    @Setter
    @ApiModelProperty(value = "fbk10", position = 22)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

}
