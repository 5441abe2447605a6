/*
 * Maps one career-history entry of a specialist to the table specialist_professional_resume_info
 * through MyBatis-Plus, with each field bound to its snake_case column by @TableField and the
 * shared columns coming from BaseEntity. Lombok's @Data generates the accessors, equals, hashCode
 * and toString, and @Accessors(chain = true) makes each setter return this, so setters can be
 * chained. @SrmLength caps string fields at 50, 100 or 1000 characters, with a title and i18n key
 * for the message where one is given. Dates are written to JSON as yyyy-MM-dd in GMT+8, so the
 * shown day never shifts with the server's zone, and request parameters in that same pattern bind
 * back to Date. The Swagger position values order the fields from 2 to 30 in the API docs.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 专家职业履历信息
 */
@Data
@Accessors(chain = true)
@TableName("specialist_professional_resume_info")
@ApiModel(value="specialist_professional_resume_info对象", description="专家职业履历信息")
public class SpecialistProfessionalResumeInfo extends BaseEntity {

	/**
	 * Gives Java serialization a fixed version number for this class, so instances serialized
	 * earlier can still be read after compatible changes such as adding a column field. If the
	 * number changes, reading those older serialized forms fails with InvalidClassException.
	 * Because the field is static, MyBatis-Plus does not map it to a column, and it never shows up
	 * in queries or in the JSON output.
	 */
	private static final long serialVersionUID =  1L;

	/**
	 * 头id
	 */
    @TableField("head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
	private String headId;

	/**
	 * 绑定子账号
	 */
    @TableField("sub_account")
    @ApiModelProperty(value = "绑定子账号",position = 3)
    @SrmLength(max = 50)
	private String subAccount;

	/**
	 * 时间从
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("start_time")
    @ApiModelProperty(value = "时间从",position = 4)
	private Date startTime;

	/**
	 * 时间至
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("end_time")
    @ApiModelProperty(value = "时间至",position = 5)
	private Date endTime;

	/**
	 * 工作单位
	 */
    @TableField("work_unit")
    @ApiModelProperty(value = "工作单位",position = 6)
    @SrmLength(max = 100, scopeTitle = "工作单位", scopeI18key = "i18n_title_workUnit")
	private String workUnit;

	/**
	 * 职位
	 */
    @TableField("position")
    @ApiModelProperty(value = "职位",position = 7)
    @SrmLength(max = 100, scopeTitle = "职位", scopeI18key = "i18n_title_position")
	private String position;

	/**
	 * 最高职位
	 */
    @TableField("highest_degree")
    @ApiModelProperty(value = "最高职位",position = 8)
    @SrmLength(max = 100, scopeTitle = "最高职位", scopeI18key = "i18n_title_theTopJob")
	private String highestDegree;

	/**
	 * 附件地址
	 */
    @TableField("file_address")
    @ApiModelProperty(value = "附件地址",position = 9)
    @SrmLength(max = 100, scopeTitle = "附件地址", scopeI18key = "i18n_title_annexAddresses")
	private String fileAddress;

	/**
	 * 备注
	 */
    @TableField("remark")
    @ApiModelProperty(value = "备注",position = 10)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
	private String remark;

	/**
	 * 备用字段1
	 */
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段1",position = 11)
    @SrmLength(max = 100)
	private String fbk1;

	/**
	 * 备用字段2
	 */
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段2",position = 12)
	private String fbk2;

	/**
	 * 备用字段3
	 */
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段3",position = 13)
    @SrmLength(max = 100)
	private String fbk3;

	/**
	 * 备用字段4
	 */
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段4",position = 14)
    @SrmLength(max = 100)
	private String fbk4;

	/**
	 * 备用字段5
	 */
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段5",position = 15)
    @SrmLength(max = 100)
	private String fbk5;

	/**
	 * 备用字段6
	 */
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段6",position = 16)
    @SrmLength(max = 100)
	private String fbk6;

	/**
	 * 备用字段7
	 */
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段7",position = 17)
    @SrmLength(max = 100)
	private String fbk7;

	/**
	 * 备用字段8
	 */
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段8",position = 18)
    @SrmLength(max = 100)
	private String fbk8;

	/**
	 * 备用字段9
	 */
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段9",position = 19)
    @SrmLength(max = 100)
	private String fbk9;

	/**
	 * 备用字段10
	 */
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段10",position = 20)
    @SrmLength(max = 100)
	private String fbk10;

	/**
	 * 备用字段11
	 */
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段11",position = 21)
    @SrmLength(max = 100)
	private String fbk11;

	/**
	 * 备用字段12
	 */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段12",position = 22)
    @SrmLength(max = 100)
	private String fbk12;

	/**
	 * 备用字段13
	 */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段13",position = 23)
    @SrmLength(max = 100)
	private String fbk13;

	/**
	 * 备用字段14
	 */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段14",position = 24)
    @SrmLength(max = 100)
	private String fbk14;

	/**
	 * 备用字段15
	 */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段15",position = 25)
    @SrmLength(max = 100)
	private String fbk15;

	/**
	 * 备用字段16
	 */
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段16",position = 26)
    @SrmLength(max = 100)
	private String fbk16;

	/**
	 * 备用字段17
	 */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段17",position = 27)
    @SrmLength(max = 100)
	private String fbk17;

	/**
	 * 备用字段18
	 */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段18",position = 28)
    @SrmLength(max = 100)
	private String fbk18;

	/**
	 * 备用字段19
	 */
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段19",position = 29)
    @SrmLength(max = 100)
	private String fbk19;

	/**
	 * 备用字段20
	 */
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段20",position = 30)
    @SrmLength(max = 100)
	private String fbk20;
	
}
