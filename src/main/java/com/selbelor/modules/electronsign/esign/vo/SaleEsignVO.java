/*
 * Carries a sales e-sign record with its files and the attachments returned after signing,
 * extending SaleEsign so the base fields travel alongside both lists. Neither list carries @Valid,
 * so validating this object does not reach their elements.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.modules.electronsign.esign.entity.SaleEsign;
import com.selbelor.modules.electronsign.esign.entity.SaleEsignAttachment;
import com.selbelor.modules.electronsign.esign.entity.SaleSignReturnAttachment;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售信息电子签
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleEsignVO extends SaleEsign {
	
	/**
	 * Fixed serialization version for the inherited Serializable contract.
	 */
	private static final long serialVersionUID = 1L;

	/**销售信息电子签文件*/
	private List<SaleEsignAttachment> saleEsignAttachmentList;
	/**返回的附件*/
	private List<SaleSignReturnAttachment> signRetrunAttachments;

}
