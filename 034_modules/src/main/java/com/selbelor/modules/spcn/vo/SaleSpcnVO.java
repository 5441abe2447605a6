/*
 * Adds attachment and order-detail lists to the sale SPCN entity, matching the purchase view
 * object but with sale-side types.
 */
package com.selbelor.modules.spcn.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;
import lombok.Data;

import java.util.List;

/**
 * @Description: 销售SPCN
 */
@Data
public class SaleSpcnVO extends SaleSpcn {
    /**
     * Fixed serialization version for this subclass's added fields.
     */
    private static final long serialVersionUID=1L;

	/**附件*/
    private List<SaleAttachmentDTO> attachments;
	
	/**订单明细*/
	private List<SaleSpcnOrderDetail> orderDetailList;
}
