/*
 * Carries a company setting (item code, default value and system id) beside BaseDTO's fields.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString(callSuper = true)
public class ElsCompanySetDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String itemCode;
	private String defaultValue;
	private String systemId;

    /**
     * Needed because the three-argument constructor removes Java's implicit no-arg constructor;
     * all fields stay null.
     */
    public ElsCompanySetDTO() {

    }

    public ElsCompanySetDTO(String itemCode, String defaultValue, String systemId) {
        this.itemCode = itemCode;
        this.defaultValue = defaultValue;
        this.systemId = systemId;
    }
}
