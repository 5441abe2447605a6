package com.selbelor.modules.extend.api.dto.category;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by CategoryExtendRpcService.
 */
@Data
public class PurchaseCategoryDivisionDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
