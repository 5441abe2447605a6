/*
 * Lists what a bidding display can show (rank, price or name) as string codes with descriptions,
 * exposed by Lombok getters.
 */
package com.selbelor.modules.ebidding.enumerate;

import lombok.Getter;

@Getter
public enum EbiddingShowEnum {

    RANK("0", "排名"),
    PRICE("1", "价格"),
    NAME("2", "名称");

    private final String value;

    private final String desc;


    EbiddingShowEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

}
