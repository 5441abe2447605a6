package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInformItem;
import java.util.List;

/**
 * Supplier lines of a not-winning notice.
 */
public interface BidWinningAffirmNoInformItemService extends IService<BidWinningAffirmNoInformItem> {

    /**
     * Lines are read and removed by the id of their notice, which is the main record.
     */
    List<BidWinningAffirmNoInformItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
