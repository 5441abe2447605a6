/*
 * Adds attachment and order-detail lists to the purchase SPCN entity so one object carries a
 * record with its related rows.
 */
package com.selbelor.modules.spcn.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;
import lombok.Data;

import java.util.List;

/**
 * @Description: 采购SPCN
 */
@Data
public class PurchaseSpcnVO extends PurchaseSpcn {
    /**
     * Fixed serialization version for this subclass's added fields.
     */
    private static final long serialVersionUID=1L;

	/**附件*/
    private List<PurchaseAttachmentDTO> attachments;
	
	/**订单明细*/
	private List<SpcnOrderDetail> orderDetailList;
}
