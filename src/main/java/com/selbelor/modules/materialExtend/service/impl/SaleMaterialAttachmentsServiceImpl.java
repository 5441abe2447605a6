/*
 * Reads and removes SaleMaterialAttachments rows, either by their parent id or by a list of
 * primary keys. Only selectByIds builds its query here. The other methods pass their arguments
 * unchanged to SaleMaterialAttachmentsMapper statements.
 */
package com.selbelor.modules.materialExtend.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;
import com.selbelor.modules.materialExtend.mapper.SaleMaterialAttachmentsMapper;
import com.selbelor.modules.materialExtend.service.SaleMaterialAttachmentsService;

import java.util.Collections;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleMaterialAttachmentsServiceImpl extends BaseServiceImpl<SaleMaterialAttachmentsMapper, SaleMaterialAttachments> implements SaleMaterialAttachmentsService {

    @Override
    public List<SaleMaterialAttachments> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<SaleMaterialAttachments> selectByIds(List<String> ids) {
        // An empty list returns an immutable empty list without querying, so callers must not add
        // to the result; a null list throws NullPointerException on this line.
        if(ids.isEmpty() || ids.size() <= 0){
            return Collections.emptyList();
        }
        QueryWrapper<SaleMaterialAttachments> queryWrapper = new QueryWrapper<>();
        // For ids ["a", "b"] this becomes id IN ('a', 'b'), with one bound placeholder per entry.
        queryWrapper.in("id", ids);
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public void deleteByMainId(String mainId) {
        this.baseMapper.deleteByMainId(mainId);
    }

    @Override
    public void deleteByIds(List<String> ids) {
        // Passes the list as it is; how an empty or null list behaves is left to the mapper's
        // statement.
        this.baseMapper.deleteByIds(ids);
    }
}
