package com.selbelor.modules.promotional.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * OrgCountDTO
 */
@Data
public class OrgCountDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String strOrgNum;

    private String coopOrgNum;

    private String intentOrgNum;

    private String countYear;

    private String countMonth;
//FIELDS
}
