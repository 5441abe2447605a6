/*
 * Extends the sale-side sign task entity with the supplier's actors, its attachments and the files
 * it sends back, so one object carries a task and its child rows.
 */
package com.selbelor.modules.electronsign.fadada.vo;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes only these three lists, in declaration order, so reordering the
 * fields changes its signature.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class FadadaSignTaskSaleVO extends FadadaSignTaskSale {

    private static final long serialVersionUID = 1L;

	/**法大大合同参与人-供方*/
	private List<FadadaTaskActorSale> fadadaTaskActorSaleList;
	/**法大大合同附件-供方*/
	private List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList;
	/**法大大合同附件-供方的回传文件*/
	private List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList;

}
