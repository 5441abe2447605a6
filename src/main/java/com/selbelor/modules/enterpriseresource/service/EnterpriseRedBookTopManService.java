package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.dto.RedBookTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * The RedBook talents of the enterprise talent library: all, the public pool and the user's own.
 */
public interface EnterpriseRedBookTopManService extends IService<RedBookTopManInformation> {
    /**
     * All three lists share one query: the task type in the filter, not the method called, selects
     * all, public or own talents.
     */
    IPage<RedBookTopManInformation> listRbAll(SimplePostRequestParam<RedBookTopManDTO> topManDto);

    IPage<RedBookTopManInformation> listRbPublic(SimplePostRequestParam<RedBookTopManDTO> topManDto);

    IPage<RedBookTopManInformation> listRbMyTopMan(SimplePostRequestParam<RedBookTopManDTO> topManDto);
}
