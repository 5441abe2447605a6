package com.selbelor.modules.qualification.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.qualification.entity.PurchaseSalesman;
import com.selbelor.modules.qualification.mapper.PurchaseSalesmanMapper;
import com.selbelor.modules.qualification.service.PurchaseSalesmanService;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * 采购商资质业务员信息: lines of a qualification head (head id) and their copies kept on the
 * supplier master data (master id).
 */
@Service
public class PurchaseSalesmanServiceImpl extends ServiceImpl<PurchaseSalesmanMapper, PurchaseSalesman> implements PurchaseSalesmanService {

    /**
     * Matches headId: the lines of one qualification head.
     */
    @Override
    public List<PurchaseSalesman> selectByMainId(String headerId) {
        return list(new LambdaQueryWrapper<PurchaseSalesman>().eq(PurchaseSalesman::getHeadId, headerId));
    }

    /**
     * Matches masterId, so this returns the copies on supplier master data, not a head's lines.
     */
    @Override
    public List<PurchaseSalesman> selectByMasterId(String headerId) {
        return list(new LambdaQueryWrapper<PurchaseSalesman>().eq(PurchaseSalesman::getMasterId, headerId));
    }

    /**
     * Only lines with this headId are removed; master-data copies stay.
     */
    @Override
    public void deleteByMainId(String mainId) {
        remove(new LambdaQueryWrapper<PurchaseSalesman>().eq(PurchaseSalesman::getHeadId, mainId));
    }
}
