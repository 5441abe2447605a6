package com.selbelor.modules.barcode.vo;

import java.util.List;

import java.io.Serializable;

import lombok.Data;

/**
 * 条码操作记录：扫描或打印的一批条码
 */
@Data
public class BarcodeRecordVO implements Serializable {

    /**
     * A single businessType and operation apply to every barcode in barcodeList.
     */
    private static final long serialVersionUID = 1L;

    /** 条码 */
    private List<String> barcodeList;

    /** 业务类型 */
    private String businessType;

    /** 操作 */
    private String operation;
}
