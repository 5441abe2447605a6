/*
 * Bundles a sale-side quality check head with its check items and its attachments, and validates
 * each item through @Valid.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: sale_quality_check_head
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleQualityCheckHeadVO extends SaleQualityCheckHead {

    private static final long serialVersionUID = 1L;

    @Valid
    private List<SaleQualityCheckItem> purchaseQualityCheckItemList;

    /**
     * Starts as an empty list for the no-arg constructor. The all-args constructor replaces it
     * with whatever value is passed in, including null.
     */
    private List<SaleAttachmentDTO> saleAttachmentList = new ArrayList<>();

}
