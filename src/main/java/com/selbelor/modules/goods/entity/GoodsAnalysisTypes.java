package com.selbelor.modules.goods.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The brand and type distributions of the talents of a goods.
 */
@Data
public class GoodsAnalysisTypes implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unset distributions stay null rather than empty, so check before iterating.
     */
    private List<GoodsAnalysisType> brandDistributes;

    private List<GoodsAnalysisType> typeDistributes;
}
