package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceOldUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.mapper.PurchaseCertificatedInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierAddressInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierBankInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierCertificatedInfoMapper;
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
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.mapper.SupplierOrgInfoMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.PurchaseYhBranchBankService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterCustom10Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom1Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom2Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom3Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom5Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom6Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom7Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom8Service;
import com.selbelor.modules.supplier.service.SupplierMasterCustom9Service;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.util.PanguSupplierMasterCheckUtils;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import jakarta.annotation.Resource;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 描述: 供应商主数据基础信息实现类
 */
@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper,
        SupplierMasterData, SupplierMasterData> implements SupplierMasterDataService {

    /**
     * This is evaluated when the bean is constructed, so StaticConfig must already be available
     * from the Spring context at that time.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    /**
     * This is read once at construction. Later config changes are not seen by this instance.
     */
    private String address = config.get("service.address");

    @Resource
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired private SupplierContactsInfoService supplierContactsInfoService;

    @Resource private SupplierContactsInfoMapper supplierContactsInfoMapper;

    @Autowired
    private SupplierContactsInfoRelationService supplierContactsInfoRelationService;

    @Resource private SupplierCertificatedInfoMapper supplierCertificatedInfoMapper;

    @Autowired private SupplierAddressInfoService supplierAddressInfoService;

    @Resource private SupplierAddressInfoMapper supplierAddressInfoMapper;

    @Autowired
    private SupplierAddressInfoRelationService supplierAddressInfoRelationService;

    @Autowired private SupplierBankInfoService supplierBankInfoService;

    @Resource private SupplierBankInfoMapper supplierBankInfoMapper;

    @Autowired
    private SupplierBankInfoRelationService supplierBankInfoRelationService;

    @Resource private SupplierOrgInfoMapper supplierOrgInfoMapper;

    @Autowired private SupplierInvitationCodeService supplierInvitationCodeService;

    @Resource private SupplierMasterCustom1Mapper supplierMasterCustom1Mapper;
    @Resource private SupplierMasterCustom2Mapper supplierMasterCustom2Mapper;
    @Resource private SupplierMasterCustom3Mapper supplierMasterCustom3Mapper;
    @Resource private SupplierMasterCustom4Mapper supplierMasterCustom4Mapper;
    @Resource private SupplierMasterCustom5Mapper supplierMasterCustom5Mapper;
    @Resource private SupplierMasterCustom6Mapper supplierMasterCustom6Mapper;
    @Resource private SupplierMasterCustom7Mapper supplierMasterCustom7Mapper;
    @Resource private SupplierMasterCustom8Mapper supplierMasterCustom8Mapper;
    @Resource private SupplierMasterCustom9Mapper supplierMasterCustom9Mapper;
    @Resource private SupplierMasterCustom10Mapper supplierMasterCustom10Mapper;

    @Autowired private SupplierMasterCustom1Service supplierMasterCustom1Service;
    @Autowired private SupplierMasterCustom2Service supplierMasterCustom2Service;
    @Autowired private SupplierMasterCustom3Service supplierMasterCustom3Service;
    @Autowired private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Autowired private SupplierMasterCustom5Service supplierMasterCustom5Service;
    @Autowired private SupplierMasterCustom6Service supplierMasterCustom6Service;
    @Autowired private SupplierMasterCustom7Service supplierMasterCustom7Service;
    @Autowired private SupplierMasterCustom8Service supplierMasterCustom8Service;
    @Autowired private SupplierMasterCustom9Service supplierMasterCustom9Service;
    @Autowired private SupplierMasterCustom10Service supplierMasterCustom10Service;
    @Autowired private SupplierOrgInfoService supplierOrgInfoService;
    @Lazy
    @Autowired private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Lazy
    @Autowired private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    @Lazy
    @Autowired private SaleCertificatedInfoService saleCertificatedInfoService;
    @Resource private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
    @Lazy
    @Autowired private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    @Autowired private SupplierMasterFrozenService supplierMasterFrozenService;

    @Resource private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;

    @Resource private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;

    @Resource private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

    @Lazy
    @Resource private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;

    @Autowired private PurchaseYhBranchBankService purchaseYhBranchBankService;

    /**
     * This is the named executor bean, and it is shared with other services that inject the same
     * name.
     */
    @Resource(name = "srmPoolTaskExecutor")
    private ExecutorService srmPoolTaskExecutor;

    @Autowired private RedisUtil redisUtil;

    @Resource private InterfaceOldUtil interfaceUtil;

    private static final String STR_FORMAT = "yyyyMMdd";
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";

    @Resource private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;

    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SupplierMasterData supplierMasterData,
                         SupplierMasterDataVO supplierMasterDataPage) {
        // The insert must run first so the generated id exists when insertData links the child
        // rows to it.
        supplierMasterDataMapper.insert(supplierMasterData);
        insertData(supplierMasterData, supplierMasterDataPage);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SupplierMasterDataVO supplierMasterDataPage) {
        // Duplicate bank accounts are rejected before any change record or update is written. An
        // empty or null list skips the check.
        if(CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierBankInfoList())){
            checkBankAccountIsRepeat(supplierMasterDataPage.getSupplierBankInfoList());
        }
        // A change record is written only when the service reports a difference from the stored
        // data. It must be saved before the master row is overwritten.
        boolean existUpdate = supplierInfoChangeHeadService.isExistSupplierMaterDataUpdate(supplierMasterDataPage);
        // 根据页面传递值给变更记录实体赋值
        if(existUpdate){
            supplierInfoChangeHeadService.saveMainToChangInfo(supplierMasterDataPage, false);
        }

        SupplierMasterData supplierMasterData = new SupplierMasterData();
        BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
        // The pre-update snapshot must be read before updateById below, because the blacklist
        // check that follows compares the incoming status with the stored one.
        SupplierMasterDataVO oldData = insertInfoRecord(supplierMasterData.getId());
        //判断供应商是否为黑名单 判断是否进行冻结
        if ((SupplierStatusEnum.BLACKLIST.getValue().equals(supplierMasterData.getSupplierStatus())
                || SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(supplierMasterData
                .getSupplierStatus()))
                && (!SupplierStatusEnum.BLACKLIST.getValue()
                .equals(oldData.getSupplierStatus())
                && !SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue()
                .equals(oldData.getSupplierStatus()))) {
            supplierMasterData.setFrozenFunction("");
        }
        supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
        // A zero row count means the id or data version no longer matches the stored row. The
        // Assert then throws, which rolls back the change record saved above in the same
        // transaction.
        int count = supplierMasterDataMapper.updateById(supplierMasterData);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // The child tables are replaced rather than merged. Every org and custom row of this
        // supplier is deleted here, and insertData writes the page's lists back. A list left empty
        // on the page therefore leaves that table empty.
        supplierOrgInfoMapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom1Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom2Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom3Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom4Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom5Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom6Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom7Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom8Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom9Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom10Mapper.deleteByMainId(supplierMasterData.getId());
        insertData(supplierMasterData, supplierMasterDataPage);
        // This runs after insertData so the frozen records see the updated master row. Its result
        // is written back to the master as a JSON string.
        List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService
                .saveMainByMasterId(supplierMasterData, supplierMasterDataPage);
        // The size check repeats the isEmpty check. An empty list leaves frozenFunction as written
        // by the first update, which is an empty string after a blacklist transition.
        if (!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() > 0) {
            // A fresh entity is used so this second update touches only frozenFunction. The data
            // version is copied from supplierMasterData, and a stale version makes the count zero
            // and triggers the rollback Assert below.
            SupplierMasterData supplierMaster = new SupplierMasterData();
            supplierMaster.setId(supplierMasterData.getId());
            supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
            supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
            count = supplierMasterDataMapper.updateById(supplierMaster);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //同步供应商基础信息、联系人、银行信息、地址的修改创建审核中间表
        updateCommonEnterpriseInfoRelation(supplierMasterDataPage);
        // The message goes out inside the transaction after every write has succeeded. A failure
        // earlier throws before anything is sent.
        super.sendMessage(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierMasterDataSave", supplierMasterData.getId(), "supplierMasterDataBusDataServiceImpl", Arrays.asList(supplierMasterData.getElsAccount()));
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMainNoAudit(SupplierMasterDataVO supplierMasterDataPage) {
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
        // The old status must be read before the update so the blacklist transition check below
        // can compare against it.
        SupplierMasterDataVO oldData = insertInfoRecord(supplierMasterData.getId());
        //判断供应商是否为黑名单 判断是否进行冻结
        if ((SupplierStatusEnum.BLACKLIST.getValue().equals(supplierMasterData.getSupplierStatus())
                || SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(supplierMasterData
                .getSupplierStatus()))
                && (!SupplierStatusEnum.BLACKLIST.getValue()
                .equals(oldData.getSupplierStatus())
                && !SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue()
                .equals(oldData.getSupplierStatus()))) {
            supplierMasterData.setFrozenFunction("");
        }
        supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
        // A zero count means the row is stale or gone, and the Assert rolls back the whole
        // transaction.
        int count = supplierMasterDataMapper.updateById(supplierMasterData);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // All org and custom child rows are deleted and then rebuilt by insertData from the page,
        // so omitted lists end up empty.
        supplierOrgInfoMapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom1Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom2Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom3Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom4Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom5Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom6Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom7Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom8Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom9Mapper.deleteByMainId(supplierMasterData.getId());
        supplierMasterCustom10Mapper.deleteByMainId(supplierMasterData.getId());
        insertData(supplierMasterData, supplierMasterDataPage);
        List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService
                .saveMainByMasterId(supplierMasterData, supplierMasterDataPage);
        // The frozen records are stored on the master only when the list is non-empty. The update
        // reuses the data version so a concurrent change still fails the Assert.
        if (!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() > 0) {
            SupplierMasterData supplierMaster = new SupplierMasterData();
            supplierMaster.setId(supplierMasterData.getId());
            supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
            supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
            count = supplierMasterDataMapper.updateById(supplierMaster);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //同步供应商基础信息、联系人、银行信息、地址的修改创建审核中间表
        updateCommonEnterpriseInfoRelation(supplierMasterDataPage);
        super.sendMessage(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierMasterDataSave", supplierMasterData.getId(), "supplierMasterDataBusDataServiceImpl", Arrays.asList(supplierMasterData.getElsAccount()));
    }

    /**
     * 获取账号下的第一个子账号
     *
     * @param account
     */
    public ElsSubAccountDTO getSubAccount(String account) {
        List<ElsSubAccountDTO> list = supplierInvokeAccountRpcService.getAllByAccount(account);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
