/*
 * Serves purchase material data over RPC, covering header records, their item rows and unit rows,
 * each held by its own service. Most reads build a MyBatis-Plus lambda query on one table, run it
 * through that table's service and copy the entities into DTOs. Writes go the other way, copying
 * DTOs into entities before handing them to a service. Items and units are linked to a header
 * through their head id, so selectByMainIds and selectUnitByMaterialIds filter on header ids, not
 * material numbers. Nothing is kept between calls beyond the injected services.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description 物料
 */
@RpcService
public class PurchaseMaterialHeadBeanServiceImpl implements PurchaseMaterialHeadRpcService {

    /**
     * Header table access; the item and unit services below cover the child rows that point at a
     * header through its head id.
     */
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;
    @Autowired
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Override
    public List<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(List<String> materialNumberLis) {
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        // Only headers whose quality-check flag is "1" and whose delete flag is "0" are returned,
        // and only for the given material numbers.
        wrapper.eq(PurchaseMaterialHead::getCheckQuality, "1");
        wrapper.in(PurchaseMaterialHead::getMaterialNumber, materialNumberLis);
        wrapper.eq(PurchaseMaterialHead::getBlocDel, "0");
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.list(wrapper);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }
    @Override
    public void updateById(PurchaseMaterialHeadDTO headDTO) {
        // Rows are matched by the id carried in the DTO, so that id has to be set for any row to
        // change.
        PurchaseMaterialHead head = SysUtil.copyProperties(headDTO, PurchaseMaterialHead.class);
        purchaseMaterialHeadService.updateById(head);
    }
    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(PurchaseMaterialHead::getMaterialNumber,materialNumberList);
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.list(wrapper);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialIds(Collection<String> materialIdsList) {
        // An empty or null id collection returns an empty list at once, without running a query.
        if(CollectionUtil.isEmpty(materialIdsList)) {
            return Collections.emptyList();
        }
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        // Filters on the id declared in ParentEntity, which headers inherit.
        wrapper.in(ParentEntity::getId, materialIdsList);
        List<PurchaseMaterialHead> list =  purchaseMaterialHeadService.list(wrapper);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);

    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIds(List<String> headIds) {
        LambdaQueryWrapper<PurchaseMaterialItem> wrapper = new LambdaQueryWrapper<>();
        // Items are matched through their head id, so the argument holds header ids.
        wrapper.in(PurchaseMaterialItem::getHeadId,headIds);
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.list(wrapper);
        return SysUtil.copyProperties(list, PurchaseMaterialItemDTO.class);
    }

    @Override
    public void saveMain(PurchaseMaterialHeadDTO headDTO, List<PurchaseMaterialItemDTO> itemDTOList, List<PurchaseMaterialUnitDTO> purchaseMaterialUnitList) {
        // All three parts are converted before the single service call, so header, items and units
        // reach saveMain together; the fourth argument is passed as null.
        PurchaseMaterialHead head = SysUtil.copyProperties(headDTO, PurchaseMaterialHead.class);
        List<PurchaseMaterialItem> itemList = SysUtil.copyProperties(itemDTOList, PurchaseMaterialItem.class);
        List<PurchaseMaterialUnit> unitList = SysUtil.copyProperties(purchaseMaterialUnitList, PurchaseMaterialUnit.class);
        purchaseMaterialHeadService.saveMain(head,itemList,unitList,null);
    }

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseMaterialHead::getMaterialNumber,materialNumber);
        // getOne with a wrapper throws when more than one header shares the number, so the number
        // is expected to be unique; no match yields null.
        PurchaseMaterialHead one = purchaseMaterialHeadService.getOne(wrapper);
        if (null == one) {
            return null;
        }
        // Uses Hutool's Convert rather than SysUtil for this single object; the null check above
        // keeps a missing header from reaching it.
        return Convert.convert(PurchaseMaterialHeadDTO.class,one);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String id, String factory) {
        // Loads every item of the header, then keeps those whose factory equals the argument, in
        // memory. Calling factory.equals means factory must not be null, while items with a null
        // factory are dropped.
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.selectByMainId(id)
                .stream().filter(item -> factory.equals(item.getFactory())).collect(Collectors.toList());
        return SysUtil.copyProperties(list , PurchaseMaterialItemDTO.class);
    }

    @Override
    public void update(PurchaseMaterialHeadDTO purchaseMaterialHeadDTO , List<String> materialNumberList) {
        PurchaseMaterialHead head = SysUtil.copyProperties(purchaseMaterialHeadDTO , PurchaseMaterialHead.class);
        // Applies the DTO's values to every header whose material number is in the list, so one
        // call can change many rows.
        purchaseMaterialHeadService.update(head ,
                new LambdaUpdateWrapper<PurchaseMaterialHead>().in(PurchaseMaterialHead::getMaterialNumber , materialNumberList));
    }


    @Override
    public List<PurchaseMaterialUnitDTO> selectUnitByMaterialIds(List<String> materialIds) {
        LambdaQueryWrapper<PurchaseMaterialUnit> wrapper = new LambdaQueryWrapper<>();
        // Units link to headers by head id, so materialIds here are header ids.
        wrapper.in(PurchaseMaterialUnit::getHeadId, materialIds);
        // Starts from an empty list so that an empty or null id list skips the query and still
        // returns an empty converted result.
        List<PurchaseMaterialUnit> list = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(materialIds)) {
            list = purchaseMaterialUnitService.list(wrapper);
            return SysUtil.copyProperties(list, PurchaseMaterialUnitDTO.class);
        }
        return SysUtil.copyProperties(list, PurchaseMaterialUnitDTO.class);

    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMain(String id) {
        // Delegates the unit lookup to the unit service and only converts what it returns.
        return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMainId(id) , PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMaterialNumber(number) , PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByCatalog(String elsAccount) {
        // Catalog filtering by elsAccount happens inside the service; this layer only converts the
        // entities.
        List<PurchaseMaterialHead> list =  purchaseMaterialHeadService.listByCatalog(elsAccount);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listAll() {
        LambdaQueryWrapper<PurchaseMaterialHead> wrapper = new LambdaQueryWrapper<>();
        // The or() joins the two audit-status tests, so headers in either NO_AUDIT_REQUIRED or
        // AUDIT_FINISH state are returned. No other filter applies, so every header in those
        // states comes back.
        wrapper.eq(PurchaseMaterialHead::getAuditStatus,AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()).or().
                eq(PurchaseMaterialHead::getAuditStatus,AuditStatusEnum.AUDIT_FINISH.getValue());
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.list(wrapper);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }



    @Override
    public List<PurchaseMaterialHeadDTO> listByNumbersBySale( List<String> materialNumbers, String elsAccount) {
        // Selection by material numbers and account is done by the service's own query.
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.listByNumbersBySale(materialNumbers,elsAccount);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }

    /**
     * 根据物料号适量获取
     */
    @Override
    public List<PurchaseMaterialItemDTO> selectItemByMaterialNumberList(Collection<String> materialNumberSet) {
        LambdaQueryWrapper<PurchaseMaterialItem> wrapper = new LambdaQueryWrapper<>();
        // Items are matched on their own material number column, so every item row with a listed
        // number is returned, whatever its header.
        wrapper.in(PurchaseMaterialItem::getMaterialNumber , materialNumberSet);
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.list(wrapper);
        return SysUtil.copyProperties(list , PurchaseMaterialItemDTO.class);
    }

}
