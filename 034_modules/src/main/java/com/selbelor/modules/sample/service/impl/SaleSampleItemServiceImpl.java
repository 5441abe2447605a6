/*
 * Gives read access to sale sample item rows. Each query hands its argument unchanged to
 * SaleSampleItemMapper and adds no logic of its own.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.sample.entity.SaleSampleItem;
import com.selbelor.modules.sample.mapper.SaleSampleItemMapper;
import com.selbelor.modules.sample.service.SaleSampleItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售-样品信息从表明细
 */
@Service
public class SaleSampleItemServiceImpl extends BaseServiceImpl<SaleSampleItemMapper, SaleSampleItem> implements SaleSampleItemService {
    @Resource
    private SaleSampleItemMapper saleSampleItemMapper;

    @Override
    public List<SaleSampleItem> selectByMainId(String mainId) {
        return saleSampleItemMapper.selectByMainId(mainId);
    }

    @Override
    public List<SaleSampleItem> selectByHeadId(String relationId) {
        return saleSampleItemMapper.selectByHeadId(relationId);
    }
}
