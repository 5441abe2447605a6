/*
 * Holds one supplier's hazardous-goods qualification for a CAS number: the supplier, a status code
 * and the start and end dates of its operating and transport qualifications, mapped to the
 * supplier_danger_qualify table. Lombok generates accessors for every field except the four date
 * setters, which are switched off with AccessLevel.NONE and written by hand below. The
 * hand-written setters return this, so they chain like the generated ones. The dates are read and
 * written as yyyy-MM-dd in Jackson (GMT+8), fastjson and Spring binding.
 */
package com.selbelor.modules.material.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmNotEmpty;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 供应商危险品资质
 */
@Data
@TableName("supplier_danger_qualify")
@Accessors(chain = true)
@ToString
public class SupplierDangerQualify extends BaseEntity {

    /**
     * cas号
     */
    @SrmNotEmpty(message = "cas号不能为空")
    @TableField("cas")
    private String cas;

    /**
     * 品名
     */
    @TableField("material_name")
    private String materialName;

    /**
     * 供应商编码
     */
    @TableField("to_els_account")
    @SrmNotEmpty(message = "供应商不能为空")
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 状态
     */
    @TableField("status")
    @Dict(dicCode = "quareviewCertificationStatus")
    private String status;

    /**
     * 经营资质生效时间
     */
    @TableField("operates_start_date")
    @Setter(value = AccessLevel.NONE)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @SrmNotEmpty(message = "经营资质生效时间不能为空")
    private Date operatesStartDate;

    /**
     * 经营资质失效时间
     */
    @TableField("operates_end_date")
    @Setter(value = AccessLevel.NONE)
    @SrmNotEmpty(message = "经营资质失效时间不能为空")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date operatesEndDate;

    /**
     * 运输资质生效时间
     */
    @TableField("transport_start_date")
    @SrmNotEmpty(message = "运输资质生效时间不能为空")
    @Setter(value = AccessLevel.NONE)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date transportStartDate;

    /**
     * 运输资质失效时间
     */
    @TableField("transport_end_date")
    @SrmNotEmpty(message = "运输资质失效时间不能为空")
    @Setter(value = AccessLevel.NONE)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date transportEndDate;

    /**
     * 版本号
     */
    @TableField("version")
    private Integer version;

    /**
     * 数据版本
     */
    @TableField("data_version")
    private Integer dataVersion;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    private String fbk2;

    /**
     * Returns the stored Date object itself, not a copy, or null when it has not been set. Because
     * this getter is written by hand, Lombok does not generate its own.
     */
    public Date getOperatesStartDate() {
        return operatesStartDate;
    }

    /**
     * The format on this setter tells Jackson how to parse the incoming text: yyyy-MM-dd read in
     * GMT+8 becomes midnight there, which is 16:00 UTC on the previous day.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierDangerQualify setOperatesStartDate(Date operatesStartDate) {
        this.operatesStartDate = operatesStartDate;
        // Returning this keeps the chained-setter style that @Accessors(chain = true) gives the
        // generated setters.
        return this;
    }

    public Date getOperatesEndDate() {
        return operatesEndDate;
    }

    /**
     * Parses yyyy-MM-dd in GMT+8, the same as the start-date setter, so both ends of the operating
     * period fall on midnight in one time zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierDangerQualify setOperatesEndDate(Date operatesEndDate) {
        this.operatesEndDate = operatesEndDate;
        return this;
    }

    public Date getTransportStartDate() {
        return transportStartDate;
    }

    /**
     * Parses the transport start date with the same yyyy-MM-dd pattern and GMT+8 zone as the
     * operating dates.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierDangerQualify setTransportStartDate(Date transportStartDate) {
        this.transportStartDate = transportStartDate;
        return this;
    }

    public Date getTransportEndDate() {
        return transportEndDate;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierDangerQualify setTransportEndDate(Date transportEndDate) {
        this.transportEndDate = transportEndDate;
        // Returns this, so all four date setters can be chained with the generated ones.
        return this;
    }

}
