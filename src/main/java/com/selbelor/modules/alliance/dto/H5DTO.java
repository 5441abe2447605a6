package com.selbelor.modules.alliance.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * H5DTO
 */
@Data
public class H5DTO implements Serializable {

    private static final long serialVersionUID = 1L;
//FIELDS
}
