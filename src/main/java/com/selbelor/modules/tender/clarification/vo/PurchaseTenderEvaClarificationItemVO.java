/*
 * Extends the evaluation clarification item entity with a list of attachments belonging to that
 * item.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationItem;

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
public class PurchaseTenderEvaClarificationItemVO extends PurchaseTenderEvaClarificationItem {

   	private static final long serialVersionUID = 1L;

   /**
    * It has no modifier, so it is package-private, but Lombok still generates public accessors; it
    * starts empty, so callers need no null check.
    */
   List<PurchaseAttachmentDTO> attachmentList = new ArrayList<>();

}
