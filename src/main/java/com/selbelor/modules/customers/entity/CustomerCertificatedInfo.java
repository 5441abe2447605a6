/*
 * Holds one row of the customer_certificated_info table as a plain data object with no logic of
 * its own, which MyBatis-Plus maps column by column through the @TableField names. Lombok
 * generates the accessors, and the setters return this, so new
 * CustomerCertificatedInfo().setHeadId(a).setItemNumber(b) builds a row in one expression.
 * fastjson reads and writes it under the @JSONField names, so its keys are the Chinese labels,
 * while Jackson keeps the Java field names and writes the three dates as yyyy-MM-dd HH:mm:ss in
 * GMT+8. Spring binds incoming date parameters with that same pattern, so clients must send both
 * the date and time parts.
 */
package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: customer_certificated_info
 */
@SuppressWarnings("serial")
@Data
@TableName("customer_certificated_info")
@ApiModel(value="customer_certificated_info对象", description="客户资质信息")
@Accessors(chain = true)
public class CustomerCertificatedInfo extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**客户主数据对应id*/
	@JSONField(name="客户主数据对应id")
    @TableField(value = "head_id")
	@ApiModelProperty(value = "客户主数据对应id", position = 2)
	private java.lang.String headId;
	/**采购ELS账号*/
	@JSONField(name="采购ELS账号")
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购ELS账号", position = 3)
	private java.lang.String toElsAccount;
	/**行号*/
	@JSONField(name="行号")
    @TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 4)
	private java.lang.String itemNumber;
	/**认证类型*/
	@JSONField(name="认证类型")
    @TableField(value = "certification_type")
	@ApiModelProperty(value = "认证类型", position = 5)
	private java.lang.String certificationType;
	/**认证机构*/
	@JSONField(name="认证机构")
    @TableField(value = "certification_org")
	@ApiModelProperty(value = "认证机构", position = 6)
	private java.lang.String certificationOrg;
	/**认证标准*/
	@JSONField(name="认证标准")
    @TableField(value = "certification_sta")
	@ApiModelProperty(value = "认证标准", position = 7)
	private java.lang.String certificationSta;
	/**认证名称*/
	@JSONField(name="认证名称")
    @TableField(value = "certification_name")
	@ApiModelProperty(value = "认证名称", position = 8)
	private java.lang.String certificationName;
	/**认证编号*/
	@JSONField(name="认证编号")
    @TableField(value = "certification_no")
	@ApiModelProperty(value = "认证编号", position = 9)
	private java.lang.String certificationNo;
	/**认证日期*/
	@JSONField(name="认证日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "certification_date")
	@ApiModelProperty(value = "认证日期", position = 10)
	private java.util.Date certificationDate;
	/**生效日期*/
	@JSONField(name="生效日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期", position = 11)
	private java.util.Date effectiveDate;
	/**失效日期*/
	@JSONField(name="失效日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期", position = 12)
	private java.util.Date expiryDate;
	/**开户资料扫描件名称*/
	@JSONField(name="开户资料扫描件名称")
    @TableField(value = "file_name")
	@ApiModelProperty(value = "开户资料扫描件名称", position = 13)
	private java.lang.String fileName;
	/**开户资料扫描件地址*/
	@JSONField(name="开户资料扫描件地址")
    @TableField(value = "file_path")
	@ApiModelProperty(value = "开户资料扫描件地址", position = 14)
	private java.lang.String filePath;
	/**备注*/
	@JSONField(name="备注")
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 15)
	private java.lang.String remark;
	/**创建人ID*/
	@JSONField(name="创建人ID")
    @TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 16)
	private java.lang.String createById;
	/**修改人ID*/
	@JSONField(name="修改人ID")
    @TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 17)
	private java.lang.String updateById;
	/**扩展字段*/
	@JSONField(name="扩展字段")
    @TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 18)
	private Object extendFields;
	/**备用字段*/
	@JSONField(name="备用字段1")
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 19)
	private java.lang.String fbk1;
	/**备用字段*/
	@JSONField(name="备用字段2")
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 20)
	private java.lang.String fbk2;
	/**备用字段*/
	@JSONField(name="备用字段3")
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 21)
	private java.lang.String fbk3;
	/**备用字段*/
	@JSONField(name="备用字段4")
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 22)
	private java.lang.String fbk4;
	/**备用字段*/
	@JSONField(name="备用字段5")
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 23)
	private java.lang.String fbk5;
	/**备用字段*/
	@JSONField(name="备用字段6")
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 24)
	private java.lang.String fbk6;
	/**备用字段*/
	@JSONField(name="备用字段7")
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段", position = 25)
	private java.lang.String fbk7;
	/**备用字段*/
	@JSONField(name="备用字段8")
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段", position = 26)
	private java.lang.String fbk8;
	/**备用字段*/
	@JSONField(name="备用字段9")
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段", position = 27)
	private java.lang.String fbk9;
	/**备用字段*/
	@JSONField(name="备用字段10")
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段", position = 28)
	private java.lang.String fbk10;
	/**备用字段*/
	@JSONField(name="备用字段11")
    @TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段", position = 29)
	private java.lang.String fbk11;
	/**备用字段*/
	@JSONField(name="备用字段12")
    @TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段", position = 30)
	private java.lang.String fbk12;
	/**备用字段*/
	@JSONField(name="备用字段13")
    @TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段", position = 31)
	private java.lang.String fbk13;
	/**备用字段*/
	@JSONField(name="备用字段14")
    @TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段", position = 32)
	private java.lang.String fbk14;
	/**备用字段*/
	@JSONField(name="备用字段15")
    @TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段", position = 33)
	private java.lang.String fbk15;
	/**备用字段*/
	@JSONField(name="备用字段16")
    @TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段", position = 34)
	private java.lang.String fbk16;
	/**备用字段*/
	@JSONField(name="备用字段17")
    @TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段", position = 35)
	private java.lang.String fbk17;
	/**备用字段*/
	@JSONField(name="备用字段18")
    @TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段", position = 36)
	private java.lang.String fbk18;
	/**备用字段*/
	@JSONField(name="备用字段19")
    @TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段", position = 37)
	private java.lang.String fbk19;
	/**备用字段*/
	@JSONField(name="备用字段20")
    @TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段", position = 38)
	private java.lang.String fbk20;
	/**备用字段*/
	@JSONField(name="备用字段21")
    @TableField(value = "fbk21")
	@ApiModelProperty(value = "备用字段", position = 39)
	private java.lang.String fbk21;
	/**备用字段*/
	@JSONField(name="备用字段22")
    @TableField(value = "fbk22")
	@ApiModelProperty(value = "备用字段", position = 40)
	private java.lang.String fbk22;
	/**备用字段*/
	@JSONField(name="备用字段23")
    @TableField(value = "fbk23")
	@ApiModelProperty(value = "备用字段", position = 41)
	private java.lang.String fbk23;
	/**备用字段*/
	@JSONField(name="备用字段24")
    @TableField(value = "fbk24")
	@ApiModelProperty(value = "备用字段", position = 42)
	private java.lang.String fbk24;
	/**备用字段*/
	@JSONField(name="备用字段25")
    @TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段", position = 43)
	private java.lang.String fbk25;
	/**备用字段*/
	@JSONField(name="备用字段26")
    @TableField(value = "fbk26")
	@ApiModelProperty(value = "备用字段", position = 44)
	private java.lang.String fbk26;
	/**备用字段*/
	@JSONField(name="备用字段27")
    @TableField(value = "fbk27")
	@ApiModelProperty(value = "备用字段", position = 45)
	private java.lang.String fbk27;
	/**备用字段*/
	@JSONField(name="备用字段28")
    @TableField(value = "fbk28")
	@ApiModelProperty(value = "备用字段", position = 46)
	private java.lang.String fbk28;
	/**备用字段*/
	@JSONField(name="备用字段29")
    @TableField(value = "fbk29")
	@ApiModelProperty(value = "备用字段", position = 47)
	private java.lang.String fbk29;
	/**备用字段*/
	@JSONField(name="备用字段30")
    @TableField(value = "fbk30")
	@ApiModelProperty(value = "备用字段", position = 48)
	private java.lang.String fbk30;
}
