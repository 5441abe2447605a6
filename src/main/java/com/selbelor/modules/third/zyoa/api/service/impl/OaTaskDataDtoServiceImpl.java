/*
 * Implements to-do record storage by handing each operation straight to the Redis-cached mapper
 * through the inherited baseMapper; only edit checks the result.
 */
package com.selbelor.modules.third.zyoa.api.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.third.zyoa.api.entity.OaTaskDataDto;
import com.selbelor.modules.third.zyoa.api.mapper.OaTaskDataDtoMapper;
import com.selbelor.modules.third.zyoa.api.service.OaTaskDataDtoService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 待办数据存储
 */
@Service
public class OaTaskDataDtoServiceImpl extends ServiceImpl<OaTaskDataDtoMapper, OaTaskDataDto> implements OaTaskDataDtoService {

    /**
     * * 新增数据
     */
    @Override
    public void add(OaTaskDataDto oaTaskDataDto) {
        baseMapper.insert(oaTaskDataDto);
    }

    /**
     * * 更新数据
     */
    @Override
    public void edit(OaTaskDataDto oaTaskDataDto) {
        int count = baseMapper.updateById(oaTaskDataDto);
        // updateById returns the number of rows it changed, and zero means no row has that id, so
        // Assert throws IllegalArgumentException with the translated ask-to-refresh message
        // instead of succeeding silently.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除数据
     */
    @Override
    public void delete(String id) {
        // Unlike edit, this ignores the deleted row count, so deleting an id that is not stored
        // does nothing and raises no error.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除数据
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
