/*
 * Sale-side e-signature view object. It extends the SaleEsign entity with its attachment list and
 * its returned signed attachments, and Lombok supplies accessors, both constructors and a toString
 * that includes the parent's fields.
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
 * @Description: 销售电子签章
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleEsignVO extends SaleEsign {

	private static final long serialVersionUID = 1L;
	
	private List<SaleEsignAttachment> saleEsignAttachmentList;
	
	private List<SaleSignReturnAttachment> signRetrunAttachments;
	
}
