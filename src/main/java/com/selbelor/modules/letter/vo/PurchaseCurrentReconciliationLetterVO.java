/*
 * Carries a purchase reconciliation-letter header, inherited from the entity, together with its
 * item rows, attachments and a list of header ids. Lombok generates the accessors and a toString
 * that includes the inherited fields.
 */
package com.selbelor.modules.letter.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Description: 采购经常往来函询证单VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseCurrentReconciliationLetterVO extends PurchaseCurrentReconciliationLetter {

	private static final long serialVersionUID = 1L;

    /**采购经常往来函询证单项目*/
    private List<PurchaseCurrentReconciliationLetterItem> reconciliationLetterItemList;
    /**附件*/
    private List<PurchaseAttachmentDTO> attachments;
    /**采购经常往来函询证单主表id*/
    private List<String> ids;

    public PurchaseCurrentReconciliationLetterVO(){

    }

    /**
     * Sets only the three extra lists, storing the given references as they are; every inherited
     * header field keeps its default value.
     */
    public PurchaseCurrentReconciliationLetterVO(List<PurchaseCurrentReconciliationLetterItem> reconciliationLetterItemList, List<PurchaseAttachmentDTO> attachments, List<String> ids) {
        this.reconciliationLetterItemList = reconciliationLetterItemList;
        this.attachments = attachments;
        this.ids = ids;
    }
}
