package com.selbelor.modules.base.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 京东下单参数（JDInterfaceExtendService.submitOrder）
 */
@Data
public class JDOrderDTO implements Serializable {

    /**
     * Declares no fields of its own.
     */
    private static final long serialVersionUID = 1L;
}
