/*
 * Reads and deletes SupplierContactsInfoRelation rows by account through
 * SupplierContactsInfoRelationMapper. getByAccount reshapes each row before returning it by
 * blanking the counterpart account and moving tagId into id.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoRelationMapper;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

 /**
 * @Description: 联系人信息
 */
@Service
public class SupplierContactsInfoRelationServiceImpl extends ServiceImpl<SupplierContactsInfoRelationMapper, SupplierContactsInfoRelation> implements SupplierContactsInfoRelationService {

     @Autowired
     private SupplierContactsInfoRelationMapper supplierContactsInfoRelationMapper;

     /**
      * Each row gets toElsAccount set to an empty string, whereas the copies made in
      * SupplierContactsInfoServiceImpl get null. Each row's id is also overwritten by tagId even
      * when tagId is blank, so a row whose tagId is null comes back with a null id.
      */
     @Override
     public List<SupplierContactsInfoRelation> getByAccount(String elsAccount, String toElsAccount) {
         List<SupplierContactsInfoRelation> relationList = supplierContactsInfoRelationMapper.getByAccount(elsAccount, toElsAccount);
         if(CollUtil.isNotEmpty(relationList) && relationList.size() > 0){
             relationList.forEach(o->{
                 o.setToElsAccount("");
                 o.setId(o.getTagId());
             });
         }
         return relationList;
     }


     /**
      * 根据elsAccount删除已对接供应商的联系人信息
      */
     @Override
     public void deleteByElsAccount(String elsAccount) {
         supplierContactsInfoRelationMapper.deleteByElsAccount(elsAccount);
     }

     /**
      * 根据elsAccount和toElsAccount删除已对接供应商的联系人信息
      */
     @Override
     public void deleteByElsAccountAndToELsAccount(String elsAccount, String toElsAccount) {
        supplierContactsInfoRelationMapper.deleteByElsAccountAndToELsAccount(elsAccount,toElsAccount);
     }
 }
