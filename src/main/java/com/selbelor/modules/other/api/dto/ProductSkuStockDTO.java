package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * SKU库存信息
 */
@Data
public class ProductSkuStockDTO  {
	
	/**
	 * SKU编号
	 */
	private String skuCode;
	/**
	 * SKU名称
	 */
	private String skuName;
	/**
	 * 规格描述
	 */
	private String description;
	/**
	 * 物料编号
	 */
	private String materialNumber;
	/**
	 * 物料名称
	 */
	private String materialName;
	/**
	 * 物料描述
	 */
	private String materialDesc;
	/**
	 * 物料规格
	 */
	private String materialSpec;
	/**
	 * SAP编号
	 */
	private String sapNumber;
	/**
	 * 基本单位
	 */
	private String baseUnit;
	/**
	 * 销售价格
	 */
	private BigDecimal salePrice;
	/**
	 * 库存信息
	 */
	private List<WmsMaterialStockDTO> stockDTOS;
	
}
