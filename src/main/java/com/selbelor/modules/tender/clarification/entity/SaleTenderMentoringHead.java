/*
 * Maps one row of the sale_tender_mentoring_head table, described as a supplier's tender
 * question-and-answer header, onto a MyBatis-Plus entity that extends BaseCheckTypeEntity. Lombok
 * generates the accessors, setters that return this so calls can be chained, and equals/hashCode
 * built only from the fields declared here, so two heads that differ only in inherited fields
 * compare equal.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_tender_mentoring_head
 */
@Data
@TableName("sale_tender_mentoring_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "sale_tender_mentoring_head对象", description = "供应商招标答疑头")
public class SaleTenderMentoringHead extends BaseCheckTypeEntity {
    /**
     * Fixed serial version so the serialized form keeps the same identifier across builds of this
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Question number, marked with KeyWord and declared with a maximum length of 100, as are most
     * text fields here.
     */
    @TableField("mentoring_number")
    @ApiModelProperty(value = "答疑单号",position = 2)
    @KeyWord
    @SrmLength(max = 100)
	private String mentoringNumber;
    /**
     * Identifiers are capped at 50 characters while names get 100.
     */
    @TableField("subpackage_id")
    @ApiModelProperty(value = "分包Id",position = 3)
    @SrmLength(max = 50)
    private String subpackageId;
    @TableField("subpackage_name")
    @ApiModelProperty(value = "分包名称",position = 4)
    @SrmLength(max = 100)
    private String subpackageName;
    @TableField("tender_project_id")
    @ApiModelProperty(value = "招标项目Id",position = 5)
    @SrmLength(max = 50)
    private String tenderProjectId;
    @TableField("tender_project_name")
    @ApiModelProperty(value = "招标项目名称",position = 6)
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**
     * Per its description, links this head to the buyer-side clarification record.
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "采购商澄清id",position = 7)
    @SrmLength(max = 50)
    private String relationId;
    @TableField("title")
    @ApiModelProperty(value = "标题",position = 8)
    @KeyWord
    @SrmLength(max = 100)
    private String title;
    /**
     * Stored as a string code: 0 new, 1 awaiting reply, 2 replied, 3 closed; the Dict annotation
     * ties the code to the saleTenderMentoringStatus dictionary.
     */
    @TableField("status")
    @ApiModelProperty(value = "0-新建，1-待回复，2-已回复，3-关闭",position = 9)
    @Dict(dicCode ="saleTenderMentoringStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * Questioner account, kept alongside the display name below.
     */
    @TableField("questioner")
    @ApiModelProperty(value = "提问人账号",position = 10)
    @SrmLength(max = 100)
    private String questioner;
    @TableField("questioner_name")
    @ApiModelProperty(value = "提问人姓名",position = 11)
    @SrmLength(max = 100)
    private String questionerName;
    /**
     * Review mode code, 0 for prequalification and 1 for post-qualification, resolved through the
     * tenderCheckType dictionary.
     */
    @ApiModelProperty(value = "审查方式 0-预审 1-后审", position = 15)
    @TableField("check_type")
    @Dict(dicCode = "tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;
    /**
     * fbk1 to fbk10 are spare columns described only as reserve fields; nothing in this class
     * gives them a meaning.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk10;
}
