package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsVideoItem;

import java.util.List;

/**
 * 视频表
 */
public interface GoodsVideoItemService extends IService<GoodsVideoItem> {

    /**
     * 通过主表id查询视频列表
     *
     * @param mainId goods head id
     * @return 视频列表
     */
    List<GoodsVideoItem> selectByMainId(String mainId);

    /**
     * 获取视频列表
     *
     * @param mainId goods head id
     * @param queryDTO 查询对象
     * @return 视频列表
     */
    List<GoodsVideoItem> videoList(String mainId, GoodsItemQueryDTO queryDTO);

}
