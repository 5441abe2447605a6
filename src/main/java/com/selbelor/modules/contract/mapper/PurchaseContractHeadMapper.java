/*
 * MyBatis mapper for purchase contract heads that adds a paged query driven by a caller's wrapper
 * and an unfiltered report query.
 */
package com.selbelor.modules.contract.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.vo.PurchaseContractHeadReportVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/** 
 * <p> 闯关-采购合同主体信息表 Mapper 接口 </p>
 *
 */

public interface PurchaseContractHeadMapper extends ElsBaseMapper<PurchaseContractHead> {


    /**
     * The wrapper is bound as "ew", the name MyBatis-Plus wrapper SQL expects, and the Page
     * argument carries the page request and result.
     */
    IPage<PurchaseContractHead> getListAllPurchaseContractHeadIPage(Page<PurchaseContractHead> page, @Param("ew") QueryWrapper<PurchaseContractHead> queryWrapper);

    /**
     * Takes no parameters, so any filtering must be fixed in its SQL.
     */
    List<PurchaseContractHeadReportVO> getAllPurchaseContractHead();
}
