package com.selbelor.modules.supplier.service.impl;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom1;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom10;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom2;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom3;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom5;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom6;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom7;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom8;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom9;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom10Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom1Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom2Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom3Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom4Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom5Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom6Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom7Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom8Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom9Mapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Supplier master data service implementation.
 */
@Service
public class SupplierMasterDataServiceImpl
        extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
        implements SupplierMasterDataService {

    @Resource
    private SupplierContactsInfoMapper supplierContactsInfoMapper;

    @Resource
    private SupplierAddressInfoMapper supplierAddressInfoMapper;

    @Resource
    private SupplierBankInfoMapper supplierBankInfoMapper;

    /**
     * Prepares the child lists of a supplier master record before they are saved. Each list
     * section first deletes the stored rows for this account pair, then rewrites the list in
     * place. Only the entries left in each list remain to be written.
     */
    private void handleSupplierData(SupplierMasterDataVO data) {
        //新增地址
        if (data.getSupplierAddressInfoList() != null) {
            //先删除
            supplierAddressInfoMapper.deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            List<SupplierAddressInfo> insertItems = new ArrayList<SupplierAddressInfo>();
            for (SupplierAddressInfo entity : data.getSupplierAddressInfoList()) {
                // An entry with no id and both accounts set is treated as new. It gets the header
                // id, the system fields copied from the header, and the exchanged accounts.
                if (StrUtil.isBlank(entity.getId()) && StrUtil.isNotBlank(entity.getToElsAccount()) && StrUtil.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(data.getId());
                    // System fields are copied before the accounts are set. The account swap that
                    // follows then decides elsAccount and toElsAccount, whatever setSysParam
                    // copied.
                    SysUtil.setSysParam(entity, data);
                    //互换租户编码
                    entity.setElsAccount(data.getToElsAccount());
                    entity.setToElsAccount(data.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StrUtil.isNotBlank(entity.getToElsAccount())) {
                    entity.setId(null);
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            // Entries with a blank toElsAccount match neither branch and are dropped here. For
            // example, three entries where one has a blank toElsAccount leave two in the list.
            data.setSupplierAddressInfoList(insertItems);
        }
        //新增银行账户信息
        if (data.getSupplierBankInfoList() != null) {
            //先删除
            supplierBankInfoMapper.deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            List<SupplierBankInfo> insertItems = new ArrayList<SupplierBankInfo>();
            for (SupplierBankInfo entity : data.getSupplierBankInfoList()) {
                if (StrUtil.isBlank(entity.getId()) && StrUtil.isNotBlank(entity.getToElsAccount()) && StrUtil.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(data.getId());
                    SysUtil.setSysParam(entity, data);
                    //互换租户编码
                    entity.setElsAccount(data.getToElsAccount());
                    entity.setToElsAccount(data.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StrUtil.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            // The list now holds only the entries accepted by the two branches.
            data.setSupplierBankInfoList(insertItems);
        }
        //新增联系人信息
        if (data.getSupplierContactsInfoList() != null) {
            //先删除
            supplierContactsInfoMapper.deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            List<SupplierContactsInfo> insertItems = new ArrayList<SupplierContactsInfo>();
            for (SupplierContactsInfo entity : data.getSupplierContactsInfoList()) {
                if (StrUtil.isBlank(entity.getId()) && StrUtil.isNotBlank(entity.getToElsAccount()) && StrUtil.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(data.getId());
                    SysUtil.setSysParam(entity, data);
                    //互换租户编码
                    entity.setElsAccount(data.getToElsAccount());
                    entity.setToElsAccount(data.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StrUtil.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            data.setSupplierContactsInfoList(insertItems);
        }
        //新增组织信息
        if (data.getSupplierOrgInfoList() != null) {
            //先删除
            ((SupplierOrgInfoMapper) SpringContextUtils.getBean(SupplierOrgInfoMapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            //新增并保存准入类别
            String accessCategroy = "";
            // Every organisation entry is kept, with no filtering. Each one loses its id and is
            // written as a new row with the exchanged accounts.
            for (SupplierOrgInfo entity : data.getSupplierOrgInfoList()) {
                entity.setId(null);
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                //互换租户编码
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                // The header's access category is rebuilt from the organisation rows. Each
                // non-blank value is followed by ";". For example, "A", blank, "B" gives "A;B;".
                // An empty list gives "", which clears the header value.
                if (StrUtil.isNotBlank(entity.getAccessCategory())) {
                    accessCategroy += entity.getAccessCategory() + ";";
                }
            }
            // This is set only when the organisation list is non-null. Otherwise the header keeps
            // its current access category.
            data.setAccessCategory(accessCategroy);
        }
        //自定义列表1
        int i = 1;
        // The custom lists are skipped when null or empty, so their stored rows are not deleted in
        // that case. This differs from the sections above, which delete on an empty list.
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom1List())) {
            ((SupplierMasterCustom1Mapper) SpringContextUtils.getBean(SupplierMasterCustom1Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom1 entity : data.getSupplierMasterCustom1List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                // Every custom entry gets the exchanged accounts, whatever accounts it already
                // held. Its id is left as it is.
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                // Numbers follow list order. For example, three entries get "1", "2", "3". Any
                // item number sent in by the caller is replaced.
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表2
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom2List())) {
            ((SupplierMasterCustom2Mapper) SpringContextUtils.getBean(SupplierMasterCustom2Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom2 entity : data.getSupplierMasterCustom2List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表3
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom3List())) {
            ((SupplierMasterCustom3Mapper) SpringContextUtils.getBean(SupplierMasterCustom3Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom3 entity : data.getSupplierMasterCustom3List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表4
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom4List())) {
            ((SupplierMasterCustom4Mapper) SpringContextUtils.getBean(SupplierMasterCustom4Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom4 entity : data.getSupplierMasterCustom4List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表5
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom5List())) {
            ((SupplierMasterCustom5Mapper) SpringContextUtils.getBean(SupplierMasterCustom5Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom5 entity : data.getSupplierMasterCustom5List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表6
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom6List())) {
            ((SupplierMasterCustom6Mapper) SpringContextUtils.getBean(SupplierMasterCustom6Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom6 entity : data.getSupplierMasterCustom6List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表7
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom7List())) {
            ((SupplierMasterCustom7Mapper) SpringContextUtils.getBean(SupplierMasterCustom7Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom7 entity : data.getSupplierMasterCustom7List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表8
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom8List())) {
            ((SupplierMasterCustom8Mapper) SpringContextUtils.getBean(SupplierMasterCustom8Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom8 entity : data.getSupplierMasterCustom8List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表9
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom9List())) {
            ((SupplierMasterCustom9Mapper) SpringContextUtils.getBean(SupplierMasterCustom9Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom9 entity : data.getSupplierMasterCustom9List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
        //自定义列表10
        i = 1;
        if (CollectionUtils.isNotEmpty(data.getSupplierMasterCustom10List())) {
            ((SupplierMasterCustom10Mapper) SpringContextUtils.getBean(SupplierMasterCustom10Mapper.class))
                    .deleteByElsAccountAndToELsAccount(data.getToElsAccount(), data.getElsAccount());
            for (SupplierMasterCustom10 entity : data.getSupplierMasterCustom10List()) {
                entity.setHeadId(data.getId());
                SysUtil.setSysParam(entity, data);
                entity.setElsAccount(data.getToElsAccount());
                entity.setToElsAccount(data.getElsAccount());
                entity.setItemNumber(i + "");
                i++;
            }
        }
    }
}
