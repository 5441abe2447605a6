package com.selbelor.modules.extend.api.dto.materialExtend;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseMaterialHeadBaseRpcService and SupplierMasterDataApiService.
 */
@Data
public class SupplierMasterFrozenDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
