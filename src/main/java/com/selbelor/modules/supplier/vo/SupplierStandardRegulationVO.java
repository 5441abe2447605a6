/*
 * Extends the standard regulation entity with its selection options and attachments. Marking the
 * option list @Valid makes bean validation cascade into each selection, and @SrmObjGroupMsg
 * attaches a template group code, name and i18n key to that list.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulation;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SupplierStandardRegulationVO extends SupplierStandardRegulation {

    private static final long serialVersionUID = 1L;

    /**
     * 条例选项
     */
    @Setter
    @Getter
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierStandardRegulationSelectionList", templateGroupName = "条例选项", templateGroupI18Key = "i18n_title_regulationOptions")
    private List<SupplierStandardRegulationSelection> supplierStandardRegulationSelectionList;

    /**
     * 附件
     */
    @Setter
    @Getter
    private List<PurchaseAttachmentDTO> attachmentList;


}
