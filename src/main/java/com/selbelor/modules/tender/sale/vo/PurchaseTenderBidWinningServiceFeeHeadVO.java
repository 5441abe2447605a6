/*
 * Extends the service-fee head entity with a list of item VOs, so one object carries a head
 * together with its items; Lombok generates the accessors, both constructors and a toString that
 * includes the parent's fields.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.tender.sale.entity.PurchaseTenderBidWinningServiceFeeHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 中标通知服务费信息
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseTenderBidWinningServiceFeeHeadVO extends PurchaseTenderBidWinningServiceFeeHead {

    private static final long serialVersionUID = 1L;

    /**
     * This list has no initializer, so it is null after the no-args constructor and callers must
     * check before iterating.
     */
    private List<PurchaseTenderBidWinningServiceFeeItemVO> purchaseTenderBidWinningServiceFeeItemList;
}
