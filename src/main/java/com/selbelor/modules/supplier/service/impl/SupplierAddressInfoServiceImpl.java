/*
 * Builds a supplier's address list from the supplier's own address rows and, when a target account
 * is given, adds either relation rows or a caller-supplied list. Relation rows are read through
 * the relation mapper directly and turned into address objects, so their ids are not swapped for
 * tag ids the way the relation service does. Paging and deletion pass straight through to the
 * mapper.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoRelationMapper;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierAddressInfoServiceImpl extends ServiceImpl<SupplierAddressInfoMapper, SupplierAddressInfo> implements SupplierAddressInfoService {

    @Autowired
    private SupplierAddressInfoMapper supplierAddressInfoMapper;

    @Autowired
    private SupplierAddressInfoRelationMapper supplierAddressInfoRelationMapper;

    @Override
    public List<SupplierAddressInfo> selectByMainId(String mainId) {
        return supplierAddressInfoMapper.selectByMainId(mainId);
    }

    @Override
    public List<SupplierAddressInfo> getByAccount(String elsAccount,String toElsAccount) {

        // Without a target account, only the supplier's own non-deleted rows are returned and no
        // relation rows are added.
        if(StrUtil.isBlank(toElsAccount)){
            QueryWrapper<SupplierAddressInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account",elsAccount);
            queryWrapper.eq("is_deleted",0);
            return  supplierAddressInfoMapper.selectList(queryWrapper);
        }

        // The supplier's own rows for the account pair form the list that the other rows are
        // appended to.
        List<SupplierAddressInfo> addressInfos = supplierAddressInfoMapper.getByAccount(elsAccount,toElsAccount);
        //获取关系表里的数据
        List<SupplierAddressInfoRelation> addressInfoRelationList = supplierAddressInfoRelationMapper.getByAccount(elsAccount,toElsAccount);
        // Relation rows are turned into address objects so both kinds fit one list.
        List<SupplierAddressInfo> relationList = SysUtil.copyProperties(addressInfoRelationList,SupplierAddressInfo.class);
        if (CollUtil.isNotEmpty(relationList) && relationList.size() > 0) {
            relationList.forEach(o -> {
                // The target account is cleared to null on each copy, unlike the empty string the
                // relation service uses.
                o.setToElsAccount(null);
            });
        }
        // The result lists the supplier's own rows first, then the relation copies; duplicates
        // between the two are not removed.
        addressInfos.addAll(relationList);
        return addressInfos;
    }

    @Override
    public List<SupplierAddressInfo> getByAccountAndRecordId(String elsAccount, String toElsAccount, String recordId, List<SupplierAddressInfo> oldAddressInfoList) {
        if(StrUtil.isBlank(toElsAccount)){
            QueryWrapper<SupplierAddressInfo> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account",elsAccount);
            queryWrapper.eq("is_deleted",0);
            return  supplierAddressInfoMapper.selectList(queryWrapper);
        }
        //获取供应商本身的数据
        List<SupplierAddressInfo> addressInfos = supplierAddressInfoMapper.getByAccount(elsAccount,toElsAccount);
        // With a record id, the caller's oldAddressInfoList takes the place of the relation
        // lookup, so it must be non-null then or addAll throws a NullPointerException.
        if(StrUtil.isNotBlank(recordId)){
            addressInfos.addAll(oldAddressInfoList);
        }else{
            //获取关系表里的数据
            List<SupplierAddressInfoRelation> addressInfoRelationList = supplierAddressInfoRelationMapper.getByAccount(elsAccount,toElsAccount);
            List<SupplierAddressInfo> relationList = SysUtil.copyProperties(addressInfoRelationList,SupplierAddressInfo.class);
            if (CollUtil.isNotEmpty(relationList) && relationList.size() > 0) {
                relationList.forEach(o2 -> {
                    o2.setToElsAccount(null);
                });
            }
            addressInfos.addAll(relationList);
        }
        return addressInfos;
    }

    @Override
    public List<SupplierAddressInfo> getDataOnlyAccount(String elsAccount) {
        List<SupplierAddressInfo> infoList = supplierAddressInfoMapper.getByAccount(elsAccount,null);
        if(CollUtil.isNotEmpty(infoList) && infoList.size() > 0){
            infoList.forEach(o->{
                    // Only rows with a non-blank tagId take it as their id; the others keep their
                    // own, so a row with id a1 and a blank tag stays a1.
                    if(StrUtil.isNotBlank(o.getTagId())){
                        o.setId(o.getTagId());
                    }
                }
            );
        }
        return infoList;
    }

    @Override
    public void deleteByElsAccount(String elsAccount) {
        supplierAddressInfoMapper.deleteByElsAccount(elsAccount);
    }

    @Override
    public IPage<SupplierAddressInfo> selectListPage(Page<SupplierAddressInfo> page, QueryWrapper<SupplierAddressInfo> queryWrapper) {
        return supplierAddressInfoMapper.selectListPage(page, queryWrapper);
    }
}
