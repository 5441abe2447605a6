/*
 * Maps one row of the purchase_barcode_pool_record table, which its Swagger tag describes as the
 * usage-record table of the purchase barcode pool, to a MyBatis-Plus entity whose fields are bound
 * to snake_case columns through @TableField. Each field also carries @Schema text for the OpenAPI
 * docs. Every field except headId carries an @Excel column name and width for spreadsheet output,
 * and each String field except headId has an @SrmLength cap, mostly 100, while remark allows 1000
 * and headId 50. The operateTime field uses the same yyyy-MM-dd HH:mm:ss pattern in three places,
 * @Excel, @JsonFormat pinned to GMT+8, and @DateTimeFormat for request binding, so all three must
 * be changed together to keep export, JSON and form input consistent. Lombok @Data supplies the
 * getters, setters, equals, hashCode and toString, so the class holds no hand-written logic and
 * adding a column means adding an annotated field only.
 */
package com.selbelor.modules.barcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_barcode_pool_record
 */
@Data
@TableName("purchase_barcode_pool_record")
@Tag(name = "purchase_barcode_pool_record对象", description = "采购条码库使用记录表")
public class PurchaseBarcodePoolRecord extends BaseEntity {

    /**
     * Fixing the serial version at 1L stops Java serialization from deriving one from the class
     * shape, so adding or removing a field does not by itself make previously serialized instances
     * unreadable; raise it only when an incompatible change to the stored form is intended.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 单据编号
     */
    @Excel(name = "单据编号", width = 15)
    @TableField("info_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String infoNumber;

    /**
     * 单据行号
     */
    @Excel(name = "单据行号", width = 15)
    @TableField("item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 业务单据类型
     */
    @Excel(name = "业务单据类型", width = 15)
    @TableField("business_type")
    @Schema(description = "业务单据类型")
    @SrmLength(max = 100)
    private String businessType;

    /**
     * 业务单据编码
     */
    @Excel(name = "业务单据编码", width = 15)
    @TableField("business_number")
    @Schema(description = "业务单据编码")
    @SrmLength(max = 100)
    private String businessNumber;

    /**
     * 业务单据状态
     */
    @Excel(name = "业务单据状态", width = 15)
    @TableField("business_status")
    @Schema(description = "业务单据状态")
    @SrmLength(max = 100)
    private String businessStatus;

    /**
     * 动作
     */
    @Excel(name = "动作", width = 15)
    @TableField("operation")
    @Schema(description = "动作")
    @SrmLength(max = 100)
    private String operation;

    /**
     * 操作人
     */
    @Excel(name = "操作人", width = 15)
    @TableField("operator")
    @Schema(description = "操作人")
    @SrmLength(max = 100)
    private String operator;

    /**
     * 操作时间
     */
    @Excel(name = "操作时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("operate_time")
    @Schema(description = "操作时间")
    private Date operateTime;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
