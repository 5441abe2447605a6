/*
 * Serializable value pairing a type string with a BigDecimal goodsWom amount; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.companystore.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CompanyTabCountVO
 */
@Data
public class CompanyTabCountVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String type;

    private BigDecimal goodsWom;
}
