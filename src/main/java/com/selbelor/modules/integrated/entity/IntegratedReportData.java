/*
 * Holds one row of the integrated_report_data table as a MyBatis-Plus entity, with
 * Lombok-generated accessors and no logic of its own. businessDataType marks the row as head or
 * item data, and dataJson holds the entity detail as a JSON string with no length cap. beginTime
 * and endTime are declared exist = false, so they map to no column. They carry a date range
 * alongside the row, parsed and rendered as yyyy-MM-dd by Spring, Jackson (in GMT+8) and fastjson
 * alike. fbk1 allows up to 1000 characters, while remark and the other fbk fields allow 100.
 */
package com.selbelor.modules.integrated.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: integrated_report_data对象
 */
@Data
@Tag(name="integrated_report_data对象", description="全流程报表业务数据")
@TableName("integrated_report_data")
public class IntegratedReportData extends BaseEntity {

    /**
     * Same fixed serialization version as the params item entity. Keep it at 1L unless previously
     * serialized instances of this class are meant to stop deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**全局唯一标识*/
    @Schema(description = "全局唯一标识")
    @TableField("integrated_id")
    private String integratedId;
    /**单据数据类型(head:头 item:行)*/
    @Schema(description = "单据数据类型head:头 item:行")
    @TableField("business_data_type")
    @SrmLength(max = 100)
    private String businessDataType;
    /**实体详情数据*/
    @Schema(description = "实体详情数据")
    @TableField("data_json")
    private String dataJson;
    /**开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "创建时间", hidden = true)
    @TableField(exist = false)
    private Date beginTime;
    /**结束时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "创建时间", hidden = true)
    @TableField(exist = false)
    private Date endTime;
    /**备注*/
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 100)
    private String remark;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 1000)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
}
