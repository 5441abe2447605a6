/*
 * Maps one row of the enterprise_credit_report table to an object for MyBatis-Plus, with one
 * column per instance field as named in its @TableField. Lombok generates the accessors, and chain
 * mode makes each setter return this, so a record can be filled in one chained expression.
 * Lombok's equals and hashCode compare only the fields declared here and ignore those inherited
 * from BaseEntity. Jackson writes reportTime as a yyyy-MM-dd string in GMT+8, and Spring parses
 * request parameters in that same pattern. reportType is linked to the enterpriseReportType
 * dictionary, and its comment lists 0 for basic and 1 for professional. reportStatus and
 * statusDesc share Swagger position 4, so their order in the generated docs is not fixed by
 * position.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 企业征信报告
 */
@Data
@TableName("enterprise_credit_report")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "enterprise_credit_report对象", description = "企业征信报告")
public class EnterpriseCreditReport extends BaseEntity {

	/**
	 * Because this field is static, MyBatis-Plus does not map it to a column and Jackson does not
	 * write it as a JSON property. Lombok's generated accessors and its equals and hashCode also
	 * leave it out. The mapped columns therefore begin with supplierAccount.
	 */
	@SrmLength(max = 50)
	private static final long serialVersionUID = 1L;
	
	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号", position = 2)
	@TableField("supplier_account")
	@SrmLength(max = 50)
	@BusinessNumber
	private String supplierAccount;
	/**企业名称*/
	@ApiModelProperty(value = "企业名称", position = 3)
	@TableField("enterprise_name")
	@SrmLength(max = 225)
	@KeyWord
	private String enterpriseName;
	/**报告状态*/
	@ApiModelProperty(value = "报告状态", position = 4)
	@TableField("report_status")
	@SrmLength(max = 10)
	private String reportStatus;
	/**状态描述*/
	@ApiModelProperty(value = "状态描述", position = 4)
	@TableField("status_desc")
	@SrmLength(max = 225)
	private String statusDesc;
	/**报告获取时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "报告获取时间", position = 5)
	@TableField("report_time")
	@SrmLength(max = 50)
	private Date reportTime;
	/**天眼查报告链接*/
	@ApiModelProperty(value = "天眼查报告链接", position = 6)
	@TableField("report_link")
	@SrmLength(max = 225)
	private String reportLink;

	/**文件路径*/
	@ApiModelProperty(value = "文件路径", position = 7)
	@TableField("file_path")
	@SrmLength(max = 225)
	private String filePath;

	/**0-基础版，1-专业版*/
	@ApiModelProperty(value = "0-基础版，1-专业版", position = 8)
	@TableField("report_type")
	@SrmLength(max = 10)
	@Dict(dicCode = "enterpriseReportType")
	private String reportType;

	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 9)
	@TableField("extend_field")
	@SrmLength(max = 50)
	private Object extendField;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 10)
	@TableField("create_by_id")
	@SrmLength(max = 50)
	private String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 11)
	@TableField("update_by_id")
	@SrmLength(max = 50)
	private String updateById;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 12)
	@TableField("fbk1")
	@SrmLength(max = 50)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 13)
	@TableField("fbk2")
	@SrmLength(max = 50)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 14)
	@TableField("fbk3")
	@SrmLength(max = 50)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 15)
	@TableField("fbk4")
	@SrmLength(max = 50)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 16)
	@TableField("fbk5")
	@SrmLength(max = 50)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 17)
	@TableField("fbk6")
	@SrmLength(max = 50)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 18)
	@TableField("fbk7")
	@SrmLength(max = 50)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 19)
	@TableField("fbk8")
	@SrmLength(max = 50)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 20)
	@TableField("fbk9")
	@SrmLength(max = 50)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 21)
	@TableField("fbk10")
	@SrmLength(max = 50)
	private String fbk10;
}
