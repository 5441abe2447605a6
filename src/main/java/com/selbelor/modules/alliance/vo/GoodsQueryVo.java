package com.selbelor.modules.alliance.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * GoodsQueryVo
 */
@Data
public class GoodsQueryVo implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<Pair<String,String>> brand;

    private List<GoodsQueryLabelVo> label;
//FIELDS
}
