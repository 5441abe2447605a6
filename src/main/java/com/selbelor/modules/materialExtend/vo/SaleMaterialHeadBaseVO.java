/*
 * Extends the SaleMaterialHeadBase entity with one sale material's related sections so they travel
 * as one object: the knowledge, other and qt entities, the after-sales, channel, classification,
 * delivery, special and supplier VOs, and a list of purchase attachments. Lombok generates
 * getters, setters, a no-arg constructor, an all-args constructor over this class's own fields,
 * and a toString that includes the superclass output.
 */
package com.selbelor.modules.materialExtend.vo;

import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadKnowledge;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadOther;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadQt;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleMaterialHeadBaseVO extends SaleMaterialHeadBase {

    /**
     * Each section field stays null after the no-arg constructor until it is set.
     */
    private SaleMaterialHeadKnowledge knowledge;

    private SaleMaterialHeadOther other;

    private SaleMaterialHeadQt qt;

    private SaleMaterialAfterSalesVO afterSales;

    private SaleMaterialChannelVO channel;

    private SaleMaterialClassificationVO classification;

    private SaleMaterialDeliverInfolVO deliverInfo;

    private SaleMaterialSpecialVO special;

    private SaleMaterialSupplierInfoVO supplierInfo;

    /**
     * No default list is assigned, so a new instance holds null here rather than an empty list.
     */
    private List<SaleMaterialAttachments> purchaseAttachments;

}
