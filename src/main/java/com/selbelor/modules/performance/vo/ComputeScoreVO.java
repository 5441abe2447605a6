/*
 * Mutable holder of five string fields, with Lombok getters and setters, used as score-computation
 * input.
 */
package com.selbelor.modules.performance.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ComputeScoreVO {
    private String normId;
    private String accountGroup;
    private String toElsAccount;
    private String factor;
    private String purchaseGroup;
}
