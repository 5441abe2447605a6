package com.selbelor.modules.pool.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * An order made in the purchase pool from a request; its number is handed back to the request.
 */
@Data
public class PoolOrderHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String elsAccount;

    /**
     * Drawn from the poolOrder code rule; this is the number handed back to the request.
     */
    private String orderNumber;
}
