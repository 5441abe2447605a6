/*
 * Carries an organization's code and name through Lombok getters and setters.
 */
package com.selbelor.modules.org.vo;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class PurchaseOrganizationInfoVo {

    private String orgCode;

    private String orgName;

}
