package com.selbelor.modules.newbidding.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Hands a tender to another purchase principal.
 */
@Data
public class TransferVO implements Serializable {

    /**
     * The fixed id keeps serialised instances readable after fields change.
     */
    private static final long serialVersionUID = 1L;

    /** Tender head id */
    private String id;

    /** The new purchase principal */
    private String transfer;
}
