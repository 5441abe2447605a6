/*
 * Carries one purchase material record as a single transfer object, grouping its head data with
 * its item lines and stock entries, with Lombok generating chaining accessors and field-based
 * equality.
 */
package com.selbelor.modules.extend.api.material.dto;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * equals/hashCode ignore BaseDTO fields; setters chain.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialDTO extends BaseDTO {
	/**
	 * Fixed version number that Java serialization checks to match stored forms of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**头表信息*/
	private PurchaseMaterialHeadDTO purchaseMaterialHeadDTO;

	/**物料行*/
	private List<PurchaseMaterialItemDTO> purchaseMaterialItemList;

	/**库存信息*/
	private List<PurchaseMaterialStockDTO> PurchaseMaterialStockList;

}
