package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManVideoItemMain;

import java.util.List;

/**
 * Service of the video summary rows of a talent, one per period.
 */
public interface TopManVideoItemMainService extends IService<TopManVideoItemMain> {

    /**
     * The video summary rows of the talent head with this id, one per period.
     */
    List<TopManVideoItemMain> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
