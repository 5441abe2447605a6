/*
 * Extends the project sign-up entity with sign-up rejection records and attachments. Both lists
 * are validated element by element through @Valid.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUpExamine;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TenderProjectSignUpVO extends TenderProjectSignUp {

    /**
     * Plain String with no validation annotation.
     */
    private String busAccount;

    /**
     * 报名驳回记录
     */
    @Valid
    private List<TenderProjectSignUpExamine> tenderProjectSignUpRejectList;
    /**
     * Declared without private, so code in this package can reach it directly as well as through
     * the Lombok accessors.
     */
    @Valid
    List<SaleAttachmentDTO> attachmentList = new ArrayList<>();
}
