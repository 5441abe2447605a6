/*
 * Maps one row of the bp_recruit_apply_interview_item table for MyBatis-Plus, and each field is
 * tied to its column by @TableField. Lombok @Data generates the getters, setters, equals, hashCode
 * and toString, and @Accessors(chain = true) makes each setter return this so that calls can be
 * chained. Every field except headId carries @Excel with width 15, so headId is left out of
 * spreadsheet mapping. @SrmLength caps string lengths at 100 for most fields, 50 for headId and
 * 1000 for remark, while extendFields is an Object with no length limit. The @ApiModelProperty
 * positions run from 2 to 21 and set the order of fields in the Swagger model.
 */
package com.selbelor.modules.recruit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: bp_recruit_apply_interview_item
 */
@Data
@TableName("bp_recruit_apply_interview_item")
@ApiModel(value="bp_recruit_apply_interview_item对象", description="招聘需求面试表")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
public class BpRecruitApplyInterviewItem extends BaseEntity {
    /**
     * Fixing the ID at 1L keeps the serialized form's version stable, where a computed ID would
     * change whenever a field is added or removed.
     */
    private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 3)
	@SrmLength(max = 100)
	private java.lang.String itemNumber;

	/**面试类型*/
	@Excel(name = "面试类型", width = 15)
	@TableField(value = "interview_type")
	@ApiModelProperty(value = "面试类型", position = 4)
	@SrmLength(max = 100)
	private java.lang.String interviewType;

	/**面试轮次*/
	@Excel(name = "面试轮次", width = 15)
	@TableField(value = "interview_round")
	@ApiModelProperty(value = "面试轮次", position = 5)
	@SrmLength(max = 100)
	private java.lang.String interviewRound;

	/**面试官*/
	@Excel(name = "面试官", width = 15)
	@TableField(value = "interviewer")
	@ApiModelProperty(value = "面试官", position = 6)
	@SrmLength(max = 100)
	private java.lang.String interviewer;

	/**面试官id*/
	@Excel(name = "面试官id", width = 15)
	@TableField(value = "interviewer_id")
	@ApiModelProperty(value = "面试官id", position = 7)
	@SrmLength(max = 100)
	private java.lang.String interviewerId;

	/**替补面试官*/
	@Excel(name = "替补面试官", width = 15)
	@TableField(value = "interviewer_alternate")
	@ApiModelProperty(value = "替补面试官", position = 8)
	@SrmLength(max = 100)
	private java.lang.String interviewerAlternate;

	/**替补面试官id*/
	@Excel(name = "替补面试官id", width = 15)
	@TableField(value = "interviewer_alternate_id")
	@ApiModelProperty(value = "替补面试官id", position = 9)
	@SrmLength(max = 100)
	private java.lang.String interviewerAlternateId;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 10)
	@SrmLength(max = 1000)
	private java.lang.String remark;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 11)
	private Object extendFields;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
}
