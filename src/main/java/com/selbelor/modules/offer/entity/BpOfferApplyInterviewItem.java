/*
 * Maps one row of the bp_offer_apply_interview_item table to a MyBatis-Plus entity, with each
 * field bound to the column named in its @TableField and linked to a parent record through headId.
 * Lombok generates getters, setters, equals, hashCode and toString. Because of @Accessors(chain =
 * true), each setter returns the entity, so several values can be set in one chained expression.
 * With callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * those inherited from BaseEntity. The @Excel annotations give a column name and width for every
 * field except headId, and the @ApiModelProperty positions order the fields from 2 to 24 in the
 * Swagger model. interviewDate is read and written as yyyy-MM-dd text, with JSON in the GMT+8 time
 * zone, so any time of day is lost in that form.
 */
package com.selbelor.modules.offer.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_offer_apply_interview_item
 */
@Data
@TableName("bp_offer_apply_interview_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@SuppressWarnings("serial")
@ApiModel(value = "bp_offer_apply_interview_item对象", description = "Offer申请面试表")
@ReadConfig(ReadConfigType.ITEM)
public class BpOfferApplyInterviewItem extends BaseEntity {

	private static final long serialVersionUID = 1L;
    
	/**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id",position = 2)
	@SrmLength(max=50)
	private java.lang.String headId;
	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField("item_number")
	@ApiModelProperty(value = "行号",position = 3)
	@SrmLength(max=100)
	private java.lang.String itemNumber;
	/**面试类型*/
	@Excel(name = "面试类型", width = 15)
	@TableField("interview_type")
	@ApiModelProperty(value = "面试类型",position = 4)
	@SrmLength(max=100)
	private java.lang.String interviewType;
	/**面试轮次*/
	@Excel(name = "面试轮次", width = 15)
	@TableField("interview_round")
	@ApiModelProperty(value = "面试轮次",position = 5)
	@SrmLength(max=100)
	private java.lang.String interviewRound;
	/**面试官*/
	@Excel(name = "面试官", width = 15)
	@TableField("interviewer")
	@ApiModelProperty(value = "面试官",position = 6)
	@SrmLength(max=100)
	private java.lang.String interviewer;
	/**面试官id*/
	@Excel(name = "面试官id", width = 15)
	@TableField("interviewer_id")
	@ApiModelProperty(value = "面试官id",position = 7)
	@SrmLength(max=100)
	private java.lang.String interviewerId;
	/**面试时间*/
	@Excel(name = "面试时间", width = 20, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("interview_date")
	@ApiModelProperty(value = "面试时间",position = 8)
	private java.util.Date interviewDate;
	/**面试评价*/
	@Excel(name = "面试评价", width = 15)
	@TableField("interview_comment")
	@ApiModelProperty(value = "面试评价",position = 9)
	@SrmLength(max=65535)
	private java.lang.Object interviewComment;
	/**录用岗位*/
	@Excel(name = "录用岗位", width = 15)
	@TableField("position")
	@ApiModelProperty(value = "录用岗位",position = 10)
	@SrmLength(max=100)
	private java.lang.String position;
	/**薪资范围*/
	@Excel(name = "薪资范围", width = 15)
	@TableField("salary_range")
	@ApiModelProperty(value = "薪资范围",position = 11)
	@SrmLength(max=100)
	private java.lang.String salaryRange;
	/**薪资说明*/
	@Excel(name = "薪资说明", width = 15)
	@TableField("salary_msg")
	@ApiModelProperty(value = "薪资说明",position = 12)
	@SrmLength(max=1000)
	private java.lang.String salaryMsg;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
	@ApiModelProperty(value = "备注",position = 13)
	@SrmLength(max=1000)
	private java.lang.String remark;
	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 14)
	private java.lang.Object extendFields;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段",position = 15)
	@SrmLength(max=100)
	private java.lang.String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段",position = 16)
	@SrmLength(max=100)
	private java.lang.String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段",position = 17)
	@SrmLength(max=100)
	private java.lang.String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段",position = 18)
	@SrmLength(max=100)
	private java.lang.String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段",position = 19)
	@SrmLength(max=100)
	private java.lang.String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段",position = 20)
	@SrmLength(max=100)
	private java.lang.String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段",position = 21)
	@SrmLength(max=100)
	private java.lang.String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段",position = 22)
	@SrmLength(max=100)
	private java.lang.String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段",position = 23)
	@SrmLength(max=100)
	private java.lang.String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段",position = 24)
	@SrmLength(max=100)
	private java.lang.String fbk10;

}
