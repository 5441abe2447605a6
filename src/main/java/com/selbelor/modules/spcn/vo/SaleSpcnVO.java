/*
 * Extends the sale spcn entity with its sale attachments and sale order detail lines, so one
 * object carries the header with its related rows; Lombok generates the accessors.
 */
package com.selbelor.modules.spcn.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;

import java.util.List;

import lombok.Data;

@Data
public class SaleSpcnVO extends SaleSpcn {

    private static final long serialVersionUID = 1L;

    private List<SaleAttachmentDTO> attachments;

    private List<SaleSpcnOrderDetail> orderDetailList;

}
