package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManBrandAnalysisItem;

import java.util.List;

/**
 * Service of the brand analysis rows of a talent.
 */
public interface TopManBrandAnalysisItemService extends IService<TopManBrandAnalysisItem> {

    /**
     * The brand analysis rows of the talent head with this id.
     */
    List<TopManBrandAnalysisItem> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
