/*
 * Carries one supplier status change: the supplier master data inherited from SupplierMasterDataVO
 * plus the change's item rows, attachments and audit records as lists, and its change number,
 * supplier id and supplier type. Lombok generates accessors, both constructors and a toString
 * including parent fields.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
* @desc   供应商状态变更
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierStatusChangeHeadVO extends SupplierMasterDataVO {
/**
 * Pins the serialization version id, so Java serialization does not derive one from the class
 * structure.
 */
private static final long serialVersionUID = 1L;
	
	/**资料变更信息子表数据*/
	private List<SupplierStatusChangeItem> supplierStatusChangeItemList;

	/**供应商变更管理资料附件*/
	private List<JSONObject> supplierStatusChangeAttachmentList;

	/**供应商状态变更审核信息 */
	private List<JSONObject> checkList;
	
	/**变更编号 */
	private java.lang.String changeNumber;
	
	/**供应商 */
	private java.lang.String supplierId;

	/**
	 * 供应商类型 (copied onto the change head)
	 */
	private java.lang.String supplierPropertiesOne;
}
