package com.selbelor.modules.extend.api.dto.supplier;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by SupplierMasterDataVO.
 */
@Data
public class SupplierAddressInfo implements Serializable {

    /**
     * Fixed so serialized copies stay readable across builds; change it only to reject older
     * serialized forms.
     */
    private static final long serialVersionUID = 1L;
}
