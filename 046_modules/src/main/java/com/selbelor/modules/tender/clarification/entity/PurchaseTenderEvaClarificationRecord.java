/*
 * Maps one row of the purchase_tender_eva_clarification_record table, recording a clarification
 * deadline together with the remark given for its change, linked to a head id, a subpackage and a
 * tender project. Each field is bound to its column through @TableField, and @SrmLength caps the
 * string lengths at 50 characters for ids and 100 for the remark and the ten spare fbk columns.
 * @Excel marks the fields included in spreadsheet export, so headId, which lacks it, is left out.
 * The deadline uses the same yyyy-MM-dd HH:mm:ss pattern for Spring request binding and for
 * Jackson, which renders it in GMT+8. Lombok generates the accessors, and its equals and hashCode
 * compare only this class's fields, ignoring those inherited from BaseEntity.
 */
package com.selbelor.modules.tender.clarification.entity;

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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购评标澄清变更记录
 */
@ToString
@NoArgsConstructor
@Tag(name = "purchase_tender_eva_clarification_record对象", description = "采购评标澄清变更记录")
@TableName("purchase_tender_eva_clarification_record")
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseTenderEvaClarificationRecord extends BaseEntity {

    /**
     * The fixed value 1 keeps Java serialization compatible across edits to the fields; changing
     * it makes data serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**澄清头id*/
    @TableField(value = "head_id")
    @Schema(description = "澄清头id")
    @SrmLength(max = 50)
    private String headId;
    /**分包Id*/
    @Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
    @SrmLength(max = 50)
    private String subpackageId;
    /**招标项目Id*/
    @Excel(name = "招标项目Id",width = 15)
    @TableField(value = "tender_project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**澄清截止时间*/
    @Excel(name = "澄清截止时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "file_clarification_end_time")
    @Schema(description = "澄清截止时间")
    private Date fileClarificationEndTime;
    /**变更原因*/
    @Excel(name = "变更原因", width = 15)
    @TableField(value = "remark")
    @Schema(description = "变更原因")
    @SrmLength(max = 100)
    private String remark;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
