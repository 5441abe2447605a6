package com.selbelor.modules.demand.service.quantity.compute;

import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 需求计划数量计算
 */
public interface IPurchaseRequestHeadQuantityCompute {
	/**
	 * 按单位换算计算数量
	 * 
	 * @param entity
	 * @param units 物料单位转换列表
	 */
	BigDecimal computeQuantity(PurchaseRequestItem entity, List<PurchaseMaterialUnitDTO> units);

}
