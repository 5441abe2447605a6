/*
 * Extends the certificate info entity with its attachment DTOs, so a record and its files travel
 * as one object.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated all-arguments constructor sets only the attachment list, because Lombok leaves out
 * inherited fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseCertificatedInfoVO  extends PurchaseCertificatedInfo {
	
	private static final long serialVersionUID = 1L;
	/**
     *附件
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
