package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManLiveItemList;

import java.util.List;

/**
 * Service of the lives of a talent.
 */
public interface TopManLiveItemListService extends IService<TopManLiveItemList> {

    /**
     * The live rows of the talent head with this id.
     */
    List<TopManLiveItemList> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
