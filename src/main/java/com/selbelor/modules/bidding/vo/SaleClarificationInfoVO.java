/*
 * Extends the sale-side clarification entity with attachments. It mirrors the purchase-side VO but
 * uses SaleAttachmentDTO elements.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class SaleClarificationInfoVO extends SaleClarificationInfo {

    private static final long serialVersionUID = 1L;

    /**
     * The no-args constructor leaves this null until it is set.
     */
    private List<SaleAttachmentDTO> attachments;
}
