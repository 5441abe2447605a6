/*
 * Serves material head, item and unit data to other modules. Each method either builds a
 * MyBatis-Plus condition or calls a domain service, then copies the entities into the matching DTO
 * types with SysUtil.copyProperties, so callers never receive persistence entities. Writes go the
 * other way: DTOs are copied into entities before being handed to the head service. Item and unit
 * rows carry a headId column, so item and unit lookups match against head ids. Beyond the three
 * injected services the class holds no state.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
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
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadBeanServiceImpl implements PurchaseMaterialHeadRpcService {

    /**
     * Head queries and writes go through this service; items and units use the two services below.
     */
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;
    @Autowired
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Override
    public List<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(List<String> materialNumberLis) {
        // The three conditions are ANDed: checkQuality equals "1", material number is in the list,
        // and blocDel equals "0". A head with a listed number but a different value in either flag
        // is left out.
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseMaterialHead::getCheckQuality,"1");
        queryWrapper.in(PurchaseMaterialHead::getMaterialNumber,materialNumberLis);
        queryWrapper.eq(PurchaseMaterialHead::getBlocDel,"0");
        List<PurchaseMaterialHead> list =  purchaseMaterialHeadService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialHeadDTO.class);
    }

    @Override
    public void updateById(PurchaseMaterialHeadDTO headDTO) {
        PurchaseMaterialHead purchaseMaterialHead = SysUtil.copyProperties(headDTO,PurchaseMaterialHead.class);
        purchaseMaterialHeadService.updateById(purchaseMaterialHead);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        // No flag conditions apply here, unlike selectCheckQuantityMaterialByNumbers. Every head
        // with a listed number comes back, whatever its checkQuality or blocDel value.
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseMaterialHead::getMaterialNumber,materialNumberList);
        List<PurchaseMaterialHead> list =  purchaseMaterialHeadService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialIds(Collection<String> materialIdsList) {
        // A null or empty collection returns an immutable empty list without querying.
        if (CollectionUtil.isEmpty(materialIdsList)) {
            return Collections.emptyList();
        }
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = new LambdaQueryWrapper<>();
        // Matches the id column inherited from BaseEntity, so the values must be head primary
        // keys, not material numbers.
        queryWrapper.in(BaseEntity::getId,materialIdsList);
        List<PurchaseMaterialHead> list =  purchaseMaterialHeadService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIds(List<String> columnValueList) {
        // Items are matched on their headId column, so the list holds head ids. Items of all
        // listed heads come back together in one flat list.
        LambdaQueryWrapper<PurchaseMaterialItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseMaterialItem::getHeadId,columnValueList);
        List<PurchaseMaterialItem> list =  purchaseMaterialItemService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialItemDTO.class);
    }

    @Override
    public void saveMain(PurchaseMaterialHeadDTO purchaseMaterialHead, List<PurchaseMaterialItemDTO> purchaseMaterialItemList,List<PurchaseMaterialUnitDTO> purchaseMaterialUnitList) {
        // All three inputs are converted first. The head, its items and its units then go to the
        // head service together in a single saveMain call, with the fourth argument passed as
        // null.
        PurchaseMaterialHead purchaseMaterialHeadPojo = SysUtil.copyProperties(purchaseMaterialHead,PurchaseMaterialHead.class);
        List<PurchaseMaterialItem> purchaseMaterialItemPojoList = SysUtil.copyProperties(purchaseMaterialItemList,PurchaseMaterialItem.class);
        List<PurchaseMaterialUnit> purchaseMaterialUnitListPojoList = SysUtil.copyProperties(purchaseMaterialUnitList,PurchaseMaterialUnit.class);
        purchaseMaterialHeadService.saveMain(purchaseMaterialHeadPojo,purchaseMaterialItemPojoList,purchaseMaterialUnitListPojoList,null);
    }

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = new LambdaQueryWrapper<>();
        // last appends " limit 1" to the SQL, so getOne sees at most one row even when several
        // heads share the number. No ordering is given, so which of them is returned is not fixed.
        queryWrapper.eq(PurchaseMaterialHead::getMaterialNumber, materialNumber).last(" limit 1");
        final PurchaseMaterialHead one = purchaseMaterialHeadService.getOne(queryWrapper);
        // No match yields null rather than a DTO, so callers must check the result.
        if (null == one) {
            return null;
        }
        return Convert.convert(PurchaseMaterialHeadDTO.class, one);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String mainId, String factory) {
        // Loads every item of the head and filters in memory. factory must not be null, because
        // equals is called on it; items whose factory is null are dropped. Example: items with
        // factories F1, F2, F1 and factory "F1" keep the first and third.
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.selectByMainId(mainId).stream().filter(item -> factory.equals(item.getFactory())).collect(Collectors.toList());
        return SysUtil.copyProperties(list,PurchaseMaterialItemDTO.class);
    }

    @Override
    public void update(PurchaseMaterialHeadDTO purchaseMaterialHeadDTO, List<String> materialNumberList) {
        // The converted entity supplies the column values and the update wrapper supplies the
        // WHERE clause. One call therefore changes every head whose material number is in the
        // list, not a single row chosen by id.
        PurchaseMaterialHead purchaseMaterialHeadPojo = SysUtil.copyProperties(purchaseMaterialHeadDTO,PurchaseMaterialHead.class);
        purchaseMaterialHeadService.update(purchaseMaterialHeadPojo, new LambdaUpdateWrapper<PurchaseMaterialHead>().in(PurchaseMaterialHead::getMaterialNumber, materialNumberList));
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectUnitByMaterialIds(List<String> materialIds) {
        // The wrapper is built first but runs only when the list has entries. A null or empty list
        // skips the query and copies the empty ArrayList, which gives an empty result.
        LambdaQueryWrapper<PurchaseMaterialUnit> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(PurchaseMaterialUnit::getHeadId,materialIds);
        List<PurchaseMaterialUnit> list = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(materialIds)){
            list = purchaseMaterialUnitService.list(queryWrapper);
            return SysUtil.copyProperties(list,PurchaseMaterialUnitDTO.class);
        }
        return SysUtil.copyProperties(list,PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMain(String headId) {
        // Both single-key unit lookups delegate to the unit service's own finders and only convert
        // what those return.
        return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMainId(headId), PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber) {
        return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMaterialNumber(materialNumber), PurchaseMaterialUnitDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByCatalog(String elsAccount) {
        // Account filtering is done entirely inside the head service; this only converts its
        // result.
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.listByCatalog(elsAccount);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listAll() {
        LambdaQueryWrapper<PurchaseMaterialHead> queryWrapper = new LambdaQueryWrapper<>();
        // or() joins the two equalities, so audit status must equal the NO_AUDIT_REQUIRED value or
        // the AUDIT_FINISH value. With no other condition, heads in any other audit state are
        // excluded.
        queryWrapper
                .eq(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.NO_AUDIT_REQUIRED.getValue())
                .or().eq(PurchaseMaterialHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue());
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.list(queryWrapper);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByNumbersBySale(List<String> materialNumbers, String elsAccount) {
        List<PurchaseMaterialHead> list = purchaseMaterialHeadService.listByNumbersBySale(materialNumbers, elsAccount);
        return SysUtil.copyProperties(list, PurchaseMaterialHeadDTO.class);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectItemByMaterialNumberList(Collection<String> materialNumberPlantSet) {
        LambdaQueryWrapper<PurchaseMaterialItem> queryWrapper = new LambdaQueryWrapper<>();
        // Values are compared directly with the item material number column, with nothing split
        // off or reformatted.
        queryWrapper.in(PurchaseMaterialItem::getMaterialNumber,materialNumberPlantSet);
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialItemDTO.class);
    }
}
