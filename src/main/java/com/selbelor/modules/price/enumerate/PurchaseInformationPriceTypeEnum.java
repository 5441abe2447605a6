/*
 * Lists the two price types, material and material group, each with a stored code and a label.
 */
package com.selbelor.modules.price.enumerate;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum PurchaseInformationPriceTypeEnum {

    MATERIAL("1", "物料"),
    MATERIAL_GROUP("2", "物料组");

    private final String value;

    private final String desc;
}
