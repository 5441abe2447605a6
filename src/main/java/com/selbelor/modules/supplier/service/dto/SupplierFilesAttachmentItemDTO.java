package com.selbelor.modules.supplier.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by SupplierFilesAttachmentItemRpcService.
 */
@Data
public class SupplierFilesAttachmentItemDTO implements Serializable {

    /**
     * Fixed serial version. Change it only when the serialized form is meant to become
     * incompatible.
     */
    private static final long serialVersionUID = 1L;
}
