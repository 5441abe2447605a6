package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.supplier.entity.PurchaseMassTube;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierCertificatedInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierFinance;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierContactsInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierFinanceService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Supplier master data service implementation. Saves the child records
 * (addresses, banks, contacts, mass tubes, finance, certificates and organisation info) attached
 * to a supplier master record.
 */
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;
    @Resource
    private SupplierContactsInfoMapper supplierContactsInfoMapper;
    @Resource
    private SupplierAddressInfoMapper supplierAddressInfoMapper;
    @Resource
    private SupplierBankInfoMapper supplierBankInfoMapper;

    @Autowired
    private SupplierFinanceService supplierFinanceService;
    @Autowired
    @Lazy
    private SupplierCertificatedInfoService supplierCertificatedInfoService;
    @Autowired
    private PurchaseMassTubeService purchaseMassTubeService;

    /**
     * Replaces each child list with the contents of the submitted VO. A null list leaves that
     * child table untouched. A non-null but empty list still runs the delete for addresses, banks,
     * mass tubes and finance, so it clears them. Contacts and certificates only act on a non-empty
     * list, so an empty one keeps the existing rows.
     */
    private void insertData(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataPage) {
        if (supplierMasterDataPage.getSupplierAddressInfoList() != null) {
            // 先删除供应商地址信息
            supplierAddressInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            // 再插入供应商地址信息
            List<SupplierAddressInfo> insertItems = new ArrayList<>();
            // New rows have a blank id and both accounts set. They get the head id, system params
            // and the master's accounts swapped: the row's elsAccount becomes the master's
            // toElsAccount and the reverse. Existing rows with a toElsAccount are re-inserted
            // after the delete above. Rows with a blank toElsAccount are dropped.
            for (SupplierAddressInfo entity : supplierMasterDataPage.getSupplierAddressInfoList()) {
                if (StringUtils.isBlank(entity.getId()) && StringUtils.isNotBlank(entity.getToElsAccount()) && StringUtils.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(entity, supplierMasterData);
                    entity.setElsAccount(supplierMasterData.getToElsAccount());
                    entity.setToElsAccount(supplierMasterData.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StringUtils.isNotBlank(entity.getToElsAccount())) {
                    // Clearing the id makes saveBatch insert the kept row as new instead of
                    // reusing the id of the row just deleted.
                    entity.setId(null);
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }

            }
            if (!insertItems.isEmpty()) {
                SpringContextUtils.getBean(SupplierAddressInfoService.class).saveBatch(insertItems);
            }
        }
        // Bank rows are removed both by the account pair and by head id, so rows saved under this
        // head with other accounts are cleared too.
        if (supplierMasterDataPage.getSupplierBankInfoList() != null) {
            // 先删除供应商银行信息
            supplierBankInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            // 删除新增的银行信息
            supplierBankInfoMapper.deleteByMainId(supplierMasterData.getId());
            // 再插入供应商银行信息
            List<SupplierBankInfo> insertItems = new ArrayList<>();
            for (SupplierBankInfo entity : supplierMasterDataPage.getSupplierBankInfoList()) {
                if (StringUtils.isBlank(entity.getId()) && StringUtils.isNotBlank(entity.getToElsAccount()) && StringUtils.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(entity, supplierMasterData);
                    entity.setElsAccount(supplierMasterData.getToElsAccount());
                    entity.setToElsAccount(supplierMasterData.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StringUtils.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }

            }
            if (!insertItems.isEmpty()) {
                SpringContextUtils.getBean(SupplierBankInfoService.class).saveBatch(insertItems);
            }
        }
        // Contacts are only rewritten when the list has entries, so an empty list never wipes the
        // current contacts.
        if (CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierContactsInfoList())) {
            // Lists every non-empty sub-account that appears more than once. For example,
            // sub-accounts a, b, a, "" give [a]. Blank sub-accounts are not checked for
            // duplicates.
            List<String> collect = supplierMasterDataPage.getSupplierContactsInfoList().stream().map(SupplierContactsInfo::getSubAccount)
                    .filter(CharSequenceUtil::isNotEmpty).collect(Collectors.toList())
                    .stream()
                    .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                    .entrySet()
                    .stream()
                    .filter(entry -> entry.getValue() > 1)
                    .map(Map.Entry::getKey)
                    .collect(Collectors.toList());

            // The duplicate check runs before any contact delete, so a rejected request leaves the
            // stored contacts unchanged.
            if (!collect.isEmpty()) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyVB_bee6f0d9", "子账号重复:") + collect);
            }
            // 先删除供应商联系人信息
            supplierContactsInfoMapper.deleteByElsAccountAndToELsAccount(supplierMasterData.getToElsAccount(), supplierMasterData.getElsAccount());
            // 删除新增的联系人信息
            supplierContactsInfoMapper.deleteByMainId(supplierMasterData.getId());
            // 再插入供应商联系人信息
            List<SupplierContactsInfo> insertItems = new ArrayList<>();
            for (SupplierContactsInfo entity : supplierMasterDataPage.getSupplierContactsInfoList()) {
                if (StringUtils.isBlank(entity.getId()) && StringUtils.isNotBlank(entity.getToElsAccount()) && StringUtils.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(supplierMasterData.getId());
                    SysUtil.setSysParam(entity, supplierMasterData);
                    entity.setElsAccount(supplierMasterData.getToElsAccount());
                    entity.setToElsAccount(supplierMasterData.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StringUtils.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }

            }
            if (!insertItems.isEmpty()) {
                SpringContextUtils.getBean(SupplierContactsInfoService.class).saveBatch(insertItems);
            }
            log.info("updateMainContactInformation：" + JSONObject.toJSONString(supplierMasterDataPage.getSupplierContactsInfoList()));
        }

        // Mass tubes are keyed only by head id and carry a single account. A new row with an
        // elsAccount is reassigned to the master's toElsAccount. Every other row is kept as
        // submitted, with no account check.
        if (supplierMasterDataPage.getMassTubeList() != null) {
            purchaseMassTubeService.deleteByMainId(supplierMasterData.getId());
            List<PurchaseMassTube> insertItems = new ArrayList<>();
            for (PurchaseMassTube entity : supplierMasterDataPage.getMassTubeList()) {
                if (StringUtils.isBlank(entity.getId()) && StringUtils.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(supplierMasterData.getId());
                    entity.setElsAccount(supplierMasterData.getToElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            if (!insertItems.isEmpty()) {
                purchaseMassTubeService.saveBatch(insertItems);
            }
        }

        // Finance follows the same rules as mass tubes: delete by head id, then re-insert every
        // submitted row.
        if (supplierMasterDataPage.getFinanceList() != null) {
            supplierFinanceService.deleteByMainId(supplierMasterData.getId());
            List<SupplierFinance> insertItems = new ArrayList<>();
            for (SupplierFinance entity : supplierMasterDataPage.getFinanceList()) {
                if (StringUtils.isBlank(entity.getId()) && StringUtils.isNotBlank(entity.getElsAccount())) {
                    entity.setHeadId(supplierMasterData.getId());
                    entity.setElsAccount(supplierMasterData.getToElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            if (!insertItems.isEmpty()) {
                supplierFinanceService.saveBatch(insertItems);
            }
        }

        // Certificates are only rewritten for a non-empty list, like contacts.
        if (CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierCertificatedInfoList())) {
            supplierCertificatedInfoService.deleteByMainId(supplierMasterData.getId());
            List<SupplierCertificatedInfo> insertItems = new ArrayList<>();
            // New certificate rows get system params before the head id and the account swap, so
            // the swap below sets the final account values.
            for (SupplierCertificatedInfo entity : supplierMasterDataPage.getSupplierCertificatedInfoList()) {
                if (StringUtils.isBlank(entity.getId()) && StringUtils.isNotBlank(entity.getToElsAccount()) && StringUtils.isNotBlank(entity.getElsAccount())) {
                    SysUtil.setSysParam(entity, supplierMasterData);
                    entity.setHeadId(supplierMasterData.getId());
                    entity.setElsAccount(supplierMasterData.getToElsAccount());
                    entity.setToElsAccount(supplierMasterData.getElsAccount());
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                } else if (StringUtils.isNotBlank(entity.getToElsAccount())) {
                    entity.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertItems.add(entity);
                }
            }
            if (!insertItems.isEmpty()) {
                SpringContextUtils.getBean(SupplierCertificatedInfoService.class).saveBatch(insertItems);
            }
            log.info("updateMainContactInformation：" + JSONObject.toJSONString(supplierMasterDataPage.getSupplierContactsInfoList()));
        }

        // Every org row is saved as a new record with a null id, under this head and with the
        // accounts swapped. No existing org rows are deleted in this method.
        if (supplierMasterDataPage.getSupplierOrgInfoList() != null) {
            // Collects the non-blank access categories, each followed by ";". For example, rows A,
            // blank, B give "A;B;". An empty or all-blank list stores "".
            String accessCategroy = "";
            for (SupplierOrgInfo entity : supplierMasterDataPage.getSupplierOrgInfoList()) {
                entity.setId(null);
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                entity.setHeadId(supplierMasterData.getId());
                SysUtil.setSysParam(entity, supplierMasterData);
                entity.setElsAccount(supplierMasterData.getToElsAccount());
                entity.setToElsAccount(supplierMasterData.getElsAccount());
                if (StringUtils.isNotBlank(entity.getAccessCategory())) {
                    accessCategroy = accessCategroy + entity.getAccessCategory() + ";";
                }
            }
            if (!supplierMasterDataPage.getSupplierOrgInfoList().isEmpty()) {
                SpringContextUtils.getBean(SupplierOrgInfoService.class).saveBatch(supplierMasterDataPage.getSupplierOrgInfoList());
            }
            // Only the id and accessCategory are set, so the update touches just that column of
            // the master row.
            SupplierMasterData masterData = new SupplierMasterData();
            masterData.setId(supplierMasterData.getId());
            masterData.setAccessCategory(accessCategroy);
            int count = supplierMasterDataMapper.updateById(masterData);
            // A zero count means no master row has this id, and Spring's Assert throws
            // IllegalArgumentException. The org rows saved above are already written by that
            // point.
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        // Runs after all child tables are written, so it sees the replaced child data.
        insterCustom(supplierMasterData, supplierMasterDataPage);
    }

}
