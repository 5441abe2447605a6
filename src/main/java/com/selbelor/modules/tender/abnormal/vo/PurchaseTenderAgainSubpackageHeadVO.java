/*
 * Extends the subpackage head entity with its item entities and attachment DTOs, so the head and
 * both lists travel as one object; @Valid on each list makes bean validation cascade into every
 * element.
 */
package com.selbelor.modules.tender.abnormal.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageHead;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderAgainSubpackageItem;

import java.util.List;

import javax.validation.Valid;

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
public class PurchaseTenderAgainSubpackageHeadVO extends PurchaseTenderAgainSubpackageHead {

    private static final long serialVersionUID = 1L;

    @Valid
    private List<PurchaseTenderAgainSubpackageItem> purchaseTenderAgainSubpackageItemList;

    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList;

}
