/*
 * Implements the category-analysis service as a pass-through. Select and delete by parent id go
 * directly to the mapper, and BaseServiceImpl supplies the remaining CRUD.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.industryinfo.mapper.TopManCategoryAnalysisItemMapper;
import com.selbelor.modules.industryinfo.service.TopManCategoryAnalysisItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring bean behind TopManCategoryAnalysisItemService.
 */
@Service
public class TopManCategoryAnalysisItemServiceImpl extends BaseServiceImpl<TopManCategoryAnalysisItemMapper, TopManCategoryAnalysisItem>
        implements TopManCategoryAnalysisItemService {

    @Override
    public List<TopManCategoryAnalysisItem> selectByMainId(String mainId) {
        // The mapper's result is returned unchanged, with no filtering here.
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Nothing is returned, so the number of removed rows is not reported.
        this.baseMapper.deleteByMainId(mainId);
    }
}
