package com.selbelor.modules.enterpriseresource.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * TopManDouYinIdVO
 */
@Data
public class TopManDouYinIdVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String userInfo;
//FIELDS
}
