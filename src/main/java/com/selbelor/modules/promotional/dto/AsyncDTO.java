package com.selbelor.modules.promotional.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * AsyncDTO
 */
@Data
public class AsyncDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String startTime;

    private String endTime;

    private String countDTOS;
//FIELDS
}
