package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.ElsKsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManParamEntity;
import com.selbelor.modules.enterpriseresource.vo.ElsKsTopManInformationVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * @Description: 
 */
public interface ElsKsTopManInformationService extends IService<ElsTopManParamEntity> {

    IPage<ElsKsTopManResultEntity> listKsAll(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto);

    IPage<ElsKsTopManResultEntity> listKsPublic(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto);

    IPage<ElsKsTopManResultEntity> listKsMyTopMan(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto);
}

