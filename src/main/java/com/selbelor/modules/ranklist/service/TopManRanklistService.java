package com.selbelor.modules.ranklist.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.common.spider.entity.TopManStarsListTabEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.ranklist.dto.ExistDateDTO;
import com.selbelor.modules.ranklist.dto.TopManRanklistDTO;
import com.selbelor.modules.ranklist.entity.TopManRanklist;
import com.selbelor.modules.ranklist.vo.TopManRanklistVO;

import java.util.List;

public interface TopManRanklistService extends IService<TopManRanklist> {
    /**
     * Options are narrowed by a type and three further level arguments.
     */
    List<TopManOptionsEntity> getOptions(String type, String first, String second, String third);

    IPage<TopManRanklistVO> queryPageList(SimplePostRequestParam<TopManRanklistDTO> requestParam);

    TopManStarsListTabEntity listTab();

    List<ExistDateDTO> queryExistDate(String type);

    /**
     * The key names the cache entry to clear.
     */
    void cleanCache(String key);

    void addCategory();
}
