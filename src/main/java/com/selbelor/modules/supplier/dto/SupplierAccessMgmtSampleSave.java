/*
 * Request body for saving sample-testing data: a record id, its sample-testing status and a list
 * of sample-check rows, where @Valid makes bean validation check each row's own constraints.
 */
package com.selbelor.modules.supplier.dto;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtSampleSave {
    private static final long serialVersionUID = 1L;

    /**id*/
    private java.lang.String id;

    /**样品检测状态*/
    private java.lang.String samplesTestingStatus;

    /**样品检测单据新增编辑区*/
    @Valid
    private List<SupplierAccessMgmtSamplecheckDTO> supplierAccessMgmtSamplecheckList;

}
