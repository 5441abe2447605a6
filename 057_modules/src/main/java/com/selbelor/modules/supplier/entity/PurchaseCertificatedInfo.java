/*
 * Maps one row of the purchase_certificated_info table to an object through MyBatis-Plus, with
 * each persisted field bound to its column by @TableField. The transient option field, marked
 * exist = false, is left out of the column mapping. Lombok generates the accessors, and its
 * chained setters return the instance. The three date fields use the yyyy-MM-dd pattern for
 * Jackson in GMT+8, for fastjson and for Spring request binding. Because @EqualsAndHashCode sets
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore those
 * inherited from BaseEntity. Most columns declare a maximum length, and several carry dictionary
 * codes.
 */
package com.selbelor.modules.supplier.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购认证资料
 */
@TableName("purchase_certificated_info")
@ApiModel(value = "purchase_certificated_info对象", description = "采购认证资料")
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseCertificatedInfo extends BaseEntity {
	/**
	 * Fixing the serial version keeps Java serialization from falling back to a computed default,
	 * which would change whenever a field is added or removed; changing this value makes instances
	 * serialized earlier incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relation_id")
    @Getter
    @Setter
	@ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**操作类型**/
	@Setter
	@Getter
	@TableField(exist = false)
	private String option;
	/**采购ELS账号*/
	@TableField(value = "to_els_account")
    @Getter
    @Setter
	@ApiModelProperty(value = "采购ELS账号", position = 3)
	@KeyWord
    @SrmLength(max = 50)
    @BusinessNumber
    private java.lang.String toElsAccount;
	/**采购商名称*/
	@TableField(value = "purchase_name")
    @Getter
    @Setter
	@ApiModelProperty(value = "采购商名称", position = 4)
	@SrmLength(max = 100)
	private java.lang.String purchaseName;
	/**供应商名称*/
	@TableField(value = "supplier_name")
    @Getter
    @Setter
	@ApiModelProperty(value = "供应商名称", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String supplierName;
	/**认证类型*/
	@TableField(value = "certification_type")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证类型", position = 6)
	@SrmLength(max = 100)
	private java.lang.String certificationType;
	/**认证机构*/
	@TableField(value = "certification_org")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证机构", position = 7)
	@SrmLength(max = 100)
	private java.lang.String certificationOrg;
	/**认证标准*/
	@TableField(value = "certification_sta")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证标准", position = 8)
	@SrmLength(max = 100)
	private java.lang.String certificationSta;
	/**认证名称*/
	@TableField(value = "certification_name")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证名称", position = 9)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String certificationName;
	/**认证编号*/
	@TableField(value = "certification_no")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证编号", position = 10)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String certificationNo;
	/**认证日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "certification_date")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证日期", position = 11)
	private java.util.Date certificationDate;
	/**认证内容*/
	@TableField(value = "certification_content")
    @Getter
    @Setter
	@ApiModelProperty(value = "认证内容", position = 12)
	private java.lang.String certificationContent;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@TableField(value = "effective_date")
    @Getter
    @Setter
	@ApiModelProperty(value = "生效日期", position = 13)
	private java.util.Date effectiveDate;
	/**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@JSONField(format="yyyy-MM-dd")
	@TableField(value = "expiry_date")
    @Getter
    @Setter
	@ApiModelProperty(value = "失效日期", position = 14)
	private java.util.Date expiryDate;
	/**备注*/
	@TableField(value = "remark")
    @Getter
    @Setter
	@ApiModelProperty(value = "备注", position = 15)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**扩展字段*/
	@TableField(value = "extend_fields")
    @Getter
    @Setter
	@ApiModelProperty(value = "扩展字段", position = 16)
	private java.lang.String extendFields;
	/**业务类型*/
	@TableField(value = "fbk1")
    @Getter
    @Setter
	@ApiModelProperty(value = "业务类型", position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**采购组织代码*/
	@TableField(value = "fbk2")
    @Getter
    @Setter
	@ApiModelProperty(value = "采购组织代码", position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**采购组织名称*/
	@TableField(value = "fbk3")
    @Getter
    @Setter
	@ApiModelProperty(value = "采购组织名称", position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**采购负责人*/
	@TableField(value = "fbk4")
    @Getter
    @Setter
	@ApiModelProperty(value = "采购负责人", position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**供应商联系人邮箱*/
	@TableField(value = "fbk5")
    @Getter
    @Setter
	@ApiModelProperty(value = "供应商联系人邮箱", position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**商品编码*/
	@TableField(value = "fbk6")
    @Getter
    @Setter
	@ApiModelProperty(value = "商品编码", position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**商品名称*/
	@TableField(value = "fbk7")
    @Getter
    @Setter
	@ApiModelProperty(value = "商品名称", position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@TableField(value = "fbk8")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@TableField(value = "fbk9")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 25)
	@Dict(dicCode = "srmCerStatus")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@TableField(value = "fbk10")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**备用字段*/
	@TableField(value = "fbk11")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**备用字段*/
	@TableField(value = "fbk12")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**备用字段*/
	@TableField(value = "fbk13")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**备用字段*/
	@TableField(value = "fbk14")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**备用字段*/
	@TableField(value = "fbk15")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**备用字段*/
	@TableField(value = "fbk16")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**备用字段*/
	@TableField(value = "fbk17")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**备用字段*/
	@TableField(value = "fbk18")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**备用字段*/
	@TableField(value = "fbk19")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**备用字段*/
	@TableField(value = "fbk20")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**备用字段*/
	@TableField(value = "fbk21")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk21;
	/**备用字段*/
	@TableField(value = "fbk22")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk22;
	/**备用字段*/
	@TableField(value = "fbk23")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk23;
	/**备用字段*/
	@TableField(value = "fbk24")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk24;
	/**备用字段*/
	@TableField(value = "fbk25")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk25;
	/**备用字段*/
	@TableField(value = "fbk26")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk26;
	/**备用字段*/
	@TableField(value = "fbk27")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max = 100)
	private java.lang.String fbk27;
	/**备用字段*/
	@TableField(value = "fbk28")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max = 100)
	private java.lang.String fbk28;
	/**备用字段*/
	@TableField(value = "fbk29")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 45)
	@SrmLength(max = 100)
	private java.lang.String fbk29;
	/**备用字段*/
	@TableField(value = "fbk30")
    @Getter
    @Setter
	@ApiModelProperty(value = "备用字段", position = 46)
	@SrmLength(max = 100)
	private java.lang.String fbk30;
	/**是否失效*/
	@TableField(value = "is_fail")
    @Getter
    @Setter
	@ApiModelProperty(value = "是否失效", position = 48)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String fail;

	/**模板编号*/
	@TableField(value = "template_number")
    @Getter
    @Setter
	@ApiModelProperty(value = "模板编号", position = 49)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**版本*/
	@TableField(value = "template_version")
    @Getter
    @Setter
	@ApiModelProperty(value = "版本", position = 50)
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模版名称*/
	@TableField(value = "template_name")
    @Getter
    @Setter
	@ApiModelProperty(value = "模板名称", position = 51)
	@SrmLength(max = 100)
	private java.lang.String templateName;

	/**创建方*/
	@TableField(value = "create_account")
    @Getter
    @Setter
	@ApiModelProperty(value = "创建方", position = 52)
	@SrmLength(max = 50)
	private java.lang.String createAccount;

	/**发送状态*/
	@TableField(value = "send_status")
    @Getter
    @Setter
	@ApiModelProperty(value = "发送状态", position = 53)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String sendStatus;
	/**模板账号*/
	@TableField(value = "template_account")
	@Getter
	@Setter
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**转入id*/
	@TableField(value = "shift_to_id")
	@Getter
	@Setter
	@ApiModelProperty(value = "转入id", position = 6)
	@SrmLength(max = 50)
	private java.lang.String shiftToId;
	/**来源类型*/
	@TableField(value = "source_type")
	@Getter
	@Setter
	@ApiModelProperty(value = "来源类型", position = 6)
	@SrmLength(max = 50)
	@Dict(dicCode = "srmCertificatedInfoSourceType")
	private java.lang.String sourceType;

}
