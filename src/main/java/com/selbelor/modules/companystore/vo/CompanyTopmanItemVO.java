package com.selbelor.modules.companystore.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * CompanyTopmanItemVO
 */
@Data
public class CompanyTopmanItemVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String topmanId;

    private String goodsNum;

    private BigDecimal salesNum;

    private String liveId;

    private BigDecimal livesNum;

    private String videoId;

    private BigDecimal videosNum;

    private String price;
//FIELDS
}
