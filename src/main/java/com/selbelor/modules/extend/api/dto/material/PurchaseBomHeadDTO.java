package com.selbelor.modules.extend.api.dto.material;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseBomHeadExtendService.
 */
@Data
public class PurchaseBomHeadDTO implements Serializable {

    /**
     * No fields declared; the pinned version keeps serialized instances readable after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;
}
