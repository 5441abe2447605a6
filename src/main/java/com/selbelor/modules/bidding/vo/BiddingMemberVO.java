/*
 * Serializable holder that pairs one id with the specialist rows under it. Lombok supplies the
 * accessors and constructors.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;

import javax.validation.Valid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * An id paired with the specialist list that belongs to it.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BiddingMemberVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;

    @Valid
    private List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = new ArrayList<PurchaseBiddingSpecialist>();

}
