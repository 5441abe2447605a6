package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseDyTopManResultEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.util.List;

/**
 * The Douyin talents of the enterprise talent library: all, the public pool and the user's own, and the screen
 * options of the list.
 */
public interface EnterpriseDyTopManService extends IService<DyTopManInformationHead> {

    /**
     * This declares IllegalAccessException, as the own-talent list does, so callers must catch it
     * or pass it on; the public list declares none.
     */
    IPage<EnterpriseDyTopManResultEntity> queryTopManListAll(SimplePostRequestParam<RequestOptionVO> topManDto) throws IllegalAccessException;

    IPage<EnterpriseDyTopManResultEntity> listDyPublic(SimplePostRequestParam<RequestOptionVO> topManDto);

    IPage<EnterpriseDyTopManResultEntity> queryTopManListMyTopMan(SimplePostRequestParam<RequestOptionVO> topManDto) throws IllegalAccessException;

    /**
     * type and clearCache are both Strings, so the implementation alone decides which values it
     * accepts.
     */
    List<TopManOptionsEntity> getOptions(String type, String clearCache);
}
