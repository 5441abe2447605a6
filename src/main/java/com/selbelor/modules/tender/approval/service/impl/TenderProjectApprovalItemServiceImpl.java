/*
 * Gives item-row reads and deletes keyed by header id, each passed straight to the item mapper
 * with its argument unchanged; the list delete goes to the mapper's deleteByMainIdList. The header
 * service pairs the single delete with saveBatch to replace all items of one header.
 */
package com.selbelor.modules.tender.approval.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.mapper.TenderProjectApprovalItemMapper;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class TenderProjectApprovalItemServiceImpl extends BaseServiceImpl<TenderProjectApprovalItemMapper, TenderProjectApprovalItem> implements TenderProjectApprovalItemService {

    @Override
    public List<TenderProjectApprovalItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String headId) {
        baseMapper.deleteByMainId(headId);
    }


    @Override
    public void deleteByMainIds(List<String> maidIds) {
        baseMapper.deleteByMainIdList(maidIds);
    }
}
