package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by IntegratedDocumentApiServiceImpl.
 */
@Data
public class PurchaseDeliveryNoticeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String noticeNumber;

    private String documentId;
}
