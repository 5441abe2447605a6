/*
 * Declares storage for to-do records: the inherited MyBatis-Plus IService operations plus add,
 * edit, delete by string id and batch delete.
 */
package com.selbelor.modules.third.zyoa.api.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.third.zyoa.api.entity.OaTaskDataDto;

import java.util.List;

/**
 * @Description: 待办数据存储
 */
public interface OaTaskDataDtoService extends IService<OaTaskDataDto> {

    public void add(OaTaskDataDto oaTaskDataDto);

    public void edit(OaTaskDataDto oaTaskDataDto);

    public void delete(String id);

    /**
     * Takes a list of string ids to remove in one call.
     */
    public void deleteBatch(List<String> idList);

}
