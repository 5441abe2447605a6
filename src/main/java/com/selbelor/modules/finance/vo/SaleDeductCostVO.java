/*
 * Carries a sales deduction record plus its deduction lines and attachments, with Lombok
 * generating accessors, both constructors and a toString that includes the inherited fields.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售扣项VO
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleDeductCostVO extends SaleDeductCost {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "扣款行信息", templateGroupI18Key = "i18n_field_VVcVH_9d3c0edf")
    private List<SaleDeductCostItem> deductCostItemList = new ArrayList<>();
    /**
     * Initialized empty, so callers can iterate without a null check when the request omits
     * attachments.
     */
    private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();
}
