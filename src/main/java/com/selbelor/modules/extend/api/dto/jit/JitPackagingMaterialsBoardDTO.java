/*
 * Plain mutable data holder extending BaseDTO, with every field a String except two BigDecimal
 * amounts; Lombok generates its getters, setters and toString.
 */
package com.selbelor.modules.extend.api.dto.jit;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class JitPackagingMaterialsBoardDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;
    private String porder;
    private String aufnr;
    private String rsnum;
    private String rspos;
    private BigDecimal psmng;
    private String gstrp;
    private String gltrp;
    private String matnr;
    private String werks;
    private String lgort;
    private String meins;
    private BigDecimal bdmng;
    private String arbpl;
    private String mblnr;
    private String status;
    private String message;
    private String linet;
    private String toElsAccount;
    private String supplierName;
    private String matchOrderNumber;
    private String hasSendEmail;
    private String supplierCode;
}
