/*
 * Request body for saving a site inspection: an id and two visit-status strings alongside the
 * inspection rows, into which @Valid cascades bean validation so each row's own constraints are
 * checked.
 */
package com.selbelor.modules.supplier.dto;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SupplierAccessMgmtInspectionSave {

    private static final long serialVersionUID = 1L;

    private String id;

    private String siteVisitStatus;

    private String siteVisitStatus1;

    /**现场考察明细表*/
    @Valid
    private List<SupplierAccessMgmtInspectionDTO> supplierAccessMgmtInspectionList;

}
