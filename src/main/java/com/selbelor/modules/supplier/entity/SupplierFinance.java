/*
 * A MyBatis-Plus entity mapped to the supplier_finance table, holding one supplier finance record
 * per row that points to its parent record through head_id. It holds company, purchasing
 * organisation, currency, tax, payment, rebate and initial amount values as strings, plus ten
 * generic columns fbk1 to fbk10. Lombok generates the accessors, and with chain = true each setter
 * returns this, so several setters can be chained in one expression. Equality and hash codes use
 * only the fields declared here, not those inherited from BaseHeadEntity. Fields marked exist =
 * false, such as supplierCode, are not read from or written to the table, though they keep their
 * SrmLength limits.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description: supplier_finance对象
 *
 */
@Data
@TableName("supplier_finance")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_finance对象", description="供应商财务信息")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierFinance extends BaseHeadEntity {
/**
 * Keeps the serialized form stable; changing it makes instances serialized earlier fail to
 * deserialize.
 */
private static final long serialVersionUID = 1L;

	/**供应商*/
	@TableField(exist = false)
	@SrmLength(max = 100)
	private String supplierCode;
	/**主表ID*/
	@ApiModelProperty(value = "headId", position = 2)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 3)
	@TableField(value = "company_code")
	@SrmLength(max = 255)
	private String companyCode;

	/**
	 * Marked exist = false, so MyBatis-Plus leaves it out of inserts, updates and selects, and it
	 * only travels with the object. Unlike its neighbours, it has no ApiModelProperty or SrmLength
	 * annotation, so it carries no length limit.
	 */
	@TableField(exist = false)
	private String option;
	/**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 4)
	@TableField(value = "company_name")
	@SrmLength(max = 255)
	private String companyName;
	/**采购组织编码*/
	@ApiModelProperty(value = "采购组织编码", position = 5)
	@TableField(value = "purchase_org")
	@SrmLength(max = 255)
	private String purchaseOrg;
	/**采购组织名称*/
	@ApiModelProperty(value = "采购组织名称", position = 6)
	@TableField(value = "purchase_org_name")
	@SrmLength(max = 255)
	private String purchaseOrgName;
	/**币别*/
	@ApiModelProperty(value = "币别", position = 7)
	@TableField(value = "currency")
	@SrmLength(max = 255)
	private String currency;
	/**税码*/
	@ApiModelProperty(value = "税码", position = 8)
	@TableField(value = "taxo_cde")
	@SrmLength(max = 255)
	private String taxoCde;
	/**付款方式*/
	@ApiModelProperty(value = "付款方式", position = 9)
	@TableField(value = "payment_way")
	@SrmLength(max = 255)
	private String paymentWay;
	/**付款条件*/
	@ApiModelProperty(value = "付款条件", position = 10)
	@TableField(value = "payment_clause")
	@SrmLength(max = 255)
	private String paymentClause;
	/**铺底金额*/
	@ApiModelProperty(value = "铺底金额", position = 11)
	@TableField(value = "initial_amount")
	@SrmLength(max = 255)
	private String initialAmount;
	/**扩展字段1*/
	@ApiModelProperty(value = "fbk1", position = 12)
	@TableField(value = "fbk1")
	@SrmLength(max = 255)
	private String fbk1;
	/**扩展字段2*/
	@ApiModelProperty(value = "fbk2", position = 13)
	@TableField(value = "fbk2")
	@SrmLength(max = 255)
	private String fbk2;
	/**扩展字段3*/
	@ApiModelProperty(value = "fbk3", position = 14)
	@TableField(value = "fbk3")
	@SrmLength(max = 255)
	private String fbk3;
	/**扩展字段4*/
	@ApiModelProperty(value = "fbk4", position = 15)
	@TableField(value = "fbk4")
	@SrmLength(max = 255)
	private String fbk4;
	/**扩展字段5*/
	@ApiModelProperty(value = "fbk5", position = 16)
	@TableField(value = "fbk5")
	@SrmLength(max = 255)
	private String fbk5;
	/**扩展字段6*/
	@ApiModelProperty(value = "fbk6", position = 17)
	@TableField(value = "fbk6")
	@SrmLength(max = 255)
	private String fbk6;
	/**扩展字段7*/
	@ApiModelProperty(value = "fbk7", position = 18)
	@TableField(value = "fbk7")
	@SrmLength(max = 255)
	private String fbk7;
	/**扩展字段8*/
	@ApiModelProperty(value = "fbk8", position = 19)
	@TableField(value = "fbk8")
	@SrmLength(max = 255)
	private String fbk8;
	/**扩展字段9*/
	@ApiModelProperty(value = "fbk9", position = 20)
	@TableField(value = "fbk9")
	@SrmLength(max = 255)
	private String fbk9;
	/**扩展字段10*/
	@ApiModelProperty(value = "fbk10", position = 21)
	@TableField(value = "fbk10")
	@SrmLength(max = 255)
	private String fbk10;
	/**
	 * Stored in the current_by_id column with a 255-character limit. The ApiModelProperty
	 * positions in this class run from 2 to 25 with no gaps, so a new field would take 26 to keep
	 * the API model order.
	 */
	@ApiModelProperty(value = "currentById", position = 22)
	@TableField(value = "current_by_id")
	@SrmLength(max = 255)
	private String currentById;
	/**返利周期*/
	@ApiModelProperty(value = "rebateCycle", position = 23)
	@TableField(value = "rebate_cycle")
	@SrmLength(max = 255)
	private String rebateCycle;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 24)
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private String extendField;
    /**税率*/
    @ApiModelProperty(value = "税率", position = 25)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;
}
