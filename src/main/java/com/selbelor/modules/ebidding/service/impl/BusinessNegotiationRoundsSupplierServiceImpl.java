/*
 * Implements the round-supplier service by passing the two lookups straight to its mapper and
 * building a status-filtered delete with a MyBatis-Plus lambda query.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.enumerate.BusinessNegotiationRoundsSupplierStatusEnum;
import com.selbelor.modules.ebidding.mapper.BusinessNegotiationRoundsSupplierMapper;
import com.selbelor.modules.ebidding.service.BusinessNegotiationRoundsSupplierService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class BusinessNegotiationRoundsSupplierServiceImpl extends BaseServiceImpl<BusinessNegotiationRoundsSupplierMapper, BusinessNegotiationRoundsSupplier> implements BusinessNegotiationRoundsSupplierService {

    @Override
    public List<BusinessNegotiationRoundsSupplier> selectByMainId(String mainId){
        return this.baseMapper.selectByMainId(mainId);
    }

    /**
     * Although the argument is named mainId, it is forwarded as the round id to the mapper's round
     * lookup.
     */
    @Override
    public List<BusinessNegotiationRoundsSupplier> selectByRoundsId(String mainId) {
        return this.baseMapper.selectByRoundsId(mainId);
    }

    @Override
    public void delNewByHeadId(String headId) {
        // The two eq conditions are joined with AND, so only rows of this header whose status
        // equals the NEW value are removed, and rows already in later states stay. A null headId
        // compares against null in SQL and so matches no rows.
        LambdaQueryWrapper<BusinessNegotiationRoundsSupplier> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(BusinessNegotiationRoundsSupplier::getHeadId, headId);
        queryWrapper.eq(BusinessNegotiationRoundsSupplier::getStatus, BusinessNegotiationRoundsSupplierStatusEnum.NEW.getValue());

        this.baseMapper.delete(queryWrapper);
    }
}
