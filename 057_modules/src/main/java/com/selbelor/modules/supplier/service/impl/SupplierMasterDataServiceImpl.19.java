package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierFrozenStatusEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterDataServiceImpl
    extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
    implements SupplierMasterDataService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataServiceImpl.class);

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    @Autowired
    private SupplierContactsInfoRelationService supplierContactsInfoRelationService;

    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;

    @Autowired
    private SupplierAddressInfoRelationService supplierAddressInfoRelationService;

    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    @Autowired
    private SupplierBankInfoRelationService supplierBankInfoRelationService;

    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void compensateForOldData() {
        QueryWrapper<SupplierMasterData> masterDataQueryWrapper = new QueryWrapper<>();
        masterDataQueryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        masterDataQueryWrapper.and(queryWrapper -> {
            // The OR makes this condition true for any non-empty value and for NULL alike, so the
            // filter passes every row whose column is NULL or non-empty; only the is_deleted check
            // actually narrows the list.
            queryWrapper.isNotNull("to_els_account").or().ne("to_els_account", "");
        });
        List<SupplierMasterData> masterDataList = this.list(masterDataQueryWrapper);
        // 供应商主数据按el租户分组
        Map<String, List<SupplierMasterData>> masterDataMap = masterDataList.stream().collect(
                Collectors.groupingBy(BaseEntity::getElsAccount)
        );
        // 企业库数据查询
        List<ElsEnterpriseInfoDTO> enterpriseInfoList = supplierinvokeEnterpriseRpcService.getListAll();
        // key是el租户
        Map<String, ElsEnterpriseInfoDTO> enterpriseMap = enterpriseInfoList.stream().collect(
                Collectors.toMap(BaseDTO::getElsAccount, t -> t)
        );
        // 企业库关系表数据查询
        List<ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationList = supplierinvokeEnterpriseRpcService.getListRelationAll();
        // Collectors.toMap throws IllegalStateException if two relation rows share the same
        // elsAccount_toElsAccount key, and the enterpriseMap above throws the same way on a
        // repeated elsAccount, aborting the whole run.
        Map<String, ElsEnterpriseInfoRelationDTO> enterpriseRelationMap = enterpriseInfoRelationList.stream().collect(
                Collectors.toMap(key -> key.getElsAccount() + "_" + key.getToElsAccount(), t -> t)
        );
        // 联系人信息按el租户分组
        QueryWrapper<SupplierContactsInfo> contactsInfoQueryWrapper = new QueryWrapper<>();
        // The lookup uses the supplier's own tenant (toElsAccount of the master data) as
        // els_account, because supplier-side contacts are stored under the supplier tenant with an
        // empty to_els_account. An empty masterDataList produces an empty IN list here.
        contactsInfoQueryWrapper.in("els_account", masterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        contactsInfoQueryWrapper.and(queryWrapper -> {
            queryWrapper.isNull("to_els_account").or().eq("to_els_account", "");
        });
        List<SupplierContactsInfo> contactsInfoList = supplierContactsInfoService.list(contactsInfoQueryWrapper);
        // Blank tagIds are filled and persisted before the copy below, so the relation rows
        // created later carry the same tagId as their source row and the two can be matched
        // afterwards.
        if (CollUtil.isNotEmpty(contactsInfoList)) {
            contactsInfoList.forEach(contactsInfoItem -> {
                if (StringUtils.isBlank(contactsInfoItem.getTagId())) {
                    contactsInfoItem.setTagId(IdWorker.getIdStr());
                }
            });
            supplierContactsInfoService.saveOrUpdateBatch(contactsInfoList, 2000);
        }
        // Grouping is by the supplier tenant so that each master data row can look up its
        // supplier's records with getToElsAccount below.
        Map<String, List<SupplierContactsInfo>> contactsInfoMap = contactsInfoList.stream().collect(
                Collectors.groupingBy(BaseEntity::getElsAccount)
        );
        // 地址信息按el租户分组
        QueryWrapper<SupplierAddressInfo> addressInfoQueryWrapper = new QueryWrapper<>();
        addressInfoQueryWrapper.in("els_account", masterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        addressInfoQueryWrapper.and(queryWrapper -> {
            queryWrapper.isNull("to_els_account").or().eq("to_els_account", "");
        });
        List<SupplierAddressInfo> addressInfoList = supplierAddressInfoService.list(addressInfoQueryWrapper);
        if (CollUtil.isNotEmpty(addressInfoList)) {
            addressInfoList.forEach(addressInfoItem -> {
                if (StringUtils.isBlank(addressInfoItem.getTagId())) {
                    addressInfoItem.setTagId(IdWorker.getIdStr());
                }
            });
            supplierAddressInfoService.saveOrUpdateBatch(addressInfoList, 2000);
        }
        Map<String, List<SupplierAddressInfo>> addressInfoMap = addressInfoList.stream().collect(
                Collectors.groupingBy(BaseEntity::getElsAccount)
        );
        // 银行信息按el租户分组
        QueryWrapper<SupplierBankInfo> bankInfoQueryWrapper = new QueryWrapper<>();
        bankInfoQueryWrapper.in("els_account", masterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        bankInfoQueryWrapper.and(queryWrapper -> {
            queryWrapper.isNull("to_els_account").or().eq("to_els_account", "");
        });
        List<SupplierBankInfo> bankInfoList = supplierBankInfoService.list(bankInfoQueryWrapper);
        if (CollUtil.isNotEmpty(bankInfoList)) {
            bankInfoList.forEach(bankInfoItem -> {
                if (StringUtils.isBlank(bankInfoItem.getTagId())) {
                    bankInfoItem.setTagId(IdWorker.getIdStr());
                }
            });
            supplierBankInfoService.saveOrUpdateBatch(bankInfoList, 2000);
        }
        Map<String, List<SupplierBankInfo>> bankInfoMap = bankInfoList.stream().collect(
                Collectors.groupingBy(BaseEntity::getElsAccount)
        );

        List<ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationDTOList = new ArrayList<>();
        List<SupplierContactsInfoRelation> supplierContactsInfoList = new ArrayList<>();
        List<SupplierAddressInfoRelation> supplierAddressInfoList = new ArrayList<>();
        List<SupplierBankInfoRelation> supplierBankInfoList = new ArrayList<>();
        Set<String> toElsAccountSet = new HashSet<>();
        for (String elsAccount : masterDataMap.keySet()) {
            List<SupplierMasterData> dataList = masterDataMap.get(elsAccount);
            for (SupplierMasterData masterData : dataList) {
                // When the supplier tenant has no enterprise record, a minimal one built from the
                // master data supplies the name for the relation row.
                ElsEnterpriseInfoDTO infoDTO = enterpriseMap.get(masterData.getToElsAccount());
                if (infoDTO == null) {
                    infoDTO = new ElsEnterpriseInfoDTO();
                    infoDTO.setElsAccount(masterData.getToElsAccount());
                    infoDTO.setName(masterData.getSupplierName());
                    infoDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                }
                ElsEnterpriseInfoRelationDTO infoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                // Properties are copied first and the identifying fields overwritten afterwards,
                // so the relation row keeps the enterprise details but gets its own key pair and a
                // fresh id.
                BeanUtils.copyProperties(infoDTO, infoRelationDTO);
                infoRelationDTO.setElsAccount(masterData.getElsAccount());
                infoRelationDTO.setToElsAccount(masterData.getToElsAccount());
                infoRelationDTO.setId(null);
                infoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                // toElsAccountSet is never added to, so this check only filters pairs already
                // present in enterpriseRelationMap; two master data rows with the same pair in
                // this run would both be queued.
                if (!toElsAccountSet.contains(masterData.getElsAccount() + "_" + masterData.getToElsAccount())
                    && (enterpriseRelationMap == null || !enterpriseRelationMap.containsKey(masterData.getElsAccount() + "_" + masterData.getToElsAccount()))) {
                    enterpriseInfoRelationDTOList.add(infoRelationDTO);
                }
                List<SupplierContactsInfo> supplierContactsInfos = contactsInfoMap.get(masterData.getToElsAccount());
                if (CollUtil.isNotEmpty(supplierContactsInfos) && supplierContactsInfos.size() > 0) {
                    supplierContactsInfos.forEach(contactsInfoItem -> {
                        // These setters mutate the shared source objects from contactsInfoMap. The
                        // same list is reused for every purchaser that has this supplier, so each
                        // pass overwrites the previous values before copying. Only the copy made
                        // right after is kept, and the source rows were already saved above, so
                        // they are not written again.
                        contactsInfoItem.setElsAccount(masterData.getToElsAccount());
                        contactsInfoItem.setToElsAccount(masterData.getElsAccount());
                        // The id is cleared so saveBatch inserts new relation rows instead of
                        // colliding with the source row's id.
                        contactsInfoItem.setId(null);
                        contactsInfoItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierContactsInfoRelation contactsInfo = new SupplierContactsInfoRelation();
                        BeanUtils.copyProperties(contactsInfoItem, contactsInfo);
                        supplierContactsInfoList.add(contactsInfo);
                    });
                }
                List<SupplierAddressInfo> supplierAddressInfos = addressInfoMap.get(masterData.getToElsAccount());
                if (CollUtil.isNotEmpty(supplierAddressInfos) && supplierAddressInfos.size() > 0) {
                    supplierAddressInfos.forEach(addressInfoItem -> {
                        addressInfoItem.setElsAccount(masterData.getToElsAccount());
                        addressInfoItem.setToElsAccount(masterData.getElsAccount());
                        addressInfoItem.setId(null);
                        addressInfoItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierAddressInfoRelation addressInfo = new SupplierAddressInfoRelation();
                        BeanUtils.copyProperties(addressInfoItem, addressInfo);
                        supplierAddressInfoList.add(addressInfo);
                    });
                }
                List<SupplierBankInfo> supplierBankInfos = bankInfoMap.get(masterData.getToElsAccount());
                if (CollUtil.isNotEmpty(supplierBankInfos) && supplierBankInfos.size() > 0) {
                    supplierBankInfos.forEach(bankInfoItem -> {
                        bankInfoItem.setElsAccount(masterData.getToElsAccount());
                        bankInfoItem.setToElsAccount(masterData.getElsAccount());
                        bankInfoItem.setId(null);
                        bankInfoItem.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierBankInfoRelation bankInfo = new SupplierBankInfoRelation();
                        BeanUtils.copyProperties(bankInfoItem, bankInfo);
                        supplierBankInfoList.add(bankInfo);
                    });
                }
            }
        }
        if (CollUtil.isNotEmpty(supplierContactsInfoList) && supplierContactsInfoList.size() > 0) {
            // The relation rows are grouped by pair so each purchaser/supplier pair is cleared
            // once before the batch insert, which makes a rerun replace rather than duplicate
            // rows.
            Map<String, List<SupplierContactsInfoRelation>> contactsInfoRelationMap = supplierContactsInfoList.stream().collect(
                    Collectors.groupingBy(key -> key.getElsAccount() + "_" + key.getToElsAccount())
            );
            for (String relationKey : contactsInfoRelationMap.keySet()) {
                // The key is split on "_", so an account containing an underscore would give the
                // wrong pair of values here.
                String[] split = relationKey.split("_");
                supplierContactsInfoRelationService.deleteByElsAccountAndToELsAccount(split[0], split[1]);
            }
            supplierContactsInfoRelationService.saveBatch(supplierContactsInfoList, 2000);
        }
        if (CollUtil.isNotEmpty(supplierAddressInfoList) && supplierAddressInfoList.size() > 0) {
            Map<String, List<SupplierAddressInfoRelation>> addressInfoRelationMap = supplierAddressInfoList.stream().collect(
                    Collectors.groupingBy(key -> key.getElsAccount() + "_" + key.getToElsAccount())
            );
            for (String relationKey : addressInfoRelationMap.keySet()) {
                String[] split = relationKey.split("_");
                supplierAddressInfoRelationService.deleteByElsAccountAndToELsAccount(split[0], split[1]);
            }
            supplierAddressInfoRelationService.saveBatch(supplierAddressInfoList, 2000);
        }

        if (CollUtil.isNotEmpty(supplierBankInfoList) && supplierBankInfoList.size() > 0) {
            Map<String, List<SupplierBankInfoRelation>> bankInfoRelationMap = supplierBankInfoList.stream().collect(
                    Collectors.groupingBy(key -> key.getElsAccount() + "_" + key.getToElsAccount())
            );
            for (String relationKey : bankInfoRelationMap.keySet()) {
                String[] split = relationKey.split("_");
                supplierBankInfoRelationService.deleteByElsAccountAndToELsAccount(split[0], split[1]);
            }
            supplierBankInfoRelationService.saveBatch(supplierBankInfoList, 2000);
        }
        // Enterprise relations are written through an RPC call after the local inserts, so that
        // call is not covered by the local rollback.
        if (CollUtil.isNotEmpty(enterpriseInfoRelationDTOList) && enterpriseInfoRelationDTOList.size() > 0) {
            supplierinvokeEnterpriseRpcService.saveBatchRelation(enterpriseInfoRelationDTOList);
        }
        // 业务账套设为原主体
        masterDataList.forEach(item -> item.setBusAccount(item.getElsAccount()));
        this.updateBatchById(masterDataList, 2000);

        log.info("结束了");

    }

    @Override
    public IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage page,
                                                                  Wrapper queryWrapper) {
        return baseMapper.pagePerformanceSupplier(page, queryWrapper);
    }

    @Override
    public List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySaleList(List<String> toElsAccountList) {
        return baseMapper.selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
    }

    /**
     * 新增供应商主数据信息
     */
    @Override
    public SupplierMasterData addExternalSupplierMasterData(SupplierMasterData masterData) {
        // 采购商的租户
        String elsAccount = masterData.getElsAccount();
        // 当前登陆项目的租户
        String currentAccount = masterData.getToElsAccount();
        // The method is idempotent per purchaser/supplier pair: an existing record is returned
        // unchanged and nothing else is created.
        SupplierMasterData byAccount = this.getByAccount(elsAccount, currentAccount);
        if (null != byAccount) {
            return byAccount;
        }
        ElsEnterpriseInfoDTO enterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(currentAccount);
        ElsEnterpriseInfoDTO pEnterpriseInfo = supplierinvokeEnterpriseRpcService.getByElsAccount(elsAccount);
        // 缺省模板信息参数
        String templateAccount = "";
        String templateName = "";
        String templateNumber = "";
        String templateVersion = "";
        // 获取当前集团的默认业务模板
        List<TemplateHeadDTO> heads = supplierinvokeBaseRpcService.getAllByAccountAndType(elsAccount, "supplierMasterData");
        // heads is dereferenced here without a null check; the null check below only matters for
        // the fallback result. The fallback takes templates from account "100000".
        if (heads.isEmpty()) {
            heads = this.supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
        }
        if (heads != null && heads.size() > 0) {
            // Only the first template returned is used.
            templateAccount = heads.get(0).getElsAccount();
            templateName = heads.get(0).getTemplateName();
            templateNumber = heads.get(0).getTemplateNumber();
            templateVersion = String.valueOf(heads.get(0).getTemplateVersion());
            SupplierMasterData data = this.buildDefaultValue(templateAccount, templateNumber, templateVersion);
            data.setElsAccount(elsAccount);
            data.setBusAccount(elsAccount);
            // The purchaser name falls back to an empty string, while the supplier name and phone
            // fall back to the incoming values when the supplier tenant has no enterprise record.
            data.setPurchaseName(pEnterpriseInfo != null ? pEnterpriseInfo.getName() : "");
            data.setToElsAccount(currentAccount);
            data.setSupplierName(enterpriseInfo != null ? enterpriseInfo.getName() : masterData.getSupplierName());
            data.setIsPerson(enterpriseInfo != null ? enterpriseInfo.getIsPerson() : "");
            data.setPersonPhone(enterpriseInfo != null ? enterpriseInfo.getPhone() : masterData.getPersonPhone());
            if (StringUtils.isNotBlank(masterData.getSupplierStatus())) {
                data.setSupplierStatus(masterData.getSupplierStatus());
            } else {
                data.setSupplierStatus(SupplierStatusEnum.UNFAMILIAR_SUPPLIER.getValue());
            }
            // An explicit audit status from the caller wins. Otherwise needAudit "0" means no
            // audit is required, and any other value keeps the template default or starts as a new
            // audit.
            if (StringUtils.isNotBlank(masterData.getAuditStatus())) {
                data.setAuditStatus(masterData.getAuditStatus());
            } else {
                data.setNeedAudit(StringUtils.isNotBlank(data.getNeedAudit()) ? data.getNeedAudit() : "");
                if (StringUtils.isNotBlank(data.getNeedAudit()) && "0".equals(data.getNeedAudit())) {
                    data.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                } else {
                    if (StringUtils.isNotBlank(data.getNeedAudit()) && "1".equals(data.getNeedAudit())) {
                        data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
                    } else {
                        data.setAuditStatus(StringUtils.isNotBlank(data.getAuditStatus()) ? data.getAuditStatus() : AuditStatusEnum.AUDIT_NEW.getValue());
                    }
                }
            }
            if (StringUtils.isNotBlank(masterData.getSourceType())) {
                data.setSourceType(masterData.getSourceType());
            } else {
                data.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
            }
            data.setStatus(SupplierFrozenStatusEnum.NORMAL.getValue());
            data.setDeleted(CommonConstant.DEL_FLAG_0);
            data.setTemplateAccount(templateAccount);
            data.setTemplateName(templateName);
            data.setTemplateNumber(templateNumber);
            data.setTemplateVersion(String.valueOf(templateVersion));
            supplierMasterDataMapper.insert(data);
            // 企业库新增一条表关系
            ElsEnterpriseInfoRelationDTO enterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
            // enterpriseInfo is not null-checked before this copy and the getElsAccount call
            // below, unlike the guarded uses above, so a supplier tenant without an enterprise
            // record fails here after the master data insert.
            BeanUtils.copyProperties(enterpriseInfo, enterpriseInfoRelationDTO);
            enterpriseInfoRelationDTO.setId(null);
            enterpriseInfoRelationDTO.setElsAccount(data.getElsAccount());
            enterpriseInfoRelationDTO.setToElsAccount(data.getToElsAccount());
            enterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
            supplierinvokeEnterpriseRpcService.saveBatchRelation(Arrays.asList(enterpriseInfoRelationDTO));
            // 新增联系人
            List<ElsSubAccountDTO> subAccounts = supplierInvokeAccountRpcService.getAllByAccount(enterpriseInfo.getElsAccount());
            // Contacts are created from every sub-account of the supplier tenant and attached to
            // the new master data.
            if (subAccounts != null && !subAccounts.isEmpty() && subAccounts.size() > 0) {
                this.saveSupplierContactsInfoBatch(subAccounts, data);
            }
            // 建立关联关系
            supplierinvokeBaseRpcService.callIPaasInterface(getIpaaSRelationData(currentAccount, elsAccount), "enterpriseRelationship", null);
            return data;
        } else {
            // No template is found for either the purchaser's account or the fallback account, so
            // no master data is created.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuCLjESIrW_8bc926a5","找不到默认的业务模板！"));
        }

    }

}
