/*
 * Extends the purchase head with its PPAP and sample item lists for validation as one object.
 * @Valid cascades constraint checks into each element, and the group annotation tags each list
 * with a display group name and i18n key. toString includes the parent's fields.
 */
package com.selbelor.modules.massProduction.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdHead;
import com.selbelor.modules.massProduction.entity.PurchaseMassProdPpapItem;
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
public class PurchaseMassProdHeadVO extends PurchaseMassProdHead {
    private static final long serialVersionUID = 1L;

    /**
     * The group label reads as a PPAP deliverables list, and its i18n key is identical to the one
     * on the sale-side PPAP list, so changing it affects both views.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "PPAP交付物需求清单", templateGroupI18Key = "i18n_field_WWWWJBSTVVt_20d38f58")
    private List<PurchaseMassProdPpapItem> massProdPpapItemList;

    /**
     * Same cascade as above; the i18n key is shared with the sale-side VO, so renaming it affects
     * both.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "样品验证信息", templateGroupI18Key = "i18n_purchaseMassProdSampleItemList423")
    private List<PurchaseMassProdSampleItem> purchaseMassProdSampleItemList;

}
