/*
 * Maps each row of the purchase_material_unit table through MyBatis-Plus, with every field bound
 * to its column by @TableField and described for Swagger by @ApiModelProperty. A row pairs a base
 * amount and unit with a target amount and unit, next to a unit type, a change unit, a default
 * flag, a remark and six spare text columns. The type, both units and the default flag carry
 * dictionary codes, and every field carries an @SrmLength cap (for example 50 for the id fields,
 * 1000 for the remark, 12 for the two amounts). Lombok @Data generates getters, setters, equals,
 * hashCode and toString, and @Accessors(chain = true) makes each setter return this, so calls like
 * setBasicAmount(x).setBasicUnit(u) chain. With @EqualsAndHashCode(callSuper = false), two
 * instances compare equal when the fields declared here match, even if the fields inherited from
 * BaseEntity differ. Both amounts are BigDecimal, so decimal values are held exactly rather than
 * as rounded doubles.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 物料主数据-计量单位
 */
@TableName("purchase_material_unit")
@ApiModel(value = "purchase_material_unit对象", description = "物料主数据计量单位")
@ReadConfig(ReadConfigType.ITEM)
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialUnit extends BaseEntity {

	/**
	 * Pinned serialization version; under Java serialization, changing it makes previously
	 * serialized instances of this class fail to deserialize, even if the fields themselves stay
	 * the same.
	 */
	private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
	private String headId;
	/**elsAccount*/
	@TableField(value = "els_account")
	@ApiModelProperty(value = "elsAccount", position = 3)
    @SrmLength(max = 50)
	private String elsAccount;
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "relationId", position = 4)
    @SrmLength(max = 50)
	private String relationId;
	/**单位类型*/
	@TableField(value = "type")
	@ApiModelProperty(value = "单位类型", position = 5)
	@Dict(dicCode = "meterUnitType")
    @SrmLength(max = 100)
	private String type;
	/**基本数量*/
	@BigDecimalFormat
	@TableField(value = "basic_amount")
	@ApiModelProperty(value = "基本数量", position = 6)
    @SrmLength(max = 12,scopeI18key = "i18n_field_WRW_18e71d9", scopeTitle = "数量Y")
	private BigDecimal basicAmount;
	/**基本单位*/
	@TableField(value = "basic_unit")
	@ApiModelProperty(value = "基本单位", position = 7)
	@Dict(dicCode = "unitCode")
    @SrmLength(max = 100,scopeTitle = "基本单位", scopeI18key = "i18n_field_baseUnit")
	private String basicUnit;
	/**换转单位*/
	@TableField(value = "change_unit")
	@ApiModelProperty(value = "换转单位", position = 8)
    @SrmLength(max = 100)
	private String changeUnit;
	/**目标数量*/
	@BigDecimalFormat
	@TableField(value = "object_amount")
	@ApiModelProperty(value = "目标数量", position = 9)
    @SrmLength(max = 12,scopeI18key = "i18n_field_WRW_18e71da", scopeTitle = "数量X")
	private BigDecimal objectAmount;
	/**目标单位*/
	@TableField(value = "object_unit")
	@ApiModelProperty(value = "目标单位", position = 10)
	@Dict(dicCode = "unitCode")
    @SrmLength(max = 100, scopeI18key = "i18n_field_measurementUnit", scopeTitle = "计量单位")
	private String objectUnit;
	/**是否默认*/
	@TableField(value = "is_default")
	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "是否默认", position = 11)
    @SrmLength(max = 100)
	private String isDefault;
	
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 12)
    @SrmLength(max = 1000,scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**备用字段*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
	private String fbk2;
	/**备用字段*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
	private String fbk3;
	/**备用字段*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
	private String fbk4;
	/**备用字段*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
	private String fbk5;
	/**备用字段*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
	private String fbk6;


}
