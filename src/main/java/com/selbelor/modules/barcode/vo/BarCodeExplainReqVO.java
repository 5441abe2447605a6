package com.selbelor.modules.barcode.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 条码解析请求
 */
@Data
public class BarCodeExplainReqVO implements Serializable {

    /**
     * Both ints are primitive, so a missing value arrives as 0: only restore the barcode, and
     * record no scan.
     */
    private static final long serialVersionUID = 1L;

    /** 条码内容 */
    private String barCodeContent;

    /** 解析策略：0只还原原始条码，2按规则解析，其余按条码池解析 */
    private int explainStrategy;

    /** 是否记录扫描操作：0否，1是 */
    private int saveOperaRecord;
}
