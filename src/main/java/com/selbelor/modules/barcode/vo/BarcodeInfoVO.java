package com.selbelor.modules.barcode.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 条码信息：条码池或条码申请明细中按条码查到的一条
 */
@Data
public class BarcodeInfoVO implements Serializable {

    /**
     * barcodeQuantity is held as text, so callers must parse it before doing arithmetic.
     */
    private static final long serialVersionUID = 1L;

    /** 条码 */
    private String barcode;

    /** 条码类型 */
    private String barcodeType;

    /** 条码状态，条码池中为启用状态（srmEnabledStatus） */
    private String barcodeStatus;

    /** 条码数量 */
    private String barcodeQuantity;
}
