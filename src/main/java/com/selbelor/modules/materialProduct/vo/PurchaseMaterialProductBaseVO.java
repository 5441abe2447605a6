/*
 * Bundles a material product's inherited base fields with three head extension records and its
 * attachment list into one object, so they can be carried together.
 */
package com.selbelor.modules.materialProduct.vo;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.materialProduct.entity.PurchaseMaterialHeadExtKnowledge;
import com.selbelor.modules.materialProduct.entity.PurchaseMaterialHeadExtOther;
import com.selbelor.modules.materialProduct.entity.PurchaseMaterialHeadExtQt;
import com.selbelor.modules.materialProduct.entity.PurchaseMaterialProductBase;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString for the four fields declared here.
 */
@Data
public class PurchaseMaterialProductBaseVO extends PurchaseMaterialProductBase {

    private PurchaseMaterialHeadExtKnowledge knowledge;

    private PurchaseMaterialHeadExtOther other;

    private PurchaseMaterialHeadExtQt qt;

    private List<PurchaseAttachment> purchaseAttachments;
}
