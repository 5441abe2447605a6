/*
 * Carries a jury head entity with its child lists as one object: members, review-plan conditions,
 * member records and attachments. Validation cascades only into the member and condition lists.
 * The no-argument constructor leaves the attachment list empty rather than null.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryCondition;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 专家信息主表VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectJuryHeadVO extends PurchaseTenderProjectJuryHead {

    /**
     * Pinned to 1 so the serialized form does not rely on a computed version, which would change
     * whenever fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子表专家信息
     */
    @Valid
    private List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList;

    /**
     * 评审计划信息
     */
    @Valid
    private List<PurchaseTenderProjectJuryCondition> juryConditionList;

    /**
     * 专家信息
     */
    private List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList;

    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();


}
