/*
 * Adds a list of attachment records to the PurchaseMaterialHeadExtend entity, with Lombok @Data
 * generating its accessors.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadExtend;

import lombok.Data;

import java.util.List;

@Data
public class PurchaseMaterialHeadExtendVO extends PurchaseMaterialHeadExtend {

    private List<PurchaseAttachment> purchaseAttachments;
}
