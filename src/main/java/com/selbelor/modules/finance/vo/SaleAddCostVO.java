/*
 * Extends the sale additional-cost header with its cost lines and attachments, so one object
 * carries the whole record; both lists start empty rather than null when the no-argument
 * constructor is used.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleAddCostItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售加项VO
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleAddCostVO extends SaleAddCost {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "附加费用行信息", templateGroupI18Key = "i18n_field_BuujcVH_efaab92f")
    List<SaleAddCostItem> addCostItemList = new ArrayList<>();
    List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();

}
