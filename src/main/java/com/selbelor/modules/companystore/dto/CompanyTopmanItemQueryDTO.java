package com.selbelor.modules.companystore.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CompanyTopmanItemQueryDTO
 */
@Data
public class CompanyTopmanItemQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String topmanTimeSelect;

    private String topmanContentType;

    private String startTime;

    private String endTime;

    private String topmanFansNum;

    private String topmanGoodsWom;

    private String topmanPhoneNumber;
//FIELDS
}
