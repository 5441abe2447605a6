/*
 * Describes one row of the sale_tender_evaluation_attachment table, which pairs a template (name,
 * code, version, account) and a head record with one clause from a clause group, its description,
 * and a submitted file's id, name, page number and check type, plus ten spare string columns.
 * MyBatis-Plus maps each field to the column named in its @TableField, and the @Excel annotations
 * choose which fields take part in spreadsheet import and export, each with a header label and
 * width 15. The template fields and headId carry no @Excel, so they are left out of those sheets.
 * @SrmLength puts an upper bound on each string field's length, from 50 for id-like fields up to
 * 1000 for the clause description, while the Integer template version has no bound.
 * @ApiModelProperty positions only order the fields in the Swagger model description and have no
 * effect on storage.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@TableName("sale_tender_evaluation_attachment")
@Accessors(chain = true)
@ApiModel(value = "sale_tender_evaluation_attachment对象", description = "投标大厅-文件递交-条例文件一览")
public class SaleTenderEvaluationAttachment extends BaseEntity {
    /**
     * Fixes the serialization version so serialized instances stay compatible after recompiling.
     * If this value changes, data serialized under the old value will fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
		@ApiModelProperty(value = "模板名称",position = 2)
    @SrmLength(max= 100)
    private String templateName;
		/**
     * 模板编码
     */
    @TableField(value = "template_number")
		@ApiModelProperty(value = "模板编码",position = 3)
    @SrmLength(max= 100)
    private String templateNumber;
		/**
     * 模板版本
     */
    @TableField(value = "template_version")
		@ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;
		/**
     * 模板账号
     */
    @TableField(value = "template_account")
		@ApiModelProperty(value = "模板账号",position = 5)
    @SrmLength(max= 50)
    private String templateAccount;
		/**
     * headId
     */
    @TableField(value = "head_id")
		@ApiModelProperty(value = "headId",position = 2)
    @SrmLength(max= 50)
    private String headId;
		/**
     * 条例组ID
     */
    @Excel(name="条例组ID",width = 15)
    @TableField(value = "group_id")
		@ApiModelProperty(value = "条例组ID",position = 3)
    @SrmLength(max= 50)
    private String groupId;
		/**
     * 条例ID
     */
    @Excel(name="条例ID",width = 15)
    @TableField(value = "evaluation_id")
		@ApiModelProperty(value = "条例ID",position = 3)
    @SrmLength(max= 50)
    private String evaluationId;
		/**
     * 条例名称
     */
    @Excel(name="条例名称",width = 15)
    @TableField(value = "evaluation_name")
		@ApiModelProperty(value = "条例名称",position = 4)
    @SrmLength(max= 100)
    private String evaluationName;
		/**
     * 条例描述
     */
    @Excel(name="条例描述",width = 15)
    @TableField(value = "evaluation_detail")
		@ApiModelProperty(value = "条例描述",position = 5)
    @SrmLength(max= 1000)
    private String evaluationDetail;
		/**
     * 文件ID
     */
    @Excel(name="文件ID",width = 15)
    @TableField(value = "file_id")
		@ApiModelProperty(value = "文件ID",position = 6)
    @SrmLength(max= 50)
    private String fileId;
		/**
     * 文件名称
     */
    @Excel(name="文件名称",width = 15)
    @TableField(value = "file_name")
		@ApiModelProperty(value = "文件名称",position = 7)
    @SrmLength(max= 100)
    private String fileName;
		/**
     * 文件页码
     */
    @Excel(name="文件页码",width = 15)
    @TableField(value = "file_page_number")
		@ApiModelProperty(value = "文件页码",position = 8)
    @SrmLength(max= 100)
    private String filePageNumber;
		/**
     * 审查类型
     */
    @Excel(name="审查类型",width = 15)
    @TableField(value = "check_type")
		@ApiModelProperty(value = "审查类型",position = 8)
    @SrmLength(max= 100)
    private String checkType;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk1")
		@ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max= 100)
    private String fbk1;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk2")
		@ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max= 100)
    private String fbk2;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk3")
		@ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max= 100)
    private String fbk3;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk4")
		@ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max= 100)
    private String fbk4;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk5")
		@ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max= 100)
    private String fbk5;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk6")
		@ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max= 100)
    private String fbk6;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk7")
		@ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max= 100)
    private String fbk7;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk8")
		@ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max= 100)
    private String fbk8;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk9")
		@ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max= 100)
    private String fbk9;
		/**
     * 备用字段
     */
    @Excel(name="备用字段",width = 15)
    @TableField(value = "fbk10")
		@ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max= 100)
    private String fbk10;
	
}
