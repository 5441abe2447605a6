package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.TopManInformationDto;
import com.selbelor.modules.industryinfo.entity.TopManBean;

/**
 * The talent information library (mcn_topMan_information).
 */
public interface TopManService extends IService<TopManBean> {

    /**
     * One page of talents: the platform and screen items of the filter, the keyword on the talent
     * name, and the sort columns of the request.
     */
    IPage<TopManBean> queryTopManList(SimplePostRequestParam<TopManInformationDto> requestParam) throws IllegalAccessException;
}
