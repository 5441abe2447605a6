/*
 * Adds a PPAP item list and a sample item list to the purchase head, so one object carries head
 * fields plus both child lists. Lombok's all-args constructor takes only these two lists, not
 * inherited fields.
 */
package com.selbelor.modules.massProduction.vo;

import com.selbelor.modules.massProduction.entity.PurMassProdPpapItemVo;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;

import javax.validation.Valid;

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
public class PurchaseMassProdHeadAudiVO extends PurchaseMassProdHead {
    private static final long serialVersionUID = 1L;

    /**
     * Element type is the PPAP item VO, not the entity, and no group message annotation is
     * attached, unlike the other head views.
     */
    @Valid
    private List<PurMassProdPpapItemVo> massProdPpapItemList;

    @Valid
    private List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList;
}
