/*
 * Extends the purchase spcn entity with its attachment list and its order detail lines, so one
 * object carries the header together with its related rows; Lombok generates the accessors.
 */
package com.selbelor.modules.spcn.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SpcnOrderDetail;

import java.util.List;

import lombok.Data;

@Data
public class PurchaseSpcnVO extends PurchaseSpcn {

    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachmentDTO> attachments;

    private List<SpcnOrderDetail> orderDetailList;

}
