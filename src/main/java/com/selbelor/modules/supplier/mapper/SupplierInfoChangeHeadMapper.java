package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 主数据工单头信息
 */
public interface SupplierInfoChangeHeadMapper extends ElsBaseMapper<SupplierInfoChangeHead> {

    /**
     * 根据条件分页查询工单信息
     *
     * @param page         分页
     * @param queryWrapper 查询条件
     * @return IPage<SupplierInfoChangeHead>
     */
    IPage<SupplierInfoChangeHead> selectChangInfoAndEnterprisePage(Page<SupplierInfoChangeHead> page, @Param("ew") QueryWrapper<SupplierInfoChangeHead> queryWrapper);
}
