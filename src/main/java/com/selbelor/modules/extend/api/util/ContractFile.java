package com.selbelor.modules.extend.api.util;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by IdpContractDto.
 */
@Data
public class ContractFile implements Serializable {

    /**
     * Fixed version id; changing it breaks reading earlier serialized copies.
     */
    private static final long serialVersionUID = 1L;
}
