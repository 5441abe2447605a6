/*
 * Maps one row of the purchase_cross_source_data table to a MyBatis-Plus entity: supplier, order,
 * organization and material identifiers, the required and arrived quantities, a delivery-schedule
 * score, the performance judgement and its date, creator and updater ids, and ten spare text
 * columns fbk1 to fbk10. Lombok generates the accessors; setters return the object itself, so
 * calls can be chained, and equals/hashCode use only the fields declared here, ignoring those
 * inherited from BaseEntity. Each @Dict names a lookup table, a condition that embeds the field's
 * own value through a ${...} placeholder, and a display expression joining code and name with an
 * underscore. The performance date is written to JSON as yyyy-MM-dd in GMT+8 and read from request
 * parameters with the same pattern.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购交量数据源信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
@TableName("purchase_cross_source_data")
@ApiModel(value="purchase_cross_source_data对象", description="绩效交量源数据")
public class PurchaseCrossSourceData extends BaseEntity {

	/**
	 * The serialization version is pinned to 1 rather than left for the compiler to compute from
	 * the class shape, so adding or removing the mapped columns below leaves it unchanged and
	 * older serialized instances keep the same identifier; the swagger positions on the fields
	 * that follow run from 2 to 32 in declaration order.
	 */
	private static final long serialVersionUID = 1L;


	/**供应商els号*/
	@ApiModelProperty(value = "供应商els号", position = 2)
	@TableField(value = "to_els_account")
	@KeyWord
	private String toElsAccount;

	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 3)
	@TableField(value = "supplier_code")
	@KeyWord
	private String supplierCode;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 4)
	@TableField(value = "supplier_name")
	@KeyWord
	private String supplierName;

	/**交量单号*/
	@ApiModelProperty(value = "交量单号", position = 5)
	@TableField(value = "cross_source_number")
	private String crossSourceNumber;
	/**订单号*/
	@ApiModelProperty(value = "订单号", position = 6)
	@TableField(value = "order_number")
	@KeyWord
	private String orderNumber;
	/**订单行号*/
	@ApiModelProperty(value = "订单行号", position = 7)
	@TableField(value = "order_item_number")
	private String orderItemNumber;

	/**事业部*/
	@Dict(dicCode = "org_code = '${businessUnit}' and org_category_code = 'division'", dictTable = "purchase_organization_info" , dicText ="concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "事业部", position = 8)
	@TableField(value = "business_unit")
	private String businessUnit;

	/**业务实体*/
	@Dict(dicCode = "org_code = '${businessEntity}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info" , dicText ="concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "业务实体", position = 9)
	@TableField(value = "business_entity")
	private String businessEntity;

	/**物料大类*/
	@Dict(dicCode = "cate_code = '${materialCategory}'", dictTable = "purchase_material_code" , dicText ="concat(cate_code,'_',cate_name)")
	@ApiModelProperty(value = "物料大类", position = 10)
	@TableField(value = "material_category")
	private String materialCategory;

	/**物料中类*/
	@ApiModelProperty(value = "物料中类", position = 11)
	@Dict(dicCode = "cate_code = '${materialMiddleCategory}'", dictTable = "purchase_material_code" , dicText ="concat(cate_code,'_',cate_name)")
	@TableField(value = "material_middle_category")
	private String materialMiddleCategory;
	/**物料小类*/
	@ApiModelProperty(value = "物料小类", position = 12)
	@Dict(dicCode = "cate_code = '${materialSmallCategory}'", dictTable = "purchase_material_code" , dicText ="concat(cate_code,'_',cate_name)")
	@TableField(value = "material_small_category")
	@KeyWord
	private String materialSmallCategory;

	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 13)
	@TableField(value = "material_number")
	private String materialNumber;

	/**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 14)
	@TableField(value = "material_desc")
	private String materialDesc;

	/**要求数量*/
	@ApiModelProperty(value = "要求数量", position = 15)
	@TableField(value = "required_quantity")
	private BigDecimal requiredQuantity;

	/**考核到货数量*/
	@ApiModelProperty(value = "考核到货数量", position = 16)
	@TableField(value = "check_arrival_quantity")
	private BigDecimal checkArrivalQuantity;

	/**年度到货数量*/
	@ApiModelProperty(value = "年度到货数量", position = 17)
	@TableField(value = "annual_arrival_quantity")
	private BigDecimal annualArrivalQuantity;

	/**交货计划得分*/
	@ApiModelProperty(value = "交货计划得分", position = 18)
	@TableField(value = "delivery_schedule_score")
	private BigDecimal deliveryScheduleScore;

	/**绩效判定*/
	@ApiModelProperty(value = "绩效判定", position = 19)
	@TableField(value = "performance_deduce")
	private String performanceDeduce;

	/**绩效判定时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat( pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "绩效判定时间", position = 20)
	@TableField(value = "performance_deduce_date")
	private Date performanceDeduceDate;

	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 21)
	@TableField(value = "create_by_id")
	private String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 22)
	@TableField(value = "update_by_id")
	private String updateById;

	//--备用字段
	/**备用字段 1*/
	@ApiModelProperty(value = "备用字段 ", position = 23)
	@TableField(value = "fbk1")
	private String fbk1;
	/**备用字段 2*/
	@ApiModelProperty(value = "备用字段 ", position = 24)
	@TableField(value = "fbk2")
	private String fbk2;
	/**备用字段 3*/
	@ApiModelProperty(value = "备用字段 ", position = 25)
	@TableField(value = "fbk3")
	private String fbk3;
	/**备用字段 4*/
	@ApiModelProperty(value = "备用字段 ", position = 26)
	@TableField(value = "fbk4")
	private String fbk4;
	/**备用字段 5*/
	@ApiModelProperty(value = "备用字段 ", position = 27)
	@TableField(value = "fbk5")
	private String fbk5;
	/**备用字段 6*/
	@ApiModelProperty(value = "备用字段 ", position = 28)
	@TableField(value = "fbk6")
	private String fbk6;
	/**备用字段 7*/
	@ApiModelProperty(value = "备用字段 ", position = 29)
	@TableField(value = "fbk7")
	private String fbk7;
	/**备用字段 8*/
	@ApiModelProperty(value = "备用字段 ", position = 30)
	@TableField(value = "fbk8")
	private String fbk8;
	/**备用字段 9*/
	@ApiModelProperty(value = "备用字段 ", position = 31)
	@TableField(value = "fbk9")
	private String fbk9;
	/**备用字段 10*/
	@ApiModelProperty(value = "备用字段 ", position = 32)
	@TableField(value = "fbk10")
	private String fbk10;

}
