/*
 * Persists supplier master data: a header row plus its organisation rows, ten custom child tables
 * and a frozen-function summary. saveMain inserts the header and hands the child rows to
 * insertData. updateMain and updateMainNoAudit share one sequence: a version-checked header
 * update, deletion of the organisation and custom rows by main id, re-insertion through
 * insertData, a recomputed frozen-function column and an outgoing message. updateMain also checks
 * for duplicate bank accounts and records change information before any write. Each write path
 * runs in one transaction that rolls back on a RuntimeException, so a failed Assert undoes every
 * earlier step.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.qualification.service.PurchaseSalesmanService;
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
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeMessageRpcService;
import com.selbelor.modules.supplier.service.PurchaseCertificatedInfoService;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import com.selbelor.modules.supplier.service.PurchaseYhBranchBankService;
import com.selbelor.modules.supplier.service.SaleCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierFinanceService;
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
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Slf4j
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>  implements SupplierMasterDataService {
    /**
     * Read from the IpaasConfig bean through SpringContextUtils while the object is being
     * constructed, before any injected field is set, so that bean must already be obtainable at
     * that point.
     */
    private Map<String, String> configMap =   SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    /**
     * Also resolved at construction time; the address field below reads this map, so it has to be
     * initialised first.
     */
    Map<String, String> config =   SpringContextUtils.getBean(StaticConfig.class).getConfig();
    /**
     * Java runs field initialisers in textual order. If this line moved above the config field,
     * config would still be null here and construction would fail with a NullPointerException.
     */
    private String address = config.get("service.address");
	@Resource
	private SupplierMasterDataMapper supplierMasterDataMapper;
	@Autowired
	private SupplierContactsInfoService supplierContactsInfoService;
	@Resource
	private SupplierContactsInfoMapper supplierContactsInfoMapper;
    @Autowired
    private SupplierContactsInfoRelationService supplierContactsInfoRelationService;
	@Resource
	private SupplierCertificatedInfoMapper supplierCertificatedInfoMapper;
	@Autowired
	private SupplierAddressInfoService supplierAddressInfoService;
	@Resource
	private SupplierAddressInfoMapper supplierAddressInfoMapper;
    @Autowired
    private SupplierAddressInfoRelationService supplierAddressInfoRelationService;
	@Autowired
	private SupplierBankInfoService supplierBankInfoService;
	@Resource
	private SupplierBankInfoMapper supplierBankInfoMapper;
    @Autowired
    private SupplierBankInfoRelationService supplierBankInfoRelationService;
	@Resource
	private SupplierOrgInfoMapper supplierOrgInfoMapper;
    @Autowired
    private SupplierInvitationCodeService supplierInvitationCodeService;
	@Resource
	private SupplierMasterCustom1Mapper supplierMasterCustom1Mapper;
	@Resource
	private SupplierMasterCustom2Mapper supplierMasterCustom2Mapper;
	@Resource
	private SupplierMasterCustom3Mapper supplierMasterCustom3Mapper;
	@Resource
	private SupplierMasterCustom4Mapper supplierMasterCustom4Mapper;
	@Resource
	private SupplierMasterCustom5Mapper supplierMasterCustom5Mapper;
	@Resource
	private SupplierMasterCustom6Mapper supplierMasterCustom6Mapper;
	@Resource
	private SupplierMasterCustom7Mapper supplierMasterCustom7Mapper;
	@Resource
	private SupplierMasterCustom8Mapper supplierMasterCustom8Mapper;
	@Resource
	private SupplierMasterCustom9Mapper supplierMasterCustom9Mapper;
	@Resource
	private SupplierMasterCustom10Mapper supplierMasterCustom10Mapper;

	@Autowired
	private SupplierMasterCustom1Service supplierMasterCustom1Service;
	@Autowired
	private SupplierMasterCustom2Service supplierMasterCustom2Service;
	@Autowired
	private SupplierMasterCustom3Service supplierMasterCustom3Service;
	@Autowired
	private SupplierMasterCustom4Service supplierMasterCustom4Service;
	@Autowired
	private SupplierMasterCustom5Service supplierMasterCustom5Service;
	@Autowired
	private SupplierMasterCustom6Service supplierMasterCustom6Service;
	@Autowired
	private SupplierMasterCustom7Service supplierMasterCustom7Service;
	@Autowired
	private SupplierMasterCustom8Service supplierMasterCustom8Service;
	@Autowired
	private SupplierMasterCustom9Service supplierMasterCustom9Service;
	@Autowired
	private SupplierMasterCustom10Service supplierMasterCustom10Service;
    @Autowired
    private SupplierOrgInfoService supplierOrgInfoService;
    @Autowired
    private SupplierFinanceService supplierFinanceService;
    @Autowired
    @Lazy
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Autowired
    @Lazy
    private PurchaseCertificatedInfoService purchaseCertificatedInfoService;
    @Autowired
    @Lazy
    private SupplierCertificatedInfoService supplierCertificatedInfoService;
    @Autowired
    @Lazy
    private SaleCertificatedInfoService saleCertificatedInfoService;
    @Resource
    private PurchaseCertificatedInfoMapper purchaseCertificatedInfoMapper;
    @Autowired
    @Lazy
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
    @Autowired
    private SupplierMasterFrozenService supplierMasterFrozenService;
    @Resource
    private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;
    @Resource
    private SupplierInvokeBaseRpcService supplierinvokeBaseRpcService;
    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;
    @Lazy
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierInvokeMessageRpcService supplierInvokeMessageRpcService;
    /**
     * required = false leaves this field null when no matching bean exists, so any caller must
     * allow for that.
     */
    @Autowired(required = false)
    private ImGroupInvokeRpcService baseImGroupService;
    @Autowired
    private PurchaseYhBranchBankService purchaseYhBranchBankService;
    @Autowired
    private PurchaseMassTubeService purchaseMassTubeService;
    @Autowired
    private PurchaseSalesmanService purchaseSalesmanService;
    /**
     * Bound by bean name to a specific executor, so a second ThreadPoolExecutor bean in the
     * context does not make injection ambiguous.
     */
    @Resource(name = "srmPoolExecutor")
	public ThreadPoolExecutor srmPoolExecutor;
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private InterfaceUtil interfaceUtil;
    private static final String STR_FORMAT = "yyyyMMdd";
    private static final String STR_SPLIT = "_";
    private static final String STR_DOT = ".";
    @Resource
    private PanguSupplierMasterCheckUtils panguSupplierMasterCheckUtils;
    @Autowired
    private ElsEnterpriseInfoRpcService enterpriseInfoRpcService;
    /**
     * The header is inserted first, and the same entity object is then passed to insertData with
     * the page for the child rows. A RuntimeException from either step rolls back both.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void saveMain(SupplierMasterData supplierMasterData,SupplierMasterDataVO supplierMasterDataPage) {
		supplierMasterDataMapper.insert(supplierMasterData);
		insertData(supplierMasterData, supplierMasterDataPage);
	}
	/**
	 * Updates an existing supplier from the page VO. The change-record check must run before the
	 * header is overwritten. Stale data is rejected through the version check, and the
	 * organisation and custom child rows are rebuilt from the page.
	 */
	@SrmTransaction(rollbackFor = {RuntimeException.class})
	@Override
	public void updateMain(SupplierMasterDataVO supplierMasterDataPage) {
        //重复账户校验
        if (CollUtil.isNotEmpty(supplierMasterDataPage.getSupplierBankInfoList())) {
            checkBankAccountIsRepeat(supplierMasterDataPage.getSupplierBankInfoList());
        }
        //审阅之前存储  变更后对比
        boolean existUpdate = supplierInfoChangeHeadService.isExistSupplierMaterDataUpdate(supplierMasterDataPage);

        if (existUpdate) {
            supplierInfoChangeHeadService.saveMainToChangInfo(supplierMasterDataPage, false);
        }
        //修改后
		SupplierMasterData supplierMasterData = new SupplierMasterData();
		// Copies every property whose name matches from the VO onto the entity, including id and
		// dataVersion, which the version-checked update relies on.
		BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
		//原始数据
		SupplierMasterDataVO oldData = this.insertInfoRecord(supplierMasterData.getId());
		// Clears frozenFunction only on entry into BLACKLIST or WEED_OUT_SUPPLIER. Moving from a
		// normal status to BLACKLIST clears it, while moving from BLACKLIST to WEED_OUT_SUPPLIER
		// leaves the page value as it is, because the old status already qualified.
		if((SupplierStatusEnum.BLACKLIST.getValue().equals(supplierMasterData.getSupplierStatus()) || SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(supplierMasterData.getSupplierStatus())) &&
				!(SupplierStatusEnum.BLACKLIST.getValue().equals(oldData.getSupplierStatus()) ||SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(oldData.getSupplierStatus()))) {
			supplierMasterData.setFrozenFunction("");//转入黑名单或者淘汰供应商时清空账户冻结功能标识
		}
		// Updates through this path are stored as not needing an audit, whatever status the page
		// sent.
		supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // busAccount is forced to match elsAccount on every update.
        supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
        // A count of 0 means no row matched the id and version. Assert.isTrue then throws an
        // IllegalArgumentException, a RuntimeException, so the whole transaction rolls back and
        // the user is asked to refresh.
        int count = supplierMasterDataMapper.updateById(supplierMasterData);//更新前校验DateVersion字段
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//删除组织信息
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
		//账户冻结功能
		List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService.saveMainByMasterId(supplierMasterData,supplierMasterDataPage);
		// With an empty list, the column keeps whatever the first update wrote, such as the empty
		// string set by the blacklist check above.
		if(!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() > 0) {
			// A fresh entity carries only id, frozenFunction and version. This keeps the second
			// update from rewriting the other header columns with values already saved.
			SupplierMasterData supplierMaster = new SupplierMasterData();
			supplierMaster.setId(supplierMasterData.getId());
			supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
			// Reuses the version value held on supplierMasterData after the first update, so the
			// second write is also version-checked. A mismatch fails the Assert and rolls
			// everything back.
			supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
			count = supplierMasterDataMapper.updateById(supplierMaster);
			Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
		//发送消息
		super.sendMessage(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierMasterDataSave",
				supplierMasterData.getId(), "supplierMasterDataBusDataServiceImpl", Arrays.asList(new String[] {supplierMasterData.getElsAccount()}));
	}

    /**
     * Follows the same update sequence as updateMain, but without the duplicate bank-account check
     * and without recording a change entry first.
     */
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    @Override
    public void updateMainNoAudit(SupplierMasterDataVO supplierMasterDataPage) {

        //修改后
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        BeanUtils.copyProperties(supplierMasterDataPage, supplierMasterData);
        //原始数据
        SupplierMasterDataVO oldData = this.insertInfoRecord(supplierMasterData.getId());
        // Same transition rule as in updateMain: only moving from a status that is neither
        // BLACKLIST nor WEED_OUT_SUPPLIER into one of them clears frozenFunction.
        if((SupplierStatusEnum.BLACKLIST.getValue().equals(supplierMasterData.getSupplierStatus()) || SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(supplierMasterData.getSupplierStatus())) &&
                !(SupplierStatusEnum.BLACKLIST.getValue().equals(oldData.getSupplierStatus()) ||SupplierStatusEnum.WEED_OUT_SUPPLIER.getValue().equals(oldData.getSupplierStatus()))) {
            supplierMasterData.setFrozenFunction("");//转入黑名单或者淘汰供应商时清空账户冻结功能标识
        }
        supplierMasterData.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        supplierMasterData.setBusAccount(supplierMasterData.getElsAccount());
        // Version-checked like updateMain, so a stale page with an outdated dataVersion updates no
        // row and the Assert below aborts the transaction.
        int count = supplierMasterDataMapper.updateById(supplierMasterData);//更新前校验DateVersion字段
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        //删除组织信息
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
        //账户冻结功能
        List<SupplierMasterFrozen> supplierMasterFrozens = supplierMasterFrozenService.saveMainByMasterId(supplierMasterData,supplierMasterDataPage);
        if(!supplierMasterFrozens.isEmpty() && supplierMasterFrozens.size() > 0) {
            SupplierMasterData supplierMaster = new SupplierMasterData();
            supplierMaster.setId(supplierMasterData.getId());
            supplierMaster.setFrozenFunction(JSONObject.toJSONString(supplierMasterFrozens));
            supplierMaster.setDataVersion(supplierMasterData.getDataVersion());
            count = supplierMasterDataMapper.updateById(supplierMaster);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //发送消息
        super.sendMessage(supplierMasterData.getElsAccount(), "supplierMasterData", "supplierMasterDataSave",
                supplierMasterData.getId(), "supplierMasterDataBusDataServiceImpl", Arrays.asList(new String[] {supplierMasterData.getElsAccount()}));
    }

    /**
     * Returns the first sub-account the account RPC gives for this account, or null when the RPC
     * returns null or an empty list. Which entry counts as first depends on the order the RPC
     * returns.
     */
    public ElsSubAccountDTO getSubAccount(String account){
        List<ElsSubAccountDTO> list = supplierInvokeAccountRpcService.getAllByAccount(account);
        if(list != null && list.size() > 0){
            return list.get(0);
        }else {
            return null;
        }
    }

}
