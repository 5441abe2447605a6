/*
 * Maps one reply row of a tender clarification onto the sale_tender_mentoring_item table through
 * MyBatis-Plus, linking it to a head record, a subpackage and a tender project by string ids.
 * Lombok generates getters, void setters, and equals/hashCode that ignore fields inherited from
 * BaseEntity, so two rows differing only in those inherited fields compare equal. Every field
 * except headId carries @Excel and so takes part in spreadsheet export. @SrmLength caps ids at 50
 * and the other short fields at 100, while replyContent has no cap. responderType is translated
 * through the tenderResponderType dictionary, and fbk1 to fbk10 are spare columns.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_tender_mentoring_item对象
 */
 @Data
 @TableName("sale_tender_mentoring_item")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = false)
@Tag(name="sale_tender_mentoring_item对象", description="供应商招标答疑头行")
public class SaleTenderMentoringItem extends BaseEntity {
	/**
	 * Fixing the serial version keeps the serialized form stable across recompiles. If this value
	 * changes, reading data serialized under the old value fails with InvalidClassException.
	 * Adding or removing fields leaves it unchanged, so such edits rely on default serialization
	 * tolerating the difference.
	 */
	private static final long serialVersionUID = 1L;
	
	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
	@TableField(value = "subpackage_id")
    @Schema(description = "分包Id")
	@SrmLength(max= 50)
	private String subpackageId;
	/**答疑头id*/
	@TableField(value = "head_id")
	@Schema(description = "答疑头id")
	@SrmLength(max= 50)
	private String headId;
	/**招标项目Id*/
	@Excel(name = "招标项目Id", width = 15)
	@TableField(value = "tender_project_id")
    @Schema(description = "招标项目Id")
	@SrmLength(max= 50)
	private String tenderProjectId;
	/**回复内容*/
	@Excel(name = "回复内容", width = 15)
	@TableField(value = "reply_content")
    @Schema(description = "回复内容")
	private String replyContent;
	/**回复者账号*/
	@Excel(name = "回复者账号", width = 15)
	@TableField(value = "responder")
    @Schema(description = "回复者账号")
	@SrmLength(max= 100)
	private String responder;
	/**回复者姓名*/
	@Excel(name = "回复者姓名", width = 15)
	@TableField(value = "responder_name")
    @Schema(description = "回复者姓名")
	@SrmLength(max= 100)
	private String responderName;
	/**回复者类型：0-提出方，1-答复方*/
	@Excel(name = "回复者类型：0-提出方，1-答复方", width = 15)
	@TableField(value = "responder_type")
	@Dict("tenderResponderType")
    @Schema(description = "回复者类型：0-提出方，1-答复方")
	@SrmLength(max= 100)
	private String responderType;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
    @Schema(description = "备用字段")
	@SrmLength(max= 100)
	private String fbk10;

}
