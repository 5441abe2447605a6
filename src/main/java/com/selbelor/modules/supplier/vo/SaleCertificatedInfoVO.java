/*
 * Extends the certificate entity with its attachment list; toString also prints the parent's
 * fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleCertificatedInfo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleCertificatedInfoVO extends SaleCertificatedInfo {

    private static final long serialVersionUID = 1L;

    /**
     * The Lombok all-args constructor takes only this list, so inherited fields must be set
     * through setters.
     */
    private List<SaleAttachmentDTO> saleAttachmentList;

}
