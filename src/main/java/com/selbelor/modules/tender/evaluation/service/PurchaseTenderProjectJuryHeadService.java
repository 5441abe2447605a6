/*
 * Service for expert jury heads. It saves and updates a head together with its member list, member
 * record list and attachment DTOs, deletes singly or in batch, queries by a probe head, publishes,
 * changes, and runs expert extraction with per-record confirm and reject. saveMain, updateMain and
 * saveOrUpdatePublish take the same four arguments, so callers assemble the same bundle for each.
 * Extraction takes condition rows in place of member records and returns a list of member records.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryCondition;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectJuryHeadVO;

import java.util.List;

/**
 * @Description: 评标专家抽取
 */
public interface PurchaseTenderProjectJuryHeadService extends IService<PurchaseTenderProjectJuryHead> {

    /**
     * 保存评标专家信息
     * @param purchaseTenderProjectJuryHead
     * @param purchaseTenderProjectJuryMemberList
     * @param purchaseTenderProjectJuryMemberRecordsList
     */
    void saveMain(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead, List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList, List<PurchaseTenderProjectJuryMemberRecord> purchaseTenderProjectJuryMemberRecordsList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 编辑评标专家信息
     * @param purchaseTenderProjectJuryHead
     * @param purchaseTenderProjectJuryMemberList
     * @param purchaseTenderProjectJuryMemberRecordsList
     */
    void updateMain(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead, List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList, List<PurchaseTenderProjectJuryMemberRecord> purchaseTenderProjectJuryMemberRecordsList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * 根据ID删除评标专家
     * @param id
     */
    void deleteMain(String id);

    /**
     * 根据id批量删除评标专家信息
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * The head acts as a probe, and the answer comes back as a VO rather than the entity.
     */
    PurchaseTenderProjectJuryHeadVO queryByCondition(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead);

    /**
     * 发布邀请函
     * @param juryHead
     */
    void publish(PurchaseTenderProjectJuryHead juryHead);

    /**
     * Same four-argument shape as saveMain and updateMain, joining save-or-update with publish in
     * one call.
     */
    void saveOrUpdatePublish(PurchaseTenderProjectJuryHead head, List<PurchaseTenderProjectJuryMember> bidProjectJuryMemberList, List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordsList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Takes only the head, like publish.
     */
    void change(PurchaseTenderProjectJuryHead juryHead);

    /**
     * Takes one member record, so it acts on one extracted expert per call.
     */
    void extractSpecialistConfirmed(PurchaseTenderProjectJuryMemberRecord juryMemberRecords);

    /**
     * Takes one member record, like the confirm call.
     */
    void extractSpecialistReject(PurchaseTenderProjectJuryMemberRecord juryMemberRecords);

    /**
     * Takes conditions where the save calls take member records, and returns member records.
     */
    List<PurchaseTenderProjectJuryMemberRecord> extractSpecialist(PurchaseTenderProjectJuryHead purchaseTenderProjectJuryHead, List<PurchaseTenderProjectJuryMember> purchaseTenderProjectJuryMemberList, List<PurchaseTenderProjectJuryCondition> purchaseTenderProjectJuryConditionList, List<PurchaseAttachmentDTO> attachmentList);
}
