package com.selbelor.modules.promotional.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * TopManCountDTO
 */
@Data
public class TopManCountDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String strManNum;

    private String coopManNum;

    private String intentManNum;

    private String countYear;

    private String countMonth;
//FIELDS
}
