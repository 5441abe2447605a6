/*
 * Carries one permission rule as strings: sub-account, user, business type, field, value and
 * operation. Lombok supplies accessors, equals/hashCode and chainable setters.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PermissionDataDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String subAccount;

    private String userId;

    private String businessType;

    private String permissionField;

    private String permissionValue;

    private String operation;


}
