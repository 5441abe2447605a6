/*
 * Extends the purchase-side clarification entity with a list of attachment DTOs, so one object
 * carries the record and its files.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseClarificationInfoVO extends PurchaseClarificationInfo {

    private static final long serialVersionUID = 1L;

    /**
     * Lombok's all-args constructor takes only this list; inherited fields are set through
     * setters.
     */
    private List<PurchaseAttachmentDTO> attachments;
}
