package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 发票OCR识别数据
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("invoice_ocr_data")
public class InvoiceOcrData extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * equals and hashCode cover only the fields declared here, so rows with identical OCR data
     * compare equal whatever their inherited BaseEntity fields hold.
     */
    private String invoiceCode;

    private String invoiceNumber;

    private String invoiceType;

    private String invoiceClass;

    private String invoiceKind;

    /**
     * This Date is mutable, and the generated getter and setter pass the same instance, not a
     * copy.
     */
    private java.util.Date invoiceDate;

    private String verifyCode;

    private String purchaserTaxpayerNumber;

    private String vatInvoicePayerName;

    private String vatInvoiceSellerName;

    private String checkStatu;

    private String checkMsg;

    private String checkData;

    private String invalidMark;

    private String ocrResult;

    private String data;

    private String fileId;

    private String fileName;

    private String filePath;

    private String fileSize;

    private String fileType;

    private String uploadElsAccount;

    private String uploadSubAccount;

    private String fbk1;

    private String fbk2;

}
