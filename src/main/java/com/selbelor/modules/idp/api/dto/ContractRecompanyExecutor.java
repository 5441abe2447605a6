package com.selbelor.modules.idp.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by IdpContractDto.
 */
@Data
public class ContractRecompanyExecutor implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after fields change.
     */
    private static final long serialVersionUID = 1L;
}
