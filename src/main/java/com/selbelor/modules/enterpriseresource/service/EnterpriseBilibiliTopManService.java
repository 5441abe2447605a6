package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.dto.BilibiliTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.BilibiliTopManInformation;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * The Bilibili talents of the enterprise talent library: all, the public pool and the user's own.
 */
public interface EnterpriseBilibiliTopManService extends IService<BilibiliTopManInformation> {
    /**
     * All three lists run the same query: the task type in the filter, not the method called,
     * decides whether all, public or own talents are shown.
     */
    IPage<BilibiliTopManInformation> listBilibiliAll(SimplePostRequestParam<BilibiliTopManDTO> topManDto);

    IPage<BilibiliTopManInformation> listBilibiliPublic(SimplePostRequestParam<BilibiliTopManDTO> topManDto);

    IPage<BilibiliTopManInformation> listBilibiliMyTopMan(SimplePostRequestParam<BilibiliTopManDTO> topManDto);
}
