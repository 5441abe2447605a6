package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.DyProductCategory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 抖店商品类目
 */
public interface DyProductCategoryMapper extends ElsBaseMapper<DyProductCategory> {

    /**
     * 账号的抖店商品所在的一级类目ID
     */
    List<String> getElsFirstCategory(@Param("elsAccount") String elsAccount);
}
