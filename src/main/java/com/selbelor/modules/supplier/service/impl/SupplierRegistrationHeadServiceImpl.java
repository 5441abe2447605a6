package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierRegistrationAddress;
import com.selbelor.modules.supplier.entity.SupplierRegistrationBank;
import com.selbelor.modules.supplier.entity.SupplierRegistrationCertificated;
import com.selbelor.modules.supplier.entity.SupplierRegistrationContacts;
import com.selbelor.modules.supplier.entity.SupplierRegistrationFinance;
import com.selbelor.modules.supplier.entity.SupplierRegistrationHead;
import com.selbelor.modules.supplier.entity.SupplierRegistrationOrg;
import com.selbelor.modules.supplier.entity.SupplierRegistrationQuality;
import com.selbelor.modules.supplier.mapper.SupplierRegistrationHeadMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierRegistrationAddressService;
import com.selbelor.modules.supplier.service.SupplierRegistrationBankService;
import com.selbelor.modules.supplier.service.SupplierRegistrationCertificatedService;
import com.selbelor.modules.supplier.service.SupplierRegistrationContactsService;
import com.selbelor.modules.supplier.service.SupplierRegistrationFinanceService;
import com.selbelor.modules.supplier.service.SupplierRegistrationHeadService;
import com.selbelor.modules.supplier.service.SupplierRegistrationOrgService;
import com.selbelor.modules.supplier.service.SupplierRegistrationQualityService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 供应商首营(注册)单: the head with its org, finance and quality records and its bank, address, contact and
 * certificate lines, and its way into the supplier master data.
 */
@Service
public class SupplierRegistrationHeadServiceImpl extends ServiceImpl<SupplierRegistrationHeadMapper, SupplierRegistrationHead> implements SupplierRegistrationHeadService {

    /** SAP 传输状态: 成功 / 失败 */
    private static final String SAP_SUCCESS = "S";
    private static final String SAP_ERROR = "E";

    @Resource
    private SupplierRegistrationOrgService supplierRegistrationOrgService;
    @Resource
    private SupplierRegistrationFinanceService supplierRegistrationFinanceService;
    @Resource
    private SupplierRegistrationQualityService supplierRegistrationQualityService;
    @Resource
    private SupplierRegistrationBankService supplierRegistrationBankService;
    @Resource
    private SupplierRegistrationAddressService supplierRegistrationAddressService;
    @Resource
    private SupplierRegistrationContactsService supplierRegistrationContactsService;
    @Resource
    private SupplierRegistrationCertificatedService supplierRegistrationCertificatedService;
    @Lazy
    @Resource
    private SupplierMasterDataService supplierMasterDataService;
    @Lazy
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMain(SupplierRegistrationHead head, SupplierRegistrationOrg org, SupplierRegistrationFinance finance, SupplierRegistrationQuality quality, List<SupplierRegistrationBank> bankList, List<SupplierRegistrationAddress> addressList, List<SupplierRegistrationContacts> contactsList, List<SupplierRegistrationCertificated> certificatedList) {
        // The head is saved first because saveLines reads head.getId(), which the insert fills in.
        this.save(head);
        saveLines(head, org, finance, quality, bankList, addressList, contactsList, certificatedList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateMain(SupplierRegistrationHead head, SupplierRegistrationOrg org, SupplierRegistrationFinance finance, SupplierRegistrationQuality quality, List<SupplierRegistrationBank> bankList, List<SupplierRegistrationAddress> addressList, List<SupplierRegistrationContacts> contactsList, List<SupplierRegistrationCertificated> certificatedList) {
        // A false result means no row was updated; the exception stops before any line is touched
        // and rolls the transaction back.
        if (!this.updateById(head)) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
        // Old lines are removed before the new ones are written; in one transaction, a failure in
        // either step keeps the previous lines.
        deleteLines(head.getId());
        saveLines(head, org, finance, quality, bankList, addressList, contactsList, certificatedList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteMain(String id) {
        // Lines are removed before the head, both in this transaction.
        deleteLines(id);
        this.removeById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBatchMain(List<String> idList) {
        // deleteMain runs inside this method's transaction, so one failing id rolls back the whole
        // batch.
        for (String id : idList) {
            deleteMain(id);
        }
    }

    @Override
    public List<String> getUserId4Role(String roleCode, String elsAccount) {
        List<ElsSubAccountDTO> accounts = invokeAccountRpcService.getAccountByRoles(elsAccount, Collections.singletonList(roleCode));
        // A null answer from the account service gives an empty list, not null.
        if (accounts == null) {
            return new ArrayList<>();
        }
        return accounts.stream().map(ElsSubAccountDTO::getId).collect(Collectors.toList());
    }

    /**
     * Each head goes into the supplier master data (created when missing) and that master data is sent to
     * SAP; the head keeps the answer in sapStatus / sapInfo.
     */
    @Override
    public void pushDataToErp(List<String> idList) {
        // Each id is handled on its own: a failure marks only that head as E and the loop goes on.
        for (String id : idList) {
            SupplierRegistrationHead update = new SupplierRegistrationHead();
            update.setId(id);
            try {
                // With createToMaster true the master data is created when missing, so masterData
                // is not null here.
                SupplierMasterData masterData = updateToSupplierMasterData(id, true);
                supplierMasterDataService.pushToSap(masterData.getId());
                update.setSapStatus(SAP_SUCCESS);
                // Clears the text of an earlier failure.
                update.setSapInfo("");
            } catch (Exception e) {
                update.setSapStatus(SAP_ERROR);
                // Keeps at most the first 1000 characters of the message.
                update.setSapInfo(StringUtils.left(e.getMessage(), 1000));
            }
            // Only id, sapStatus and sapInfo are set, so under MyBatis-Plus's default
            // null-skipping update the other head columns keep their values.
            this.updateById(update);
        }
    }

    /**
     * The supplier codes that SAP gave (written into the master data by its answer) are taken over by the
     * heads that were sent and have none yet.
     */
    @Override
    public void getSupplierData4SAP() {
        // The and(...) puts the OR in brackets: status S AND (code null OR code empty).
        List<SupplierRegistrationHead> heads = this.list(new LambdaQueryWrapper<SupplierRegistrationHead>()
                .eq(SupplierRegistrationHead::getSapStatus, SAP_SUCCESS)
                .and(w -> w.isNull(SupplierRegistrationHead::getSupplierCode).or().eq(SupplierRegistrationHead::getSupplierCode, "")));
        for (SupplierRegistrationHead head : heads) {
            SupplierMasterData masterData = findMasterData(head);
            // Heads whose master data has no code yet are left for a later run.
            if (masterData != null && StringUtils.isNotBlank(masterData.getSupplierCode())) {
                SupplierRegistrationHead update = new SupplierRegistrationHead();
                update.setId(head.getId());
                update.setSupplierCode(masterData.getSupplierCode());
                this.updateById(update);
            }
        }
    }

    /**
     * The org record of each head takes the company and purchase organisation chosen on the head.
     */
    @Override
    public void refreshSapOrg() {
        for (SupplierRegistrationHead head : this.list()) {
            // A head with neither value has nothing to copy.
            if (StringUtils.isBlank(head.getOrgCompany()) && StringUtils.isBlank(head.getOrgPurchaseOrg())) {
                continue;
            }
            for (SupplierRegistrationOrg org : supplierRegistrationOrgService.selectByMainId(head.getId())) {
                SupplierRegistrationOrg update = new SupplierRegistrationOrg();
                update.setId(org.getId());
                // A blank head value keeps the org's own value; e.g. company 1000 with a blank
                // purchase org changes only companyCode.
                update.setCompanyCode(StringUtils.defaultIfBlank(head.getOrgCompany(), org.getCompanyCode()));
                update.setPurchaseOrg(StringUtils.defaultIfBlank(head.getOrgPurchaseOrg(), org.getPurchaseOrg()));
                supplierRegistrationOrgService.updateById(update);
            }
        }
    }

    @Override
    public void updateToSupplierMaster(String id, Boolean createToMaster) {
        // A null flag counts as false.
        updateToSupplierMasterData(id, Boolean.TRUE.equals(createToMaster));
    }

    /**
     * The head's own code, else the next number of the purchaser's supplier code rule.
     */
    @Override
    public String buildSupplierCode(SupplierRegistrationHead head) {
        // The code is only returned, never stored on the head here.
        if (StringUtils.isNotBlank(head.getSupplierCode())) {
            return head.getSupplierCode();
        }
        return invokeBaseRpcService.getNextCode("srmSupplierCode", head, head.getElsAccount());
    }

    /**
     * Writes the registration's supplier data into the purchaser's master data of that supplier; without
     * master data it is created only when createToMaster is set (otherwise nothing is written).
     */
    private SupplierMasterData updateToSupplierMasterData(String id, boolean createToMaster) {
        SupplierRegistrationHead head = this.getById(id);
        // A missing head is an error, not an empty result.
        if (head == null) {
            throw new ELSBootException("供应商首营单不存在: " + id);
        }
        SupplierMasterData masterData = findMasterData(head);
        if (masterData == null && !createToMaster) {
            return null;
        }
        // New master data takes both accounts from the head; existing master data keeps its
        // accounts.
        boolean create = masterData == null;
        if (create) {
            masterData = new SupplierMasterData();
            masterData.setElsAccount(head.getElsAccount());
            masterData.setToElsAccount(head.getToElsAccount());
        }
        // Blank head values never clear a master field; only filled ones overwrite.
        setIfPresent(head.getSupplierName(), masterData::setSupplierName);
        setIfPresent(head.getSupplierCode(), masterData::setSupplierCode);
        setIfPresent(head.getSupplierType(), masterData::setSupplierType);
        setIfPresent(head.getSupplierClassify(), masterData::setSupplierClassify);
        setIfPresent(head.getCompany(), masterData::setCompany);
        setIfPresent(head.getCurrency(), masterData::setCurrency);
        setIfPresent(head.getPaymentClause(), masterData::setPaymentClause);
        if (create) {
            supplierMasterDataService.save(masterData);
        } else {
            supplierMasterDataService.updateById(masterData);
        }
        return masterData;
    }

    private SupplierMasterData findMasterData(SupplierRegistrationHead head) {
        // Lookup by the account pair first; by purchaser and supplier name only when toElsAccount
        // is blank or that lookup finds nothing.
        if (StringUtils.isNotBlank(head.getToElsAccount())) {
            SupplierMasterData byAccount = supplierMasterDataService.getByAccount(head.getElsAccount(), head.getToElsAccount());
            if (byAccount != null) {
                return byAccount;
            }
        }
        // Without a name there is nothing to match by name.
        if (StringUtils.isBlank(head.getSupplierName())) {
            return null;
        }
        List<SupplierMasterData> byName = supplierMasterDataService.list(new LambdaQueryWrapper<SupplierMasterData>()
                .eq(SupplierMasterData::getElsAccount, head.getElsAccount())
                .eq(SupplierMasterData::getSupplierName, head.getSupplierName()));
        // No order is set, so with several same-named records the database decides which one comes
        // first.
        return byName.isEmpty() ? null : byName.get(0);
    }

    /**
     * Null, empty and whitespace-only values are skipped.
     */
    private static void setIfPresent(String value, Consumer<String> setter) {
        if (StringUtils.isNotBlank(value)) {
            setter.accept(value);
        }
    }

    /**
     * Each record gets the head id and a null id, so save inserts a new row with a generated id
     * instead of reusing one sent in; null records and lists are skipped.
     */
    private void saveLines(SupplierRegistrationHead head, SupplierRegistrationOrg org, SupplierRegistrationFinance finance, SupplierRegistrationQuality quality, List<SupplierRegistrationBank> bankList, List<SupplierRegistrationAddress> addressList, List<SupplierRegistrationContacts> contactsList, List<SupplierRegistrationCertificated> certificatedList) {
        String headId = head.getId();
        if (org != null) {
            org.setId(null);
            org.setHeadId(headId);
            supplierRegistrationOrgService.save(org);
        }
        if (finance != null) {
            finance.setId(null);
            finance.setHeadId(headId);
            supplierRegistrationFinanceService.save(finance);
        }
        if (quality != null) {
            quality.setId(null);
            quality.setHeadId(headId);
            supplierRegistrationQualityService.save(quality);
        }
        if (bankList != null) {
            bankList.forEach(line -> line.setHeadId(headId).setId(null));
            supplierRegistrationBankService.saveBatch(bankList);
        }
        if (addressList != null) {
            addressList.forEach(line -> line.setHeadId(headId).setId(null));
            supplierRegistrationAddressService.saveBatch(addressList);
        }
        if (contactsList != null) {
            contactsList.forEach(line -> line.setHeadId(headId).setId(null));
            supplierRegistrationContactsService.saveBatch(contactsList);
        }
        if (certificatedList != null) {
            certificatedList.forEach(line -> line.setHeadId(headId).setId(null));
            supplierRegistrationCertificatedService.saveBatch(certificatedList);
        }
    }

    /**
     * Covers every kind that saveLines writes, so updateMain's delete-then-save leaves exactly the
     * new lines.
     */
    private void deleteLines(String headId) {
        supplierRegistrationOrgService.deleteByMainId(headId);
        supplierRegistrationFinanceService.deleteByMainId(headId);
        supplierRegistrationQualityService.deleteByMainId(headId);
        supplierRegistrationBankService.deleteByMainId(headId);
        supplierRegistrationAddressService.deleteByMainId(headId);
        supplierRegistrationContactsService.deleteByMainId(headId);
        supplierRegistrationCertificatedService.deleteByMainId(headId);
    }
}
