/*
 * Serves tactics heads and items to RPC callers by querying the local head and item services and
 * converting the entity lists into DTO lists with SysUtil.copyProperties.
 */
package com.selbelor.modules.tactics.api.service;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;
import com.selbelor.modules.tactics.entity.ElsTacticsHead;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;
import com.selbelor.modules.tactics.service.ElsTacticsHeadService;
import com.selbelor.modules.tactics.service.ElsTacticsItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsTacticsRpcSingleServiceImpl implements ElsTacticsRpcService {

    @Autowired
    private ElsTacticsHeadService elsTacticsHeadService;

    @Autowired
    private ElsTacticsItemService elsTacticsItemService;

    @Override
    public List<ElsTacticsHeadDTO> getByBusinessType(String elsAccount, String businessType) {
        // Keeps only this account's heads of the given business type whose tacticsStatus is "0",
        // sorted by descending priorityLevel, so index 0 holds the highest priority.
        List<ElsTacticsHead> list = elsTacticsHeadService.lambdaQuery().eq(BaseEntity::getElsAccount, elsAccount)
                .eq(ElsTacticsHead::getBusinessType, businessType).eq(ElsTacticsHead::getTacticsStatus, "0")
                .orderByDesc(ElsTacticsHead::getPriorityLevel)
                .list();
        return SysUtil.copyProperties(list, ElsTacticsHeadDTO.class);
    }

    @Override
    public List<ElsTacticsItemDTO> listMainId(String id) {
        // Takes a head id, such as the id of a head returned by getByBusinessType, and returns
        // that head's item rows as DTOs.
        List<ElsTacticsItem> elsTacticsItems = elsTacticsItemService.selectByMainId(id);
        return SysUtil.copyProperties(elsTacticsItems, ElsTacticsItemDTO.class);
    }
}
