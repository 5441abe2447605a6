package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseInspectionHeadExtendRpcService and PurchaseInspectionExtendService.
 */
@Data
public class PurchaseInspectionHeadExtendDTO implements Serializable {

    /**
     * No fields declared; the pinned version keeps serialized instances readable after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;
}
