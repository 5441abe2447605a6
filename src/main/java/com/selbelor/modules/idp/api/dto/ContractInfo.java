/*
 * Holds contract data as a serializable bean; Lombok @Data generates getters, setters, equals,
 * hashCode and toString over every field.
 */
package com.selbelor.modules.idp.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class ContractInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String contractname;
    /**
     * The if-prefixed flags are plain ints, so an unset flag reads as 0, never null.
     */
    private int ifframe;
    private int ifopen;
    private int ifindeal;
    private int ifimportant;
    private int ifformattext;
    private int ifplan;
    /**
     * Dates are plain strings, so nothing here parses or checks their format.
     */
    private String startdate;
    private String enddate;
    private String currencycode;
    /**
     * Amounts are BigDecimal and stay null until set, unlike the int fields.
     */
    private BigDecimal amount;
    private BigDecimal untaxprice;
    private String amountremark;
    private int copies;
    private String pages;
    private String createdbyno;
    private String content;
    private String bidbond;
    private int ifdraft;
    private int paydirection;
    private int isinternalagent;
    private int ifgeneralrule;
    private String generalrulecode;
    private String tenantid;
    private int haslinkformycompany;
    private String dataSource;
    private String dataSourceId;
    private String billid;
    private int signaturetype;
}
