/*
 * Extends the evaluation clarification head entity with its child lists (clarification items,
 * clarification records, recommended suppliers and attachments), so a head can be saved or
 * returned together with its children, and @Valid makes bean validation cascade into every
 * element.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;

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
public class PurchaseTenderEvaClarificationHeadVO extends PurchaseTenderEvaClarificationHead {

   	private static final long serialVersionUID = 1L;

    /**评标议题-子表信息*/
    @Valid
    private List<PurchaseTenderEvaClarificationItemVO> purchaseTenderEvaClarificationItemList;

    /**评标澄清记录-子表信息*/
    @Valid
    private List<PurchaseTenderEvaClarificationRecord> purchaseTenderEvaClarificationRecordList;

    /**推荐供应商-子表信息*/
    @Valid
    private List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList;

    /**
     * It has no access modifier, so it is package-private, yet Lombok still generates public
     * getters and setters; unlike the three lists above, which stay null until set, it starts
     * empty.
     */
    @Valid
    List<PurchaseAttachmentDTO> attachmentList = new ArrayList<>();

}
