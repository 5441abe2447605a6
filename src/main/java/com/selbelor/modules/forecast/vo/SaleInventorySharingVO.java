/*
 * Holds header template and supplier fields together with the shared-inventory rows.
 * inventoryToReplenish copies its fields onto a new sale head and turns each row of
 * inventorySharingList into one item. The first row also supplies the company.
 */
package com.selbelor.modules.forecast.vo;

import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.forecast.entity.PurchaseInventorySharing;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 库存共享表头
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleInventorySharingVO {
	
	private static final long serialVersionUID = 1L;
    
	/**模板名称*/
	@SrmLength(max = 100)
	private String templateName;
	/**模板编号*/
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板版本号*/
	private Integer templateVersion;
	/**模板归属账号*/
	private String templateAccount;
	/**供应商名称*/
	private String supplierName;
	
	/**库存共享行表信息*/
	private List<PurchaseInventorySharing> inventorySharingList;
	
}
