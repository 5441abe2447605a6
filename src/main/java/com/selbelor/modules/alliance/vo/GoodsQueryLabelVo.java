package com.selbelor.modules.alliance.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * GoodsQueryLabelVo
 */
@Data
public class GoodsQueryLabelVo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String key;

    private List<Pair> items;
    private String value;
//FIELDS
}
