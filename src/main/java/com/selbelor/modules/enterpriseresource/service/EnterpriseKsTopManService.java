package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseKsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.vo.EnterpriseKsTopManVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * The Kuaishou talents of the enterprise talent library: all, the public pool and the user's own.
 */
public interface EnterpriseKsTopManService {
    /**
     * Each method fixes its own list type, so unlike the other platforms a task type in the filter
     * does not choose the list.
     */
    IPage<EnterpriseKsTopManResultEntity> listKsAll(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto);

    IPage<EnterpriseKsTopManResultEntity> listKsPublic(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto);

    IPage<EnterpriseKsTopManResultEntity> listKsMyTopMan(SimplePostRequestParam<EnterpriseKsTopManVO> topManDto);
}
