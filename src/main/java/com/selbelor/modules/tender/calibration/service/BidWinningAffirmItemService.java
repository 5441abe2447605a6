/*
 * Declares access to bid winning confirmation item rows by their head id, on top of IService CRUD.
 */
package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import java.util.List;

public interface BidWinningAffirmItemService extends IService<BidWinningAffirmItem> {

    List<BidWinningAffirmItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * Narrows deleteByMainId to the items in one status.
     */
    void deleteByMainIdAndStatus(String mainId,String status);

    void updateStatus(String bidWinningId, String bidWinningStatus, String status);
}
