/*
 * Carries a qualification review together with its purchase attachment DTOs, so both travel as one
 * object. Lombok generates the accessors, both constructors and a toString that includes the
 * parent's fields.
 */
package com.selbelor.modules.inquiry.qualification.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;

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
public class PurchaseQualificationReviewVO extends PurchaseQualificationReview {
    private static final long serialVersionUID = 1L;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
