package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;
import com.selbelor.modules.industryinfo.service.DyTopManInformationHeadService;
import com.selbelor.modules.topman.mapper.DyTopManInformationHeadMapper;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Each method makes one mapper call and returns nothing, so affected-row counts are discarded and
 * a caller cannot tell whether a row existed.
 */
@Service
public class DyTopManInformationHeadServiceImpl extends BaseServiceImpl<DyTopManInformationHeadMapper, DyTopManInformationHead> implements DyTopManInformationHeadService {

    @Override
    public void saveDyTopManInformationHead(DyTopManInformationHead dyTopManInformationHead) {
        baseMapper.insert(dyTopManInformationHead);
    }

    @Override
    public void updateDyTopManInformationHead(DyTopManInformationHead dyTopManInformationHead) {
        baseMapper.updateById(dyTopManInformationHead);
    }

    @Override
    public void delDyTopManInformationHead(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchDyTopManInformationHead(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
