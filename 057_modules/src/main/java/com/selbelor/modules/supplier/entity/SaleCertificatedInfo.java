/*
 * Holds one row of table sale_certificated_info, with each field bound to its column through
 * MyBatis-Plus @TableField. Lombok generates the accessors, plus setters that return this so calls
 * can be chained. Lombok also generates equals and hashCode over this class's own fields only, so
 * two objects that differ only in inherited BaseEntity fields compare equal. Jackson (in GMT+8),
 * fastjson and Spring request binding all read and write each of the three dates as yyyy-MM-dd,
 * which drops any time of day. Most string fields carry an @SrmLength cap, and the send and
 * failure flags are tagged with the yn dictionary code through @Dict.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_certificated_info
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_certificated_info")
@ApiModel(value = "sale_certificated_info对象", description = "销售认证资料")
public class SaleCertificatedInfo extends BaseEntity {

	/**
	 * Java serialization compares this value with the one stored alongside a serialized instance.
	 * Keeping it fixed at 1L lets added fields still pass that check, while changing it makes
	 * previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**采购ELS账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "采购ELS账号", position = 3)
	@KeyWord
	@SrmLength(max = 50)
	@BusinessNumber
	private java.lang.String toElsAccount;
	/**采购商名称*/
	@TableField("purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String purchaseName;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 5)
	@SrmLength(max = 100)
	private java.lang.String supplierName;
	/**认证类型*/
	@TableField("certification_type")
	@ApiModelProperty(value = "认证类型", position = 6)
	@SrmLength(max = 100)
	private java.lang.String certificationType;
	/**认证机构*/
	@TableField("certification_org")
	@ApiModelProperty(value = "认证机构", position = 7)
	@SrmLength(max = 100)
	private java.lang.String certificationOrg;
	/**认证标准*/
	@TableField("certification_sta")
	@ApiModelProperty(value = "认证标准", position = 8)
	@SrmLength(max = 100)
	private java.lang.String certificationSta;
	/**认证名称*/
	@TableField("certification_name")
	@ApiModelProperty(value = "认证名称", position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String certificationName;
	/**认证编号*/
	@TableField("certification_no")
	@ApiModelProperty(value = "认证编号", position = 10)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String certificationNo;
	/**认证日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("certification_date")
	@ApiModelProperty(value = "认证日期", position = 11)
	private java.util.Date certificationDate;
	/**认证内容*/
	@TableField("certification_content")
	@ApiModelProperty(value = "认证内容", position = 12)
	private java.lang.String certificationContent;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("effective_date")
	@ApiModelProperty(value = "生效日期", position = 13)
	private java.util.Date effectiveDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("expiry_date")
	@ApiModelProperty(value = "失效日期", position = 14)
	private java.util.Date expiryDate;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 15)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**扩展字段*/
	@TableField("extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 16)
	@SrmLength(max = 100)
	private java.lang.String extendFields;
	/**备用字段*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@TableField("fbk9")
	@ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@TableField("fbk10")
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**备用字段*/
	@TableField("fbk11")
	@ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**备用字段*/
	@TableField("fbk12")
	@ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**备用字段*/
	@TableField("fbk13")
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**备用字段*/
	@TableField("fbk14")
	@ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**备用字段*/
	@TableField("fbk15")
	@ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**备用字段*/
	@TableField("fbk16")
	@ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**备用字段*/
	@TableField("fbk17")
	@ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**备用字段*/
	@TableField("fbk18")
	@ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**备用字段*/
	@TableField("fbk19")
	@ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**备用字段*/
	@TableField("fbk20")
	@ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**备用字段*/
	@TableField("fbk21")
	@ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk21;
	/**备用字段*/
	@TableField("fbk22")
	@ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk22;
	/**备用字段*/
	@TableField("fbk23")
	@ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk23;
	/**备用字段*/
	@TableField("fbk24")
	@ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk24;
	/**备用字段*/
	@TableField("fbk25")
	@ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk25;
	/**备用字段*/
	@TableField("fbk26")
	@ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk26;
	/**备用字段*/
	@TableField("fbk27")
	@ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max = 100)
	private java.lang.String fbk27;
	/**备用字段*/
	@TableField("fbk28")
	@ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max = 100)
	private java.lang.String fbk28;
	/**备用字段*/
	@TableField("fbk29")
	@ApiModelProperty(value = "备用字段", position = 45)
	@SrmLength(max = 100)
	private java.lang.String fbk29;
	/**备用字段*/
	@TableField("fbk30")
	@ApiModelProperty(value = "备用字段", position = 46)
	@SrmLength(max = 100)
	private java.lang.String fbk30;
	/**发送状态*/
	@TableField("send_status")
	@ApiModelProperty(value = "发送状态", position = 47)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String sendStatus;
	/**是否失效*/
	@TableField("is_fail")
	@ApiModelProperty(value = "是否失效", position = 48)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String fail;
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 49)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "版本", position = 50)
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 51)
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**采购ELS账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "采购ELS账号", position = 52)
	@SrmLength(max = 100)
	private java.lang.String busAccount;
	/**创建方*/
	@TableField("create_account")
	@ApiModelProperty(value = "创建方", position = 53)
	@SrmLength(max = 50)
	private String createAccount;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
}
