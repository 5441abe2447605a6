package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 京东取消售后单参数（JDInterfaceExtendService.JD_CLOSE_RETURNORDER）
 */
@Data
public class JDCloseReturnOrderDto implements Serializable {

    /**
     * The class declares no fields of its own, only a fixed serial version.
     */
    private static final long serialVersionUID = 1L;
}
