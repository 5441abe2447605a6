/*
 * Reads and deletes attachment rows of a material head through the inherited baseMapper, using
 * custom mapper queries for head-id access and a MyBatis-Plus query wrapper for lookup by a list
 * of ids.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendAttachments;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadExtendAttachmentsMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadExtendAttachmentsService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadExtendAttachmentsServiceImpl extends BaseServiceImpl<PurchaseMaterialHeadExtendAttachmentsMapper, PurchaseMaterialHeadExtendAttachments> implements PurchaseMaterialHeadExtendAttachmentsService {

    @Override
    public List<PurchaseMaterialHeadExtendAttachments> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseMaterialHeadExtendAttachments> selectByIds(List<String> idList) {
        // An empty list returns an immutable empty list without a database call; a null list
        // throws NullPointerException at isEmpty.
        if (idList.isEmpty() || idList.size() <= 0) {
            return Collections.emptyList();
        }
        QueryWrapper<PurchaseMaterialHeadExtendAttachments> queryWrapper = new QueryWrapper<>();
        // Builds an IN condition on the literal column name id, so the table's key column must
        // carry that name.
        queryWrapper.in("id", idList);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every attachment of the head in one call through a custom mapper query.
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void deleteByIds(List<String> idList) {
        // Has no empty-list guard like selectByIds; the mapper method alone decides how an empty
        // list behaves.
        baseMapper.deleteByIds(idList);
    }
}
