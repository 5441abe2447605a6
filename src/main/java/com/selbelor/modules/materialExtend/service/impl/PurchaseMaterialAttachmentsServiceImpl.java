/*
 * Gives read and delete access to purchase material attachment rows. Most methods pass straight to
 * mapper queries that work by parent head id, by several head ids, or by a list of attachment ids.
 * Lookup by attachment ids is the one method that builds its own query.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.mapper.PurchaseMaterialAttachmentsMapper;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialAttachmentsServiceImpl extends BaseServiceImpl<PurchaseMaterialAttachmentsMapper, PurchaseMaterialAttachments> implements PurchaseMaterialAttachmentsService {

    @Override
    public List<PurchaseMaterialAttachments> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseMaterialAttachments> selectByMainIds(List<String> mainIds) {
        return baseMapper.selectByMainIds(mainIds);
    }

    @Override
    public List<PurchaseMaterialAttachments> selectByIds(List<String> ids) {
        // An empty id list returns an empty, unmodifiable list at once, so no IN query is built
        // from zero values.
        if (ids.isEmpty() || ids.size() <= 0) {
            return Collections.emptyList();
        }
        QueryWrapper<PurchaseMaterialAttachments> queryWrapper = new QueryWrapper();
        // Matches rows whose id column is any of the given ids; ids with no row are simply absent
        // from the result.
        queryWrapper.in("id",ids);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void deleteByIds(List<String> ids) {
        baseMapper.deleteByIds(ids);
    }
}
