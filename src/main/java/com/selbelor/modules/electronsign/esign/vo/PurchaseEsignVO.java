/*
 * Carries a purchase-order e-sign record together with its signers, its files and the attachments
 * returned after signing, as one object. Because it extends PurchaseEsign, the base record's
 * fields travel beside the three lists. @Valid on each list makes bean validation cascade into
 * every element whenever this object is validated.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.PurchaseEsign;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignSigners;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购订单电子签
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEsignVO extends PurchaseEsign {
	
	/**
	 * Fixed serialization version; changing it makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**采购订单电子签签署人*/
	@Valid
	private List<PurchaseEsignSigners> purchaseEsignSignersList;
	/**采购订单电子签文件*/
	@Valid
	private List<PurchaseEsignAttachment> purchaseEsignAttachmentList;
	/**返回的附件*/
	@Valid
	private List<PurchaseSignReturnAttachment> signRetrunAttachments;

}
