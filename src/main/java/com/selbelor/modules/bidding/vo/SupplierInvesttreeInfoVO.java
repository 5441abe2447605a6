/*
 * Plain Lombok data holder for a company record with getters, setters and both constructors;
 * children is held as a raw string.
 */
package com.selbelor.modules.bidding.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SupplierInvesttreeInfoVO {

    private String regStatus;

    private String creditCode;

    private String children;

    private String name;

}
