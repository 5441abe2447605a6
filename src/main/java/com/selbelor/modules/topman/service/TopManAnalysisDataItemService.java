package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManAnalysisDataItem;

import java.util.List;

/**
 * Service of the sales analysis rows of a talent, one per period.
 */
public interface TopManAnalysisDataItemService extends IService<TopManAnalysisDataItem> {

    /**
     * The sales analysis rows of the talent head with this id, one per period.
     */
    List<TopManAnalysisDataItem> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
