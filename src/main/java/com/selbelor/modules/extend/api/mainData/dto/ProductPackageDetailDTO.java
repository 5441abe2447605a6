/*
 * Describes one entry of a product package, linked to its parent record through headId and naming
 * a product by id and code; each FieldDescribe gives the field a descriptive name.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ProductPackageDetailDTO extends BaseDTO {
	
	private static final long serialVersionUID = 1L;
	
	@FieldDescribe(name = "上级id")
	private String headId;
	
	@FieldDescribe(name = "商品ID")
	private String skuId;
	
	@FieldDescribe(name = "商品编码")
	private String skuCode;
	
	@FieldDescribe(name = "商品类型：spu，sku")
	private String productType;
	
	/**
	 * Held as a String, so the codes 1, 2 and 3 travel as text rather than as numbers.
	 */
	@FieldDescribe(name = "套餐分类（主从-主：1，主从-从：2，组合：3）")
	private String packageClass;
	
	@FieldDescribe(name = "当前处理人ID")
	private String currentById;
	
}
