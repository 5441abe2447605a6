package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.dto.ZhiHuTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.ZhiHuTopManInformation;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * The Zhihu talents of the enterprise talent library: all, the public pool and the user's own.
 */
public interface EnterpriseZhiHuTopManService extends IService<ZhiHuTopManInformation> {

    /**
     * Of all the platforms, only the Zhihu mapper also takes the filter as info, so that badges
     * can narrow the list.
     */
    IPage<ZhiHuTopManInformation> listZhiHuAll(SimplePostRequestParam<ZhiHuTopManDTO> topManDto);

    IPage<ZhiHuTopManInformation> listZhiHuPublic(SimplePostRequestParam<ZhiHuTopManDTO> topManDto);

    IPage<ZhiHuTopManInformation> listZhiHuMyTopMan(SimplePostRequestParam<ZhiHuTopManDTO> topManDto);
}
