package com.selbelor.modules.supplier.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Request sent to iPaaS for the enterprise information of a supplier.
 */
@Data
public class IpaasDTO implements Serializable {

    /**
     * Fixed so that adding or removing fields does not change the serialized class version.
     */
    private static final long serialVersionUID = 1L;

    private String companyName;

    private String sourceType;

    private String elsAccount;

    private String isPerson;

    private String phoneNumber;
}
