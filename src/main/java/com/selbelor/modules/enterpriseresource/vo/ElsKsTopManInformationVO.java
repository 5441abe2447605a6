package com.selbelor.modules.enterpriseresource.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * ElsKsTopManInformationVO
 */
@Data
public class ElsKsTopManInformationVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String screenItem;
//FIELDS
}
