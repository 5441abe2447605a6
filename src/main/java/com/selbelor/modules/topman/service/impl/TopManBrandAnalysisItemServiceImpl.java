package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.topman.mapper.TopManBrandAnalysisItemMapper;
import com.selbelor.modules.topman.service.TopManBrandAnalysisItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of the brand analysis rows of a talent.
 */
@Service
public class TopManBrandAnalysisItemServiceImpl extends BaseServiceImpl<TopManBrandAnalysisItemMapper, TopManBrandAnalysisItem> implements TopManBrandAnalysisItemService {

    /**
     * Reads the rows through the mapper's own statement keyed on the head id.
     */
    @Override
    public List<TopManBrandAnalysisItem> selectByMainId(String mainId) {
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
