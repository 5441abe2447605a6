/*
 * Extends the purchase-side sign task entity with the lists that travel with it: the actors for
 * each party, the purchase attachments and the files the supplier sends back. Both actor lists use
 * the purchase actor type.
 */
package com.selbelor.modules.electronsign.fadada.vo;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes only the four lists, in declaration order. Inherited fields are
 * set through setters, and toString includes them through callSuper.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class FadadaSignTaskPurchaseVO extends FadadaSignTaskPurchase {

    private static final long serialVersionUID = 1L;
    /**法大大合同参与人-采方*/
	private List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList;
	/**法大大合同参与人-供方*/
	private List<FadadaTaskActorPurchase> fadadaTaskActorSaleList;
	/**法大大合同附件-采方*/
	private List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList;
	/**法大大合同附件-供方的回传文件*/
	private List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList;

}
