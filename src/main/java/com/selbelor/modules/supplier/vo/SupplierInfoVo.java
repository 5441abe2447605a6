/*
 * Holds a supplier's registered business details in generic fbk fields: paid-in capital, legal
 * representative, contact number, business scope, operating start date and registered address.
 * Each field's column name comes from its TableField annotation. headId links the record to its
 * head record and is marked as absent from the table, so MyBatis-Plus leaves it out of generated
 * SQL. The start date is written as yyyy-MM-dd in GMT+8 by Jackson, but with the time of day by
 * fastjson.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The equals and hashCode that Lombok generates compare every instance field, including headId and
 * the date.
 */
@EqualsAndHashCode
@ToString
@Data
public class SupplierInfoVo implements Serializable {
    /**
     * A fixed serial version keeps Java-serialized instances readable as long as field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 1448670796876177814L;

    /**
     * 实收注册资金
     */
    @ApiModelProperty(value = "实收注册资金", position = 29)
    @TableField(value = "actual_capital")
    private String fbk1;

    /**
     * 法人
     */
    @ApiModelProperty(value = "法人", position = 27)
    @TableField(value = "legal_person_name")
    private String fbk2;

    /**
     * 企业联系方式
     */
    @ApiModelProperty(value = "企业联系方式", position = 40)
    @TableField(value = "phone_number")
    private String fbk3;

    /**
     * 经营范围
     */
    @ApiModelProperty(value = "经营范围", position = 20)
    @TableField(value = "business_scope")
    private String fbk4;

    /**
     * 经营开始时间
     */
    @ApiModelProperty(value = "经营开始时间", position = 4)
    @TableField(value = "from_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date fbk5;

    /**
     * 注册地址
     */
    @ApiModelProperty(value = "注册地址", position = 13)
    @TableField(value = "reg_location")
    private String fbk6;

    /**
     * 头主表id
     */
    @TableField(exist = false)
    private String headId;

}
