/*
 * Maps one row of the qip_product_attribute table to a MyBatis-Plus entity, with each field bound
 * to its column by @TableField and described for Swagger by @ApiModelProperty. Lombok @Data
 * generates the accessors, and @Accessors(chain = true) makes each setter return this, so calls
 * can be chained as in new QipProductAttribute().setProductCode(c).setControl(1). The equals and
 * hashCode that @Data generates do not call super by default, so two rows that differ only in
 * fields inherited from BaseEntity compare as equal. The type and unit codes are held as strings,
 * and control is an Integer that may be null. Only control and fbk7 through fbk11 carry @Excel.
 */
package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: QIP产品属性
 */
@Data
@Accessors(chain = true)
@TableName("qip_product_attribute")
@ApiModel(value = "qip_product_attribute对象", description = "QIP产品属性")
public class QipProductAttribute extends BaseEntity {
	/**
	 * Fixing the serialization version at 1L means adding or removing fields does not change it,
	 * so data written before such a change is still matched to this class when read back; if the
	 * field layout changes in an incompatible way, raise this value so that older serialized data
	 * is rejected instead.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * head_id
     */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "head_id",position = 2)
	private String headId;

	/**
	 * 业务账号
	 */
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号",position = 3)
	private String busAccount;

	/**
	 * 产品编码
	 */
	@TableField(value = "product_code")
	@ApiModelProperty(value = "产品编码",position = 4)
	private String productCode;

	/**
	 * 属性编码
	 */
	@TableField(value = "attribute_code")
	@ApiModelProperty(value = "属性编码",position = 5)
	private String attributeCode;

	/**
	 * 属性类型（0:数量 1:时间 2:金额）
	 */
	@TableField(value = "attribute_type")
	@ApiModelProperty(value = "属性类型（0:数量 1:时间 2:金额）",position = 6)
	private String attributeType;

	/**
	 * 属性名称
	 */
	@TableField(value = "attribute_name")
	@ApiModelProperty(value = "属性名称",position = 7)
	private String attributeName;

	/**
	 * 属性单位（数量 0:次 1:份 2:位；时间：0:天 1:月 2:年; 金额： 0:CNY 1:USD 2:HKD）
	 */
	@TableField(value = "attribute_unit")
	@ApiModelProperty(value = "属性单位（数量 0:次 1:份 2:位；时间：0:天 1:月 2:年; 金额： 0:CNY 1:USD 2:HKD)",position = 8)
	private String attributeUnit;

	/**
	 * 是否控制属性（0:否 1:是）
	 */
	@TableField(value = "is_control")
	@Excel(name = "是否控制属性", width = 15)
	@ApiModelProperty(value = "是否控制属性（0:否 1:是）",position = 9)
	private Integer control;

	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 10)
	private String remark;

	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position = 11)
	private Object extendFields;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 12)
	private String fbk1;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 13)
	private String fbk2;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 14)
	private String fbk3;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 15)
	private String fbk4;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 16)
	private String fbk5;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 17)
	private String fbk6;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 18)
	@Excel(name = "备用字段", width = 15)
	private String fbk7;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 19)
	@Excel(name = "备用字段", width = 15)
	private String fbk8;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 20)
	@Excel(name = "备用字段", width = 15)
	private String fbk9;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 21)
	@Excel(name = "备用字段", width = 15)
	private String fbk10;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "备用字段",position = 22)
	@Excel(name = "备用字段", width = 15)
	private String fbk11;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "备用字段",position = 23)
	private String fbk12;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "备用字段",position = 24)
	private String fbk13;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "备用字段",position = 25)
	private String fbk14;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "备用字段",position = 26)
	private String fbk15;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "备用字段",position = 27)
	private String fbk16;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "备用字段",position = 28)
	private String fbk17;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "备用字段",position = 29)
	private String fbk18;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "备用字段",position = 30)
	private String fbk19;

	/**
	 * 备用字段
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "备用字段",position = 31)
	private String fbk20;

}
