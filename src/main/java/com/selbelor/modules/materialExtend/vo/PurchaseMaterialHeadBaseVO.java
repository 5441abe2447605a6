/*
 * Extends the PurchaseMaterialHeadBase entity with one object per attribute group plus an
 * attachment list, so a whole material header travels as a single object, mixing VO-typed groups
 * with entity-typed ones such as knowledge, other and qt.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseMaterialHeadBaseVO extends PurchaseMaterialHeadBase {

    private PurchaseMaterialHeadKnowledge knowledge;

    private PurchaseMaterialSupplierInfoVO supplierInfo;

    private PurchaseMaterialAfterSalesVO afterSales;

    private PurchaseMaterialChannelVO channel;

    private PurchaseMaterialClassificationVO classification;

    private PurchaseMaterialDeliverInfolVO deliverInfo;

    private PurchaseMaterialSpecialVO special;

    private PurchaseMaterialHeadOther other;

    private PurchaseMaterialHeadQt qt;

    private List<PurchaseMaterialAttachments> purchaseAttachments;
}
