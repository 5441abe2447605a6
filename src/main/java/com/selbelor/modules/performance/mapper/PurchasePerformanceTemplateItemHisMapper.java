package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemHis;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 评分模板调整子表
 */
public interface PurchasePerformanceTemplateItemHisMapper extends ElsBaseMapper<PurchasePerformanceTemplateItemHis> {

    /**
     * 通过主表ID删除子表数据
     *
     * @param id 主表ID
     * @return boolean
     */
    public boolean deleteByMainId(@Param("id") String id);


    /**
     * 通过主表ID查询子表数据
     *
     * @param id 主表ID
     * @return List<PurchasePerformanceTemplateItemHis>
     */
    public List<PurchasePerformanceTemplateItemHis> selectByMainId(@Param("id") String id);

}
