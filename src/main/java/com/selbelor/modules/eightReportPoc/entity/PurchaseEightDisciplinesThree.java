/*
 * Maps one row of the purchase_eight_disciplines_three table, recorded in the Swagger model as a
 * D3 containment measure of an 8D report, to a bean that MyBatis-Plus fills column by column
 * through the TableField names. Lombok generates the accessors, and the chained setters return
 * this. The equals and hashCode methods compare only the fields declared here, because @Data
 * leaves callSuper false. The plan_time and plan_finish_time dates are read from request
 * parameters and written as JSON in yyyy-MM-dd form in GMT+8, so any time of day is dropped. The
 * property close maps to column is_close, so raw wrappers must name is_close.
 */
package com.selbelor.modules.eightReportPoc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_eight_disciplines_three
 */
@TableName("purchase_eight_disciplines_three")
@ApiModel(value="purchase_eight_disciplines_three对象", description="8D报告D3围堵措施")
@Data
@Accessors(chain = true)
public class PurchaseEightDisciplinesThree extends BaseEntity {
    private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "headId", position =2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position =3)
	@SrmLength(max = 50)
	private java.lang.String busAccount;
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position =4)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**8D报告编号*/
	@TableField(value = "eight_disciplines_number")
	@ApiModelProperty(value = "8D报告编号", position =5)
	@SrmLength(max = 100)
	private java.lang.String eightDisciplinesNumber;
	/**行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position =6)
	@SrmLength(max = 50)
	private java.lang.String itemNumber;
	/**措施内容*/
	@TableField(value = "solution_content")
	@ApiModelProperty(value = "措施内容", position =7)
	@SrmLength(max = 50)
	private java.lang.String solutionContent;
	/**措施负责人*/
	@TableField(value = "solution_responsibility")
	@ApiModelProperty(value = "措施负责人",position = 8)
	@SrmLength(max = 100)
	private java.lang.String solutionResponsibility;
	/**措施部门*/
	@TableField(value = "solution_department")
	@ApiModelProperty(value = "措施部门",position = 9)
	@SrmLength(max = 100)
	private java.lang.String solutionDepartment;
	/**计划实施时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "plan_time")
	@ApiModelProperty(value = "计划实施时间", position =10)
	private java.util.Date planTime;
	/**计划实际完成时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "plan_finish_time")
	@ApiModelProperty(value = "计划实际完成时间", position =11)
	private java.util.Date planFinishTime;
	/**关闭标识*/
	@TableField(value = "is_close")
	@ApiModelProperty(value = "关闭标识",position = 12)
	@SrmLength(max = 50)
	private java.lang.String close;
	/**需方备注*/
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注", position =13)
	@SrmLength(max = 1000)
	private java.lang.String purchaseRemark;
	/**供方备注*/
	@TableField(value = "supplier_remark")
	@ApiModelProperty(value = "供方备注",position = 14)
	@SrmLength(max = 1000)
	private java.lang.String supplierRemark;
	/**来源类型*/
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型",position = 15)
	@SrmLength(max = 100)
	private java.lang.String sourceType;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 25)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 26)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 27)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 28)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 29)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 30)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 31)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 32)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 33)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 36)
	@SrmLength(max = 1000)
	private java.lang.String extendField;


}
