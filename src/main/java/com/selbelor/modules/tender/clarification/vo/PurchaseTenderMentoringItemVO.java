/*
 * Adds an attachment list to the mentoring-item entity, and bean validation cascades into each
 * attachment.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PurchaseTenderMentoringItemVO extends PurchaseTenderMentoringItem {

    /**附件信息*/
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();


}
