package com.selbelor.modules.extend.api.dto.erp;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by BaseRequestList and QueryInfoResp.
 */
@Data
public class QueryInfo implements Serializable {

    /**
     * No fields declared; the pinned version keeps serialized instances readable after
     * recompiling.
     */
    private static final long serialVersionUID = 1L;
}
