package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManInfoEntity;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManParamEntity;

/**
 * @Description: 
 */
public interface ElsTopManInformationService extends IService<ElsTopManParamEntity> {

    IPage<ElsTopManInfoEntity> listTopManInfo(Integer pageNo, Integer pageSize, String keyWord);
}

