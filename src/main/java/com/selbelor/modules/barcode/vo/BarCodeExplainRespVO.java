package com.selbelor.modules.barcode.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 条码解析结果：原始条码及解析出的属性
 */
@Data
@NoArgsConstructor
public class BarCodeExplainRespVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 原始条码 */
    private String originalBarcode;

    /** 解析出的属性 */
    private List<BarCodeExplainItemVO> itemList = new ArrayList<>();

    /**
     * itemList keeps its field initializer here, so it is an empty list rather than null.
     */
    public BarCodeExplainRespVO(String originalBarcode) {
        this.originalBarcode = originalBarcode;
    }

    /**
     * The given list is stored as passed, so later changes to it show in this response.
     */
    public BarCodeExplainRespVO(String originalBarcode, List<BarCodeExplainItemVO> itemList) {
        this.originalBarcode = originalBarcode;
        this.itemList = itemList;
    }
}
