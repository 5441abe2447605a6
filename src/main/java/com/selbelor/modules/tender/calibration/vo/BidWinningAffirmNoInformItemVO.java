/*
 * Item view for the no-inform case: the item entity plus attachments, with equals and hashCode
 * comparing only the attachment list.
 */
package com.selbelor.modules.tender.calibration.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BidWinningAffirmNoInformItemVO extends BidWinningAffirmNoInformItem {

    private List<PurchaseAttachmentDTO> purchaseAttachmentDemandDTOList = new ArrayList<>();

}
