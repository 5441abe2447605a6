package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.topman.mapper.TopManCategoryAnalysisItemMapper;
import com.selbelor.modules.topman.service.TopManCategoryAnalysisItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of the category analysis rows of a talent.
 */
@Service
public class TopManCategoryAnalysisItemServiceImpl extends BaseServiceImpl<TopManCategoryAnalysisItemMapper, TopManCategoryAnalysisItem> implements TopManCategoryAnalysisItemService {

    /**
     * Reads the rows through the mapper's own statement keyed on the head id.
     */
    @Override
    public List<TopManCategoryAnalysisItem> selectByMainId(String mainId) {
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
