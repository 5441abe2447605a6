package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanItem;
import com.selbelor.modules.companystore.mapper.CompanyStoreTopmanItemMapper;
import com.selbelor.modules.companystore.service.CompanyStoreTopmanItemService;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: figures of a store talent record per query period, as the goods talent figures
 */
@Service
public class CompanyStoreTopmanItemServiceImpl extends BaseServiceImpl<CompanyStoreTopmanItemMapper, CompanyStoreTopmanItem> implements CompanyStoreTopmanItemService {

    @Override
    public List<CompanyStoreTopmanItem> queryList(CompanyTopmanItemQueryDTO queryDTO) {
        // A blank period falls back to "1".
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)) {
            timeSelect = "1";
        }
        LambdaQueryWrapper<CompanyStoreTopmanItem> queryWrapper = new QueryWrapper<CompanyStoreTopmanItem>().lambda();
        queryWrapper.eq(CompanyStoreTopmanItem::getQueryDay, timeSelect);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public CompanyStoreTopmanItem queryTopmanItem(String recordId, String queryDay) {
        LambdaQueryWrapper<CompanyStoreTopmanItem> queryWrapper = new QueryWrapper<CompanyStoreTopmanItem>().lambda();
        queryWrapper.eq(CompanyStoreTopmanItem::getRecordId, recordId);
        queryWrapper.eq(CompanyStoreTopmanItem::getQueryDay, queryDay);
        return baseMapper.selectOne(queryWrapper);
    }
}
