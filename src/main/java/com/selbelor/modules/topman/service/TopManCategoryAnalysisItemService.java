package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManCategoryAnalysisItem;

import java.util.List;

/**
 * Service of the category analysis rows of a talent.
 */
public interface TopManCategoryAnalysisItemService extends IService<TopManCategoryAnalysisItem> {

    /**
     * The category analysis rows of the talent head with this id.
     */
    List<TopManCategoryAnalysisItem> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
