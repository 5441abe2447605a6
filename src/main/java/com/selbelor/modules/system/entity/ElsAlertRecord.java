/*
 * Describes one row of els_alert_record as a MyBatis-Plus entity, pairing an alert configuration
 * id and a business id with an alert time plus five spare string columns. alertTime is written to
 * JSON in GMT+8 with pattern yyyy-MM-dd HH:mm:ss. @DateTimeFormat parses request parameters with
 * that same pattern but sets no zone.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("els_alert_record")
@Tag(name="els_alert_record对象", description = "预警记录")
public class ElsAlertRecord extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @Schema(description = "预警配置id")
    @TableField("alert_cofig_id")
    @SrmLength(max = 50)
    private String alertCofigId;
    /**预警时间*/
    @Schema(description = "预警时间")
    @TableField("alert_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date alertTime;
    /**业务id*/
    @Schema(description = "业务id")
    @TableField("business_id")
    @SrmLength(max = 50)
    private String businessId;
    /**
     * fbk1 to fbk5 map to same-named columns, each bounded at 100 with no validation title, unlike
     * the business rule entity.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
}
