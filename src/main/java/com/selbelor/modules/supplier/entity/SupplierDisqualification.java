/*
 * Holds one disqualified-supplier form header, mapped by MyBatis-Plus to table
 * supplier_disqualification_head on top of the columns inherited from BaseHeadEntity. Lombok @Data
 * generates accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each
 * setter return this so values can be set in one chained expression. The swagger position values
 * order the fields from 2 to 38 in the API model. The restriction start and end times are kept as
 * plain strings, and limitRange is typed as Object rather than String. Besides the two code-based
 * @Dict fields, fbk1 has a @Dict that names table purchase_organization_info and column org_name,
 * with a condition built from fbk1's own value.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 不合格供应商表单
 */
@Data
@Accessors(chain = true)
@TableName(value = "supplier_disqualification_head")
@ApiModel(value = "supplier_disqualification_head对象", description = "示例公司不合格供应商表单")
public class SupplierDisqualification extends BaseHeadEntity {
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 2)
	@TableField(value = "template_number")
	private String templateNumber;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 3)
	@TableField(value = "template_name")
	private String templateName;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 4)
	@TableField(value = "template_version")
	private String templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 5)
	@TableField(value = "template_account")
	private String templateAccount;

	/**业务账号*/
	@ApiModelProperty(value = "业务账号", position = 6)
	@TableField(value = "bus_account")
	private String busAccount;

	/**供应商ELS账号*/
	@ApiModelProperty(value = "供应商ELS账号", position = 7)
	@TableField(value = "to_els_account")
	@KeyWord
	private String toElsAccount;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 8)
	@TableField(value = "supplier_name")
	@KeyWord
	private String supplierName;

	/**供应商法人代表*/
	@ApiModelProperty(value = "供应商法人代表", position = 9)
	@TableField(value = "supplier_legal")
	private String supplierLegal;

	/**业务条线*/
	@ApiModelProperty(value = "业务条线", position = 10)
	@TableField(value = "supplier_classify")
	@Dict(dicCode = "supplierClass")
	private String supplierClassify;

	/**统一社会信用代码*/
	@ApiModelProperty(value = "统一社会信用代码", position = 11)
	@TableField(value = "credit_code")
	private String creditCode;

	/**不合格理由*/
	@ApiModelProperty(value = "不合格理由", position = 12)
	@TableField(value = "nonconformity_reason")
	private String nonconformityReason;

	/**限制范围*/
	@ApiModelProperty(value = "限制范围", position = 13)
	@TableField(value = "limit_range")
	private Object limitRange;

	/**限制期限*/
	@ApiModelProperty(value = "限制期限", position = 14)
	@Dict(dicCode = "limitperiod")
	@TableField(value = "limit_period")
	private String limitPeriod;

	/**开始限制时间*/
	@ApiModelProperty(value = "开始限制时间", position = 15)
	@TableField(value = "star_time")
	private String starTime;

	/**限制结束时间*/
	@ApiModelProperty(value = "限制结束时间", position = 16)
	@TableField(value = "end_time")
	private String endTime;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 17)
	@TableField(value = "remark")
	private String remark;

	/**单号*/
	@ApiModelProperty(value = "单号", position = 18)
	@TableField(value = "applicant_no")
	private String applicantNo;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
	@Dict(dicCode = "id = '${fbk1}' and org_category_code = 'company'",dictTable = "purchase_organization_info",dicText = "org_name")
	@TableField(value = "fbk1")
	private String fbk1;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk2")
	@KeyWord
	private String fbk2;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk3")
	private String fbk3;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
	@TableField(value = "fbk4")
	private String fbk4;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 23)
	@TableField(value = "fbk5")
	private String fbk5;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 24)
	@TableField(value = "fbk6")
	private String fbk6;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 25)
	@TableField(value = "fbk7")
	private String fbk7;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 26)
	@TableField(value = "fbk8")
	private String fbk8;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 27)
	@TableField(value = "fbk9")
	private String fbk9;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 28)
	@TableField(value = "fbk10")
	private String fbk10;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 29)
	@TableField(value = "fbk11")
	private String fbk11;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 30)
	@TableField(value = "fbk12")
	private String fbk12;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 31)
	@TableField(value = "fbk13")
	private String fbk13;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 32)
	@TableField(value = "fbk14")
	private String fbk14;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 33)
	@TableField(value = "fbk15")
	private String fbk15;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 34)
	@TableField(value = "fbk16")
	private String fbk16;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 35)
	@TableField(value = "fbk17")
	private String fbk17;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 36)
	@TableField(value = "fbk18")
	private String fbk18;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 37)
	@TableField(value = "fbk19")
	private String fbk19;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 38)
	@TableField(value = "fbk20")
	private String fbk20;

}
