package com.selbelor.modules.performance.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Performance report to publish to the supplier.
 */
@Data
public class PerformanceReportVO implements Serializable {

    /**
     * Fixed while the serialized form of this object stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the report; the only value this object carries.
     */
    private String id;
}
