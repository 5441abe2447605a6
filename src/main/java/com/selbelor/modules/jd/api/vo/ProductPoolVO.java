package com.selbelor.modules.jd.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 京东商品池（JDInterfaceExtendService.listProductPool，listProductNo 按商品池取商品编号）
 */
@Data
public class ProductPoolVO implements Serializable {

    /**
     * The class declares no fields of its own, only a fixed serial version.
     */
    private static final long serialVersionUID = 1L;
}
