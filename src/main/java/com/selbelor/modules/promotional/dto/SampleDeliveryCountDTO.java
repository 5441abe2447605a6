package com.selbelor.modules.promotional.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * SampleDeliveryCountDTO
 */
@Data
public class SampleDeliveryCountDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String allNum;

    private String receivedNum;

    private String shippedNum;

    private String countYear;

    private String countMonth;
//FIELDS
}
