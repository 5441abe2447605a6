/*
 * Maps SupplierAddressInfo with mainId-keyed statements, with lookups and deletes by elsAccount
 * alone or together with toElsAccount, and with a paged query taking a QueryWrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商地址信息
 */
public interface SupplierAddressInfoMapper extends ElsBaseMapper<SupplierAddressInfo> {

	boolean deleteByMainId(String mainId);

    List<SupplierAddressInfo> selectByMainId(String mainId);

    List<SupplierAddressInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    boolean deleteByElsAccount(@Param("elsAccount")String elsAccount);

    boolean deleteByElsAccountAndToELsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    /**
     * The Page gives the current page and size, and ew is the wrapper alias that MyBatis-Plus
     * custom SQL uses.
     */
    IPage<SupplierAddressInfo> selectListPage(Page<SupplierAddressInfo> page, @Param("ew")QueryWrapper<SupplierAddressInfo> ew);
}
