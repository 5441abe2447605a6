package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.DyElsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryInfo.api.weboption.RequestOptionVO;
import com.selbelor.modules.industryInfo.api.weboption.TopManOptionsEntity;
import java.util.List;

/**
 * @Description: Els达人信息维护
 */
public interface ElsDyTopManInformationService extends IService<DyTopManInformationHead> {

    IPage<DyElsTopManResultEntity> queryTopManListAll(SimplePostRequestParam<RequestOptionVO> topManDto);

    IPage<DyElsTopManResultEntity> listDyPublic(SimplePostRequestParam<RequestOptionVO> topManDto);

    IPage<DyElsTopManResultEntity> queryTopManListMyTopMan(SimplePostRequestParam<RequestOptionVO> topManDto);

    List<TopManOptionsEntity> getOptions(String type,String clearCache);
}

