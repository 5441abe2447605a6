/*
 * Holds a general attachment list and a bid-evaluation attachment list, each starting as an empty
 * ArrayList so the no-arg constructor yields non-null lists.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BiddingFileVO implements Serializable{
    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<PurchaseAttachmentDTO>();

    private List<PurchaseAttachmentDTO> purchaseAttachmentBidEvaList = new ArrayList<PurchaseAttachmentDTO>();

}
