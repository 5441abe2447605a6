/*
 * Pairs a supplier qualification file record with its expiry status.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import lombok.Data;

/**
 * The expiry status is mapped through the expireStatus dictionary code.
 */
@Data
public class SupplierFileDTO extends SupplierQualificationFile {

    /**
     * 到期状态
     */
    @Dict(dicCode = "expireStatus")
    private String expireStatus;


}
