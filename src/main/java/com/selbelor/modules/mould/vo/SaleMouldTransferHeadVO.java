/*
 * Bundles a sale mould transfer head with its sale line items in one object, and @Valid makes
 * validation descend into each item.
 */
package com.selbelor.modules.mould.vo;

import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.entity.SaleMouldTransferItem;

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
public class SaleMouldTransferHeadVO extends SaleMouldTransferHead {

    private static final long serialVersionUID = 1L;

    /**
     * The list keeps the purchase-side field name, so payloads for this VO carry items under
     * purchaseMouldTransferItemList.
     */
    @Valid
	private List<SaleMouldTransferItem> purchaseMouldTransferItemList;
	
}
