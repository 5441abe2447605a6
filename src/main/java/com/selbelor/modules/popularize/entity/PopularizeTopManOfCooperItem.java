/*
 * Adds video and live quoted prices to the talent item; Lombok generates accessors, and equality
 * compares only these two fields.
 */
package com.selbelor.modules.popularize.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class PopularizeTopManOfCooperItem extends PopularizeTopmanItem {

    //视频报价
    private BigDecimal quotedPriceOfVideo;

    //直播报价
    private BigDecimal quotedPriceOfLive;

}
