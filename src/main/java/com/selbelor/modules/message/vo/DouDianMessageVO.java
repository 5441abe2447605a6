package com.selbelor.modules.message.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * DouDianMessageVO
 */
@Data
public class DouDianMessageVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String tag;
//FIELDS
}
