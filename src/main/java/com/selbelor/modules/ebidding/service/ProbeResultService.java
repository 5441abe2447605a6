package com.selbelor.modules.ebidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.entity.ProbeResult;

import java.util.List;

/**
 * Records of the collusion probes run on the suppliers of an enquiry, bidding, e-bidding or tender.
 */
public interface ProbeResultService extends IService<ProbeResult> {

    /**
     * Single-record create, update and removal of probe records.
     */
    void add(ProbeResult probeResult);

    void edit(ProbeResult probeResult);

    void delete(String id);

    /**
     * Removes every record whose id is in the list.
     */
    void deleteBatch(List<String> idList);

    /**
     * The text kept as the result of a probe: one line per relation found.
     */
    String processProbeResult(List<SupplierRelationFindResultVO> resultList);
}
