package com.selbelor.modules.ranklist.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.ranklist.dto.WorksRanklistDTO;
import com.selbelor.modules.ranklist.entity.WorksRanklist;
import com.selbelor.modules.ranklist.vo.WorksRanklistVO;

import java.util.List;

public interface WorksRanklistService extends IService<WorksRanklist> {
    /**
     * Takes one level argument fewer than the top-man variant.
     */
    List<TopManOptionsEntity> getOptions(String type, String first, String second);

    IPage<WorksRanklistVO> queryPageList(SimplePostRequestParam<WorksRanklistDTO> requestParam);
}
