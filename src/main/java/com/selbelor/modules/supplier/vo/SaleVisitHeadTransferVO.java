/*
 * Pairs a SaleVisitHead with a single business transfer history record, so both can be bound and
 * validated as one object.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.supplier.entity.SaleVisitHead;

import javax.validation.Valid;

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
public class SaleVisitHeadTransferVO extends SaleVisitHead {
    private static final long serialVersionUID = 1L;
    /**
     * Validation descends into the history DTO; a null value is skipped.
     */
    @Valid
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;
}
