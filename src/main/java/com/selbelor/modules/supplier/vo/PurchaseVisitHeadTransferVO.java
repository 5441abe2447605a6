/*
 * Pairs a visit head with one business transfer history record.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;

import javax.validation.Valid;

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
public class PurchaseVisitHeadTransferVO extends PurchaseVisitHead {
    private static final long serialVersionUID = 1L;
    @Valid
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;
}
