/*
 * Holds five string fields as a serializable value object; Lombok supplies accessors, equality and
 * one constructor taking them in declared order.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DINGGInitializeAccountVo implements Serializable {

    /**
     * Keeps serialized forms compatible across builds of this class.
     */
    private static final long serialVersionUID = 1L;
    private String type;
    private String number;
    private String subAccount;
    private String supplierName;
    private String purchaseAccount;
}
