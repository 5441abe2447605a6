package com.selbelor.modules.base.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * History record of a purchase e-bidding line.
 */
@Data
public class PurchaseEbiddingItemHisDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
