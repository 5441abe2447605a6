/*
 * Holds one row of the sale_tender_evaluation_attachment table, pairing a clause (group, ID, name,
 * description) with a submitted file (ID, name, page-number text, check type), plus template
 * fields, a headId and ten spare text columns. MyBatis-Plus maps each field to its column through
 * @TableField. Lombok @Data generates the accessors, and its equals and hashCode by default
 * compare only the fields declared here, not those inherited from BaseEntity. @SrmLength caps most
 * strings at 50, 100 or 1000 characters, while templateVersion has no length rule. Only fields
 * carrying @Excel get an Excel column name and width, so the template fields and headId have none.
 */
package com.selbelor.modules.tender.sale.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 投标大厅-文件递交-条例文件一览
 */
@Data
@TableName("sale_tender_evaluation_attachment")
@Tag(name="sale_tender_evaluation_attachment对象", description = "投标大厅-文件递交-条例文件一览")
public class SaleTenderEvaluationAttachment extends BaseEntity {
	/**
	 * Fixed serialization ID, which matters only if BaseEntity makes this class Serializable.
	 * While it stays 1L, copies serialized before fields were added can still be read back, with
	 * the new fields left null; changing it makes those older copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
    /** 模板名称 */
    @TableField(value="template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /** 模板编码 */
    @TableField(value="template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /** 模板版本 */
    @TableField(value="template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /** 模板账号 */
    @TableField(value="template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /** headId */
    @TableField(value="head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**条例组ID*/
    @Excel(name = "条例组ID", width = 15)
    @TableField(value="group_id")
    @Schema(description = "条例组ID")
    @SrmLength(max = 50)
    private String groupId;
    /**条例ID*/
    @Excel(name = "条例ID", width = 15)
    @TableField(value="evaluation_id")
    @Schema(description = "条例ID")
    @SrmLength(max = 50)
    private String evaluationId;
    /**条例名称*/
    @Excel(name = "条例名称", width = 15)
    @TableField(value="evaluation_name")
    @Schema(description = "条例名称")
    @SrmLength(max = 100)
    private String evaluationName;
    /**条例描述*/
    @Excel(name = "条例描述", width = 15)
    @TableField(value="evaluation_detail")
    @Schema(description = "条例描述")
    @SrmLength(max = 1000)
    private String evaluationDetail;
    /**文件ID*/
    @Excel(name = "文件ID", width = 15)
    @TableField(value="file_id")
    @Schema(description = "文件ID")
    @SrmLength(max = 50)
    private String fileId;
    /**文件名称*/
    @Excel(name = "文件名称", width = 15)
    @TableField(value="file_name")
    @Schema(description = "文件名称")
    @SrmLength(max = 100)
    private String fileName;
    /**文件页码*/
    @Excel(name = "文件页码", width = 15)
    @TableField(value="file_page_number")
    @Schema(description = "文件页码")
    @SrmLength(max = 100)
    private String filePageNumber;
    /**审查类型*/
    @Excel(name = "审查类型", width = 15)
    @TableField(value="check_type")
    @Schema(description = "审查类型")
    @SrmLength(max = 100)
    private String checkType;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
