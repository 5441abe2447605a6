package com.selbelor.modules.supplier.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * One enterprise found by the enterprise name search.
 */
@Data
public class SearchEnterpriseVO implements Serializable {

    /**
     * A fixed id keeps serialized instances readable across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String templateName;

    private String templateVersion;

    private String templateNumber;
}
