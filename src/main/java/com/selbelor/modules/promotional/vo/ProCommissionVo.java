package com.selbelor.modules.promotional.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * ProCommissionVo
 */
@Data
public class ProCommissionVo implements Serializable {

    private static final long serialVersionUID = 1L;
//FIELDS
}
