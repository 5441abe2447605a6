package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManLiveItemMain;

import java.util.List;

/**
 * Service of the live summary rows of a talent, one per period.
 */
public interface TopManLiveItemMainService extends IService<TopManLiveItemMain> {

    /**
     * The live summary rows of the talent head with this id, one per period.
     */
    List<TopManLiveItemMain> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
