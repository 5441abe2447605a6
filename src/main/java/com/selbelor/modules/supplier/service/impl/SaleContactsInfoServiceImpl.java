package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SaleContactsInfo;
import com.selbelor.modules.supplier.mapper.SaleContactsInfoMapper;
import com.selbelor.modules.supplier.service.SaleContactsInfoService;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import java.util.List;

/**
 * 供应商联系人信息（供应商方资质单）: lines kept under the supplier master data (head_id) and under a
 * qualification head (qua_head_id).
 */
@Service
public class SaleContactsInfoServiceImpl extends ServiceImpl<SaleContactsInfoMapper, SaleContactsInfo> implements SaleContactsInfoService {

    @Override
    public List<SaleContactsInfo> selectByMainId(String mainId) {
        // A null mainId matches no rows, so the result is an empty list.
        return list(new LambdaQueryWrapper<SaleContactsInfo>().eq(SaleContactsInfo::getHeadId, mainId));
    }

    @Override
    public List<SaleContactsInfo> selectByQuaMainId(String quaMainId) {
        // Reads the copy kept under the qualification head, not the master data lines.
        return list(new LambdaQueryWrapper<SaleContactsInfo>().eq(SaleContactsInfo::getQuaHeadId, quaMainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes only the master data lines. Lines under a qualification head are kept.
        remove(new LambdaQueryWrapper<SaleContactsInfo>().eq(SaleContactsInfo::getHeadId, mainId));
    }

    @Override
    public void deleteByQuaMainId(String quaMainId) {
        // Removes only the qualification-head lines. The master data lines are kept.
        remove(new LambdaQueryWrapper<SaleContactsInfo>().eq(SaleContactsInfo::getQuaHeadId, quaMainId));
    }

    @Override
    public void deleteByIdList(List<String> idList) {
        // A null or empty list skips the call, so no delete statement is issued.
        if (!CollectionUtils.isEmpty(idList)) {
            removeByIds(idList);
        }
    }
}
