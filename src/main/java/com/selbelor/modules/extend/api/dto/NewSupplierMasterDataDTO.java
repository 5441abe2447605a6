package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by NewSupplierMasterDataRpcService.
 */
@Data
public class NewSupplierMasterDataDTO implements Serializable {

    /**
     * No fields declared; the pinned version keeps serialized instances readable after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;
}
