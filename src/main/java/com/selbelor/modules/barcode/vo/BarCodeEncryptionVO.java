package com.selbelor.modules.barcode.vo;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import java.io.Serializable;

import lombok.Data;

/**
 * 条码加密结果
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BarCodeEncryptionVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 原条码 */
    private String barCode;

    /** 加密后的条码 */
    private String cipherBarCode;
}
