/*
 * Extends the visit head entity with its visit item lines and attachment DTOs, so a head and its
 * children are passed as one object.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseVisitHeadVO extends PurchaseVisitHead {

    private static final long serialVersionUID = 1L;

    /**
     * Validation runs only on this item list, which is also labeled with an SrmObjGroupMsg group;
     * the attachment list below carries neither annotation.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "purchaseVisitItemList", templateGroupName = "采购预约拜访行信息", templateGroupI18Key = "i18n_field_nRUZmCcVH_16d11e4f")
    private List<PurchaseVisitItem> purchaseVisitItemList;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

}
