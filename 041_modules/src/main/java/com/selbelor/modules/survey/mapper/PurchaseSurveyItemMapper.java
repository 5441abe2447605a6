/*
 * MyBatis mapper for survey item rows. Beyond the inherited base operations, it deletes and lists
 * items by a parent id and runs a paged query filtered by a query wrapper.
 */
package com.selbelor.modules.survey.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseSurveyItemMapper extends ElsBaseMapper<PurchaseSurveyItem> {

    boolean deleteByMainId(String mainId);

    List<PurchaseSurveyItem> selectByMainId(String mainId);

    /**
     * "ew" is the parameter name MyBatis-Plus uses for a wrapper in custom SQL, so the query's
     * conditions are read under that name.
     */
    IPage<PurchaseSurveyItem> pageList(Page<PurchaseSurveyItem> page,
                               @Param("ew") QueryWrapper<PurchaseSurveyItem> queryWrapper);
}
