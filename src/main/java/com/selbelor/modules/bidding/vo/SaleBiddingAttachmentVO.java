/*
 * Pairs a title with a list of purchase attachment DTOs, adding both to BaseEntity's inherited
 * fields.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.List;

import lombok.Data;

@Data
public class SaleBiddingAttachmentVO extends BaseEntity {

    private String title;

    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList;

}
