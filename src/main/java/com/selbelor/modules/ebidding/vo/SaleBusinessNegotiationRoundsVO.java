/*
 * Extends a sale negotiation round with the item lines belonging to that round.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationRounds;

import java.util.List;

import lombok.Data;

@Data
public class SaleBusinessNegotiationRoundsVO extends SaleBusinessNegotiationRounds {

    List<SaleBusinessNegotiationItem> itemList;
}
