package com.selbelor.modules.alliance.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * GoodsLabelVo
 */
@Data
public class GoodsLabelVo implements Serializable {

    private static final long serialVersionUID = 1L;
    private String groups;

    private String items;
//FIELDS
}
