/*
 * Purchase-side e-signature view object. It extends the PurchaseEsign entity with lists of
 * signers, attachments and returned signed attachments, so one object carries the record and its
 * children.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;

import jakarta.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购电子签章
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEsignVO extends PurchaseEsign {
	
	private static final long serialVersionUID = 1L;
	
	@Valid
	private List<PurchaseEsignSigners> purchaseEsignSignersList;
	@Valid
	private List<PurchaseEsignAttachment> purchaseEsignAttachmentList;
	@Valid
	private List<PurchaseSignReturnAttachment> signRetrunAttachments;
	
}
