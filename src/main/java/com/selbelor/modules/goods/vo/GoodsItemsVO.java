package com.selbelor.modules.goods.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * An option of the goods search filters as the spider gives it (KeyInt, Number, Text, Value,
 * Value2), with its child options and the component that shows it (RCascader or RSelect).
 */
@Data
public class GoodsItemsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String keyInt;

    private String number;

    private String text;

    private String value;

    private String value2;

    /**
     * The component name is held as a string, for example "RCascader" or "RSelect".
     */
    private String componentType;

    /**
     * Child options are of the same type and may nest further.
     */
    private List<GoodsItemsVO> children;
}
