/*
 * Holds one purchase order permission setting for a business account: category, purchase factory
 * and purchase organization codes with names, plus a status.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

@Data
public class PurchaseOrderPermissionConfigExtendDTO extends BaseDTO {

    private String busAccount;

    private String cateCode;

    private String cateName;

    private String purchaseFactory;

    private String purchaseFactoryName;

    private String purchaseOrg;

    private String purchaseOrgName;

    private String permissionStatus;
}
