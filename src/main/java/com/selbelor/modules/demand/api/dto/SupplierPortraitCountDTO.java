/*
 * Groups three PortraitCountDTO counters for a supplier portrait, one each for enquiry, e-bidding
 * and bidding, in a serializable bean with chained setters.
 */
package com.selbelor.modules.demand.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 供应商画像的询价+竞价+招标的计数
 * 
 *
 */
@Data
@Accessors(chain = true)
public class SupplierPortraitCountDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private PortraitCountDTO enquiry;

	private PortraitCountDTO ebidding;

	private PortraitCountDTO bidding;
}
