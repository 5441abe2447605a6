package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManVideoItemList;

import java.util.List;

/**
 * Service of the videos of a talent.
 */
public interface TopManVideoItemListService extends IService<TopManVideoItemList> {

    /**
     * The video rows of the talent head with this id.
     */
    List<TopManVideoItemList> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
