package com.selbelor.modules.material.vo;

import lombok.Data;

/**
 * Plain result holder. Nothing here sets its fields, so each may be null.
 */
@Data
public class ReturnCustomerBaseVO implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String elsAccount;

    private String businessType;

    private String message;
}
