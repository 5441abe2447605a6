package com.selbelor.modules.companystore.query;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CompanyGoodsHeadQueryParam
 */
@Data
public class CompanyGoodsHeadQueryParam implements Serializable {

    private static final long serialVersionUID = 1L;
//FIELDS
}
