/*
 * Carries a sale reconciliation-letter header, inherited from the entity, with its item rows and
 * attachments. Lombok generates the accessors and a toString that includes the inherited fields.
 */
package com.selbelor.modules.letter.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 销售经常往来函询证单VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleCurrentReconciliationLetterVO extends SaleCurrentReconciliationLetter {

	private static final long serialVersionUID = 1L;

    /**销售经常往来函询证单项目*/
    private List<SaleCurrentReconciliationLetterItem> reconciliationLetterItemList;
    /**附件*/
    private List<SaleAttachmentDTO> attachments;

    public SaleCurrentReconciliationLetterVO(){

    }

    /**
     * Fills only the two lists, storing the given references; every inherited header field stays
     * at its default.
     */
    public SaleCurrentReconciliationLetterVO(List<SaleCurrentReconciliationLetterItem> reconciliationLetterItemList, List<SaleAttachmentDTO> attachments) {
        this.reconciliationLetterItemList = reconciliationLetterItemList;
        this.attachments = attachments;
    }
}
