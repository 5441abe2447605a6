/*
 * Maps one row of the purchase_machine table to an entity, binding each field to its column
 * through @TableField, with any further fields inherited from BaseEntity. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter
 * return this so calls can be chained, as in new
 * PurchaseMachine().setMachineNumber(a).setQuantity(b). Because @Data is used without callSuper,
 * equals and hashCode compare only the fields declared here. Swagger positions order the fields in
 * the API model, so company at 27 and factory at 28 sort after extendField at 21. @SrmLength gives
 * each field a maximum length, some with a title and i18n key. The @Dict on company and factory
 * names purchase_organization_info, a condition that substitutes the field's own value with the
 * category companyCode or factory, and display text made of org_code and org_name joined by an
 * underscore.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_machine
 */
@Data
@Accessors(chain = true)
@TableName("purchase_machine")
@ApiModel(value = "purchase_machine对象", description = "采购机台")
public class PurchaseMachine extends BaseEntity {
    /**
     * Pinning the version to 1L keeps Java serialization from deriving one from the class shape,
     * so adding or reordering fields does not by itself break reading instances written earlier.
     * Changing this number makes any stream written under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
                
    /**机台编码*/
    @KeyWord
    @ApiModelProperty(value = "机台编码", position = 2)
    @TableField("machine_number")
	@SrmLength(max = 100)
	@BusinessNumber
	private String machineNumber;
    /**机台描述*/
    @KeyWord
    @ApiModelProperty(value = "机台描述", position = 3)
    @TableField("machine_desc")
	@SrmLength(max = 1000, scopeTitle = "机台描述", scopeI18key = "i18n_field_tEMW_30345477")
	private String machineDesc;
    /**数量*/
    @ApiModelProperty(value = "数量", position = 4)
    @TableField("quantity")
	@SrmLength(max = 12, scopeTitle = "数量", scopeI18key = "i18n_field_quantity")
	private BigDecimal quantity;
    /**库存单位*/
    @ApiModelProperty(value = "库存单位", position = 5)
    @TableField("quantity_unit")
	@SrmLength(max = 50, scopeTitle = "库存单位", scopeI18key = "i18n_field_repertoryUnit")
	private String quantityUnit;
    /**供应商账号*/
    @ApiModelProperty(value = "供应商账号", position = 6)
    @TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 7)
    @TableField("supplier_code")
	@SrmLength(max = 50)
	private String supplierCode;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 8)
    @TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
    /**公司*/
    @ApiModelProperty(value = "公司", position = 27)
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String company;
    /**工厂*/
    @ApiModelProperty(value = "工厂", position = 28)
    @TableField("factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String factory;
    /**中心距*/
    @ApiModelProperty(value = "中心距", position = 9)
    @TableField("center_distance")
	@SrmLength(max = 100, scopeTitle = "中心距", scopeI18key = "i18n_title_centerDistance")
	private String centerDistance;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 10)
    @TableField("remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_qd_b34c1")
	private String remark;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 11)
    @TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 12)
    @TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 13)
    @TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 14)
    @TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 15)
    @TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 16)
    @TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 17)
    @TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 18)
    @TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 19)
    @TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 20)
    @TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 21)
    @TableField("extend_field")
	@SrmLength(max = 1000)
	private String extendField;
}
