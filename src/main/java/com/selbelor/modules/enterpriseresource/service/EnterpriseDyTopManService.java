package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseDyTopManResultEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.weboption.RequestOptionVO;
import com.selbelor.modules.industryInfo.api.weboption.TopManOptionsEntity;
import java.util.List;

/**
 * @Description: 
 */
public interface EnterpriseDyTopManService extends IService<DyTopManInformationHead> {

    IPage<EnterpriseDyTopManResultEntity> queryTopManListAll(SimplePostRequestParam<RequestOptionVO> topManDto);

    IPage<EnterpriseDyTopManResultEntity> listDyPublic(SimplePostRequestParam<RequestOptionVO> topManDto);

    IPage<EnterpriseDyTopManResultEntity> queryTopManListMyTopMan(SimplePostRequestParam<RequestOptionVO> topManDto);

    List<TopManOptionsEntity> getOptions(String type, String clearCache);
}

