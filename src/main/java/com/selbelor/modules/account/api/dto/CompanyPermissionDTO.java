/*
 * Describes a company permission entry with its name, i18n key, icon, status and flags.
 * Lombok-generated setters return this, so values can be set in one chained expression.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CompanyPermissionDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String permissionId;

    private String name;

    private String nameI18nKey;

    /**
     * The boxed Double, like the Integer fields below, stays null when never set rather than
     * defaulting to zero.
     */
    private Double sortNo;

    private String icon;

    private String iconColor;

    private Integer keepAlive;

    private Integer ruleFlag;

    private String status;

    private Integer internalOrExternal;

    private String helpDesc;

}
