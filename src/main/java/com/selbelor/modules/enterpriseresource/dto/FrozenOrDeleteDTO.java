package com.selbelor.modules.enterpriseresource.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * FrozenOrDeleteDTO
 */
@Data
public class FrozenOrDeleteDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String remark;

    private String id;

    private String type;
//FIELDS
}
