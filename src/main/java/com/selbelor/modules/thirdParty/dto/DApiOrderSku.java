/*
 * Serializable data holder for one order SKU line, with no logic of its own; it only carries the
 * field values below.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding a
 * field also changes equality.
 */
@Data
public class DApiOrderSku implements Serializable {

    private Long orderskuid;
    private Long orderid;
    private String productname;
    private String orderskuno;
    private String materno;
    private BigDecimal price;
    private String productskucode;
    private String lbbm;
    private String salestaxno;
    private BigDecimal salestaxrate;
    private String baseunitno;
    private BigDecimal quantity;
    private String displayskuoptions;
    private String baseunitname;
    private String requestno;
    private Long productskuid;
    private String productpicturl;
    private Long productid;

}
