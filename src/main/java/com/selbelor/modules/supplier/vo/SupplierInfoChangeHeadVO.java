/*
 * Adds the change item list to the supplier change head. Lombok generates getters, setters, an
 * empty and an all-fields constructor, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商变更信息头
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierInfoChangeHeadVO extends SupplierInfoChangeHead {

	private static final long serialVersionUID = 1L;

	/**供应商变更信息对比*/
	private List<SupplierInfoChangeItem> supplierInfoChangeItemList;
  
}
