package com.selbelor.modules.goods.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One row of a distribution of the talents of a goods: a brand (name, Douyin brand id) or a type
 * (id, name), with its talent count.
 */
@Data
public class GoodsAnalysisType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The talent count is text as received. Convert it before summing or sorting, since String
     * comparison puts "10" before "9".
     */
    private String bloggerCount;

    private String brandName;

    private String douyinBrandId;

    private String typeId;

    private String typeName;
}
