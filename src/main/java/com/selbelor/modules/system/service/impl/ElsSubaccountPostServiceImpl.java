package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.ElsSubaccountPost;
import com.selbelor.modules.system.mapper.ElsSubaccountPostMapper;
import com.selbelor.modules.system.service.ElsSubaccountPostService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 子账号岗位
 */
@Service
public class ElsSubaccountPostServiceImpl extends BaseServiceImpl<ElsSubaccountPostMapper, ElsSubaccountPost> implements ElsSubaccountPostService {

    /**
     * These methods go straight to the mapper, so nothing here validates the entity or fills its
     * account. Whatever the entity carries is written.
     */
    @Override
    public void saveElsSubaccountPost(ElsSubaccountPost elsSubaccountPost) {
        this.baseMapper.insert(elsSubaccountPost);
    }

    @Override
    public void updateElsSubaccountPost(ElsSubaccountPost elsSubaccountPost) {
        this.baseMapper.updateById(elsSubaccountPost);
    }

    @Override
    public void delElsSubaccountPost(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsSubaccountPost(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
