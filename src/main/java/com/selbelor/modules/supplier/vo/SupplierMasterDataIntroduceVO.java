/*
 * Holds the two values used when a supplier master record is introduced: the introducing company
 * and the supplier classification. Lombok @Data generates the accessors, equals, hashCode and
 * toString, @TableField maps each field to its column, and @ApiModelProperty sets each field's
 * Swagger label and order.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 供应商主数据引入VO
 */
@Data
public class SupplierMasterDataIntroduceVO {

	private static final long serialVersionUID = 1L;

	/**引入公司*/
	@TableField(value = "introduce_company")
	@ApiModelProperty(value = "引入公司", position = 95)
	private String introduceCompany;


	/**供应商分类*/
	@TableField(value = "supplier_classify")
	@ApiModelProperty(value = "供应商分类", position = 22)
	private String supplierClassify;

}
