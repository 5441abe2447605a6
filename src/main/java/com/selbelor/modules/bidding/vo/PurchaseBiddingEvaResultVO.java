/*
 * Holds a list of bidding regulation views alongside the common base-entity fields.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseBiddingEvaResultVO extends BaseEntity {

    private static final long serialVersionUID = 1L;
    /**
     * With the no-argument constructor it starts empty, so it can be iterated without a null check
     * unless replaced.
     */
    private List<BiddingRegulationVO> biddingRegulationList = new ArrayList<>();

}
