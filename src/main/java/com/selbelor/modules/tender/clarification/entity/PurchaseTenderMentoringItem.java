/*
 * Maps one reply line of a clarification Q&A to the purchase_tender_mentoring_item table through
 * MyBatis-Plus, tying it to its answer head by headId and to a subpackage and tender project by
 * their ids. Lombok generates the accessors; setters return the object itself, so calls can be
 * chained. Equals and hashCode compare only the fields declared here and ignore anything inherited
 * from BaseEntity, so two rows that differ only in inherited fields count as equal. Every field
 * except headId carries an Excel export column of width 15, and the Swagger positions run from 2
 * to 19, skipping 6. Most string fields are capped by SrmLength at 50 or 100 characters, but
 * replyContent has no cap. responderType holds a code, 0 for the asking side and 1 for the
 * replying side, and is linked to the tenderResponderType dictionary. fbk1 to fbk10 are ten spare
 * columns with identical settings, each capped at 100.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 澄清答疑行
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_tender_mentoring_item")
@ApiModel(value="purchase_tender_mentoring_item对象", description="澄清答疑行")
public class PurchaseTenderMentoringItem extends BaseEntity {

	/**
	 * The version is fixed at 1, so a serialized copy can still be read back after the class
	 * changes. Changing this value makes copies serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**分包Id*/
	@Excel(name = "分包Id", width = 15)
    @TableField(value = "subpackage_id")
	@ApiModelProperty(value = "分包Id", position = 2)
	@SrmLength(max = 50)
	private String subpackageId;

	/**答疑头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "答疑头id", position = 3)
	@SrmLength(max = 50)
	private String headId;

	/**招标项目Id*/
	@Excel(name = "招标项目Id", width = 15)
    @TableField(value = "tender_project_id")
	@ApiModelProperty(value = "招标项目Id", position = 4)
	@SrmLength(max = 50)
	private String tenderProjectId;

	/**回复内容*/
	@Excel(name = "回复内容", width = 15)
    @TableField(value = "reply_content")
	@ApiModelProperty(value = "回复内容", position = 5)
	private String replyContent;

	/** 回复者账号 */
	@Excel(name = "回复者账号", width = 15)
	@TableField(value = "responder")
	@ApiModelProperty(value = "回复者账号", position = 7)
	@SrmLength(max = 100)
	private String responder;

	/** 回复者姓名 */
	@Excel(name = "回复者姓名", width = 15)
	@TableField(value = "responder_name")
	@ApiModelProperty(value = "回复者姓名", position = 8)
	@SrmLength(max = 100)
	private String responderName;

	/** 回复者类型：0-提出方，1-答复方 */
	@Excel(name = "回复者类型：0-提出方，1-答复方", width = 15)
	@TableField(value = "responder_type")
	@ApiModelProperty(value = "回复者类型：0-提出方，1-答复方", position = 9)
	@Dict(dicCode = "tenderResponderType")
	@SrmLength(max = 100)
	private String responderType;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk1;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
	private String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk10;

}
