package com.selbelor.modules.companystore.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CompanyGoodsItemQueryDTO
 */
@Data
public class CompanyGoodsItemQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String goodsId;

    private String topmanTimeSelect;

    private String startTime;

    private String endTime;
//FIELDS
}
