/*
 * Bundles a supplier access application head with its access lines and purchase attachments by
 * extending the head entity. Lombok adds accessors, a no-argument constructor, a constructor
 * taking only the two lists declared here, and a toString that also prints the inherited head
 * fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierAccessItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商准入申请头表
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessHeadVO extends SupplierAccessHead {

	private static final long serialVersionUID = 1L;

	/**准入行信息*/
	@Valid
	@SrmObjGroupMsg(templateGroupCode = "supplierAccessItemList" ,
            templateGroupName = "准入行信息",
            templateGroupI18Key = "i18n_title_admissionInformation")
	private List<SupplierAccessItem> supplierAccessItemList;

	/** 采购附件 */
	private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
