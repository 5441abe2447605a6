/*
 * Extends the visit head entity with its item lines and attachments; the all-args constructor
 * takes only these two lists.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleVisitHeadVO extends SaleVisitHead {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupCode = "saleVisitItemList", templateGroupName = "销售预约拜访行信息", templateGroupI18Key = "i18n_field_XlUZmCcVH_d6b3d67")
    private List<SaleVisitItem> purchaseVisitItemList;

    /**
     * Attachments travel as DTOs, while items are entities.
     */
    private List<SaleAttachmentDTO> saleAttachmentList;
}
