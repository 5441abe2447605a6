/*
 * Pairs a supplier access management strategy head with its attachment requirement items by
 * extending the head entity. Validating the head also validates each item through @Valid. The
 * group annotation labels the list with a template group code, a name and an i18n key.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商准入管理策略表头
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtStrategyHeadVO extends SupplierAccessMgmtStrategyHead {

	/**
	 * Fixed serialization version; Lombok's all-args constructor takes only the single item list
	 * declared below.
	 */
	private static final long serialVersionUID = 1L;

	/**附件需求清单*/
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "supplierAccessMgmtStrategyItemList" ,
            templateGroupName = "附件需求清单",
            templateGroupI18Key = "i18n_title_attachedDemandList")
	private List<SupplierAccessMgmtStrategyItem> supplierAccessMgmtStrategyItemList;
  
}
