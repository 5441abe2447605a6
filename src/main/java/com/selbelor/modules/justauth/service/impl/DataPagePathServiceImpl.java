/*
 * Looks up DataPagePath rows by business type through the mapper's generic select and returns one
 * of them.
 */
package com.selbelor.modules.justauth.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.justauth.entity.DataPagePath;
import com.selbelor.modules.justauth.mapper.DataPagePathMapper;
import com.selbelor.modules.justauth.service.DataPagePathService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class DataPagePathServiceImpl extends BaseServiceImpl<DataPagePathMapper, DataPagePath> implements DataPagePathService {
    @Override
    public DataPagePath getByBusinessType(String businessType) {
        LambdaQueryWrapper<DataPagePath> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(DataPagePath::getBusinessType, businessType);
        // All matching rows are loaded and the first is returned; the query sets no order, so when
        // one business type has several rows the database decides which one comes back.
        List<DataPagePath> list = this.baseMapper.selectList(wrapper);
        if (list.isEmpty()) {
            return null;
        } else {
            return list.get(0);
        }
    }
}
