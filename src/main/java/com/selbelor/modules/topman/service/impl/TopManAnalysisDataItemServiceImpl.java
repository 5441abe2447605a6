package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManAnalysisDataItem;
import com.selbelor.modules.topman.mapper.TopManAnalysisDataItemMapper;
import com.selbelor.modules.topman.service.TopManAnalysisDataItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of the sales analysis rows of a talent, one per period.
 */
@Service
public class TopManAnalysisDataItemServiceImpl extends BaseServiceImpl<TopManAnalysisDataItemMapper, TopManAnalysisDataItem> implements TopManAnalysisDataItemService {

    /**
     * Reads the rows through the mapper's own statement keyed on the head id.
     */
    @Override
    public List<TopManAnalysisDataItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    /**
     * Removes only the rows that belong to this head; the head row itself stays.
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
