package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.dto.RedBookTopManInformationDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

/**
 * @Description: 
 */
public interface ElsRedBookTopManInformationService extends IService<RedBookTopManInformation> {

    IPage<RedBookTopManInformation> listRbAll(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto);

    IPage<RedBookTopManInformation> listRbPublic(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto);

    IPage<RedBookTopManInformation> listRbMyTopMan(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto);
}

