/*
 * Pairs a qualification-type head for supplier access and management with its qualification items,
 * extending the head entity. @Valid cascades Bean Validation into each item. The group annotation
 * tags the list with a template group code, a display name and an i18n key.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商准入、管理资质信息资质类型表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtQuareviewHeadVO extends SupplierAccessMgmtQuareviewHead {

	/**
	 * Explicit version so serialized instances stay compatible when this class is recompiled;
	 * changing it breaks reading older ones.
	 */
	private static final long serialVersionUID = 1L;
	
	/**资质信息资质类型子表*/
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "supplierAccessMgmtQuareviewItemList" ,
            templateGroupName = "资质信息",
            templateGroupI18Key = "i18n_field_JRVH_42532c12")
	private List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList;
  
}
