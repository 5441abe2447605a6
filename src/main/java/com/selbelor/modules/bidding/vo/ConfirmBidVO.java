/*
 * Request payload that pairs a bidding document id with the suppliers to confirm; validation
 * cascades from the supplier list into each BiddingSupplierVO and on into its item and
 * evaluation-result lists.
 */
package com.selbelor.modules.bidding.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.io.Serializable;
import java.util.ArrayList;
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
public class ConfirmBidVO implements Serializable {

    /**
     * Required because this class implements Serializable directly.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "招标单id")
    private String id;

    /**
     * Starts as an empty list when built by the no-arg constructor, so a request without suppliers
     * iterates as none rather than hitting null.
     */
    @Schema(description = "供应商列表")
    @Valid
    private List<BiddingSupplierVO> biddingSupplierList = new ArrayList<>();

}
