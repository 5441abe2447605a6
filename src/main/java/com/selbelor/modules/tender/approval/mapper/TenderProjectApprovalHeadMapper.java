/*
 * MyBatis-Plus mapper for approval heads that inherits base CRUD and adds queryTabsCount over an
 * account and a query wrapper; the wrapper is bound as "ew", the parameter name MyBatis-Plus uses
 * for wrapper conditions in mapper SQL.
 */
package com.selbelor.modules.tender.approval.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购审批单-招采项目
 */
public interface TenderProjectApprovalHeadMapper extends ElsBaseMapper<TenderProjectApprovalHead> {
    List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount,
            @Param("ew") QueryWrapper<TenderProjectApprovalHead> queryWrapper);
}
