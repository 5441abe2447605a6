/*
 * Exposes tactics lookups as an RPC service by passing queries to the head and item services and
 * copying the resulting entities into DTOs. getByBusinessType selects header records, and
 * listMainId fetches item records for a given main id.
 */
package com.selbelor.modules.tactics.api.service;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tactics.api.dto.ElsTacticsHeadDTO;
import com.selbelor.modules.tactics.api.dto.ElsTacticsItemDTO;
import com.selbelor.modules.tactics.entity.ElsTacticsHead;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;
import com.selbelor.modules.tactics.service.ElsTacticsHeadService;
import com.selbelor.modules.tactics.service.ElsTacticsItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class ElsTacticsRpcSingleServiceImpl implements ElsTacticsRpcService {

    @Autowired
    private ElsTacticsHeadService elsTacticsHeadService;

    @Autowired
    private ElsTacticsItemService elsTacticsItemService;


    @Override
    public List<ElsTacticsHeadDTO> getByBusinessType(String elsAccount, String businessType) {
        // All conditions must hold together: matching account and business type, and a status
        // exactly equal to "0". Rows come highest PriorityLevel first, and the list is empty when
        // nothing matches.
        List<ElsTacticsHead> list = elsTacticsHeadService.lambdaQuery()
                .eq(ParentEntity::getElsAccount, elsAccount)
                .eq(ElsTacticsHead::getBusinessType, businessType)
                .eq(ElsTacticsHead::getTacticsStatus, "0")
                .orderByDesc(ElsTacticsHead::getPriorityLevel)
                .list();
        return SysUtil.copyProperties(list,ElsTacticsHeadDTO.class);
    }

    @Override
    public List<ElsTacticsItemDTO> listMainId(String id) {
        // The lookup by the given id is done entirely by ElsTacticsItemService; its rows are then
        // copied into ElsTacticsItemDTO instances.
        List<ElsTacticsItem> elsTacticsItems = elsTacticsItemService.selectByMainId(id);
        return SysUtil.copyProperties(elsTacticsItems,ElsTacticsItemDTO.class);
    }
}
