/*
 * Seal-list query object whose base section starts as an empty, field-less Base; equality ignores
 * inherited fields.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class ClQuerySealListVO extends ClBaseVO {

    private Base base = new Base();

    @Data
    public static class Base {

    }

}
