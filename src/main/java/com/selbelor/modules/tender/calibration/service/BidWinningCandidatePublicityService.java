package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningCandidatePublicity;
import com.selbelor.modules.tender.calibration.vo.BidWinningCandidatePublicityQueryVO;
import java.util.List;

/**
 * Publicity of the bid winning candidates of a subpackage.
 */
public interface BidWinningCandidatePublicityService extends IService<BidWinningCandidatePublicity> {

    /**
     * The candidates come as a list of ids, separate from the publicity record.
     */
    void add(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds);

    void edit(BidWinningCandidatePublicity bidWinningCandidatePublicity, List<String> bidWinningCandidateIds);

    void submit(BidWinningCandidatePublicity bidWinningCandidatePublicity);

    /**
     * Receives the audit outcome by record id, with the process instance id and the bpmn type as
     * plain strings.
     */
    void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType);

    BidWinningCandidatePublicityQueryVO queryInfoById(String id);

    void publish(BidWinningCandidatePublicity bidWinningCandidatePublicity);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Looks up the candidates by subpackage, not by publicity id.
     */
    BidWinningCandidatePublicityQueryVO queryBidWinningCandidate(String subpackageId);
}
