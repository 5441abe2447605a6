/*
 * Holds one administrative-penalty record for a supplier as a MyBatis-Plus entity: @TableName
 * binds the class to the supplier_punishment_info table and each @TableField names the column a
 * property maps to. Lombok @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so values can be set in one chained
 * expression. The Swagger annotations describe each property for the API documentation, with
 * position ordering them. Every property, including the dates and the penalty amount, is a String,
 * so the type enforces no date or number format. All properties except description, dishonestType,
 * content and extendField carry an @SrmLength maximum. The base property also carries a @Dict
 * annotation naming the provinceAlias code.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_punishment_info
 */
@Data
@TableName("supplier_punishment_info")
@Accessors(chain = true)
@ApiModel(value = "supplier_punishment_info对象", description = "行政处罚-工商局")
public class SupplierPunishmentInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;
    /**对应企业信息表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
	private String supplierName;
	/**作出行政处罚决定机关名称*/
	@TableField("department_name")
	@ApiModelProperty(value = "作出行政处罚决定机关名称", position = 4)
	@SrmLength(max = 1000)
	private String departmentName;
	/**行政处罚决定书文号*/
	@TableField("punish_number")
	@ApiModelProperty(value = "行政处罚决定书文号", position = 5)
	@SrmLength(max = 100)
	private String punishNumber;
	/**注册号*/
	@TableField("regnum")
	@ApiModelProperty(value = "注册号", position = 6)
	@SrmLength(max = 100)
	private String regnum;
	/**公司名称*/
	@TableField("name")
	@ApiModelProperty(value = "公司名称", position = 7)
	@SrmLength(max = 100)
	private String name;
	/**公示日期*/
	@TableField("publish_date")
	@ApiModelProperty(value = "公示日期", position = 8)
	@SrmLength(max = 100)
	private String publishDate;
	/**描述*/
	@TableField("description")
	@ApiModelProperty(value = "描述", position = 9)
	private String description;
	/**违法行为类型*/
	@TableField("dishonest_type")
	@ApiModelProperty(value = "违法行为类型", position = 10)
	private String dishonestType;
	/**行政处罚内容*/
	@TableField("content")
	@ApiModelProperty(value = "行政处罚内容", position = 11)
	private String content;
	/**省份简称*/
	@TableField("base")
	@ApiModelProperty(value = "省份简称", position = 12)
	@Dict(dicCode = "provinceAlias")
	@SrmLength(max = 100)
	private String base;
	/**作出行政处罚决定日期*/
	@TableField("decision_date")
	@ApiModelProperty(value = "作出行政处罚决定日期", position = 13)
	@SrmLength(max = 100)
	private String decisionDate;
	/**法定代表人（负责人）姓名*/
	@TableField("legal_person_name")
	@ApiModelProperty(value = "法定代表人（负责人）姓名", position = 14)
	@SrmLength(max = 100)
	private String legalPersonName;
	/**新/旧(0-新数据,1-历史数据)*/
	@TableField("distinction")
	@ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 15)
	@SrmLength(max = 100)
	private String distinction;
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 16)
	private String extendField;
    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 17)
    @SrmLength(max = 100)
    private String templateNumber;
    /**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 18)
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 19)
    @SrmLength(max = 100)
    private String templateName;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 20)
    @SrmLength(max = 50)
    private String templateAccount;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 21)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 22)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 23)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 24)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 25)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 26)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 27)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 28)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 29)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 30)
	@SrmLength(max = 100)
	private String fbk10;

	/**处罚金额*/
	@TableField("punish_amount")
	@ApiModelProperty(value = "处罚金额", position = 30)
	@SrmLength(max = 100)
	private String punishAmount;
}
