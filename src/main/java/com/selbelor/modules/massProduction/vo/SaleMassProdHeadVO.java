/*
 * Mirrors the purchase head view for the sale side. It extends the sale head with a sale PPAP item
 * list and a sample item list. Both lists cascade validation into their elements and carry group
 * labels. Lombok's all-args constructor covers only these two declared lists.
 */
package com.selbelor.modules.massProduction.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdSampleItem;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.entity.SaleMassProdPpapItem;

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
public class SaleMassProdHeadVO extends SaleMassProdHead {
    private static final long serialVersionUID = 1L;

    /**
     * Element type is the sale PPAP entity, but the group name and i18n key match the purchase
     * view exactly, so validation messages are grouped under the same label on both sides.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "PPAP交付物需求清单", templateGroupI18Key = "i18n_field_WWWWJBSTVVt_20d38f58")
    private List<SaleMassProdPpapItem> massProdPpapItemList;

    /**
     * Sale view reuses the purchase sample item type, so its constraints and group label match the
     * purchase side.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "样品验证信息", templateGroupI18Key = "i18n_purchaseMassProdSampleItemList423")
    private List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList;
}
