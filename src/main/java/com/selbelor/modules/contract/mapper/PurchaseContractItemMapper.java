/*
 * MyBatis mapper for purchase contract items that adds delete and select by main id plus a paged
 * item query filtered by a caller's wrapper.
 */
package com.selbelor.modules.contract.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import org.apache.ibatis.annotations.Param;

import java.util.List;


/** 
 * <p> 闯关-采购合同扩展内容表 Mapper 接口 </p>
 *
 */

public interface PurchaseContractItemMapper extends ElsBaseMapper<PurchaseContractItem> {

    boolean deleteByMainId(String billCode);

    List<PurchaseContractItem> selectByMainId(String headId);

    /**
     * Constants.WRAPPER binds the wrapper under the name MyBatis-Plus SQL fragments expect; the
     * Page argument carries the page request and result.
     */
    IPage<PurchaseContractItem> selectContractItemLeftHead(Page<PurchaseContractItem> page, @Param(Constants.WRAPPER) Wrapper<PurchaseContractItem> queryWrapper);
}
