/*
 * Scheduled job that builds performance reconciliation documents for one tenant account from
 * contract promise and acceptance lines. execute reads the account from the JSON parameter, takes
 * a Redis lock for it, switches the tenant and loads the default "performanceReconciliation"
 * config. fillPerformanceConfigData fills a shared VO list with one entry per supplier, company
 * and date range. fillPerformanceTemplateData then stamps the configured template onto every
 * entry, so it must follow. createPurchasePerformanceReconciliation extracts and saves each entry
 * that has lines, and the lock is released in a finally block once acquired.
 */
package com.selbelor.modules.reconciliation.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.confirm.rpc.InvokeDictInfoRpcService;
import com.selbelor.modules.finance.api.dto.ElsFinanceReconciliationConfigDTO;
import com.selbelor.modules.rebate.rpc.SupplierLocalRpcService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractAcceptance;
import com.selbelor.modules.reconciliation.entity.PurchaseRecContractPromise;
import com.selbelor.modules.reconciliation.rpc.ElsReconciliationConfigRpcService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.utils.NatureCycleDateUtils;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService(value = "batchCreatePerformanceReconciliationJobRpcServiceImpl")
@Slf4j
public class BatchCreatePerformanceReconciliationJob implements JobRpcService {

    /**
     * Lock name shared by the acquire call and the release call in execute, each paired with the
     * same account value.
     */
    private final String LOCK_PREFIX = "schedule_BatchCreatePerformanceReconciliationJob";
    /**
     * 锁占用的时间,防止死锁
     */
    private final long EXPIRE_TIME = 50000L;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Autowired
    private ElsReconciliationConfigRpcService reconciliationConfigRpcService;
    @Autowired
    private SupplierLocalRpcService supplierLocalRpcService;
    @Autowired
    private InvokeDictInfoRpcService invokeDictInfoRpcService;

    @Override
    public void execute(String parameter) {
        JSONObject object = JSONObject.parseObject(parameter);
        // A blank or absent elsAccount in the parsed parameter falls back to account 100000.
        String elsAccount = StrUtil.isBlank(object.getString("elsAccount")) ? "100000" : object.getString("elsAccount");
        // Throwing before the try means a run that did not get the lock skips the finally and
        // leaves another run's lock in place.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, elsAccount, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zRcIIZIetLSiKRcVxPVBRc_5e24526","批量创建履约对账单任务正在执行，请不要重复执行"));
        }

        try {
            //切换数据源
            TenantContext.setTenant(elsAccount);
            log.info(":::BatchCreatePerformanceReconciliationJob start");
            ElsFinanceReconciliationConfigDTO reconciliationConfig = reconciliationConfigRpcService.getDefaultReconciliationConfig(elsAccount, "performanceReconciliation");
            // All later steps read this config, so a missing config stops the run here; the
            // finally still releases the lock.
            Assert.isNotNull(reconciliationConfig, I18nUtil.translate("i18n_field_ERLVVWERbLiN_89125164","配置为空，请先配置生成策略！"));
            log.info("BatchCreatePerformanceReconciliationJob getReconciliationConfig: {} ", JSON.toJSONString(reconciliationConfig));
            //1.填充config配置的数据
            List<PurchasePerformanceReconciliationVO> performanceReconciliationVOS = new ArrayList<>();
            // The list starts empty and is filled in place, then read by the template step and the
            // creation loop in that order.
            fillPerformanceConfigData(performanceReconciliationVOS, reconciliationConfig, elsAccount);
            //2.填充要用到的业务模板数据
            fillPerformanceTemplateData(performanceReconciliationVOS, reconciliationConfig);
            log.info("BatchCreatePerformanceReconciliationJob data: {} ", JSON.toJSONString(performanceReconciliationVOS));
            // A save failure inside createPurchasePerformanceReconciliation is swallowed, but an
            // extraction failure escapes, ends the loop early and reaches the catch below.
            for (PurchasePerformanceReconciliationVO vo : performanceReconciliationVOS) {
                createPurchasePerformanceReconciliation(vo);
            }
            log.info(":::BatchCreatePerformanceReconciliationJob end");
        } catch (Exception e) {
            // Logs with the current thread name and rethrows unchanged, so the caller of execute
            // still receives the failure.
            log.error(Thread.currentThread().getName() + "批量创建履约对账单出现异常:", e);
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, elsAccount);
        }

    }

    /**
     * Unlike a fallback to a default template, a related template that getById cannot find fails
     * the whole run here, before any entry is saved. Every entry then gets the same template
     * account, number, name and version.
     */
    private void fillPerformanceTemplateData(List<PurchasePerformanceReconciliationVO> performanceReconciliationVOS, ElsFinanceReconciliationConfigDTO reconciliationConfig) {
        TemplateHeadDTO templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getById(reconciliationConfig.getRelatedTemplateId());
        if (templateHeadDTO == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ESIrxMKVImESIr_d0741654","业务模板不存在，请检查业务模板！"));
        }
        for (PurchasePerformanceReconciliationVO vo : performanceReconciliationVOS) {
            vo.setTemplateAccount(templateHeadDTO.getElsAccount());
            vo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            vo.setTemplateName(templateHeadDTO.getTemplateName());
            vo.setTemplateVersion(String.valueOf(templateHeadDTO.getTemplateVersion()));
        }
    }

    /**
     * Produces suppliers × company codes × date ranges entries. For example, 2 suppliers, 3
     * companies and 5 ranges from getEachWeekDateOfCurrYear give 30 entries. When that list is
     * empty, the single beginDateWithEndDate range is used, giving 6.
     */
    private void fillPerformanceConfigData(List<PurchasePerformanceReconciliationVO> performanceReconciliationVOS, ElsFinanceReconciliationConfigDTO reconciliationConfig, String elsAccount) {
        String natureCycle = reconciliationConfig.getNatureCycle();
        // The cycle bounds are parsed as integers, so non-numeric config text throws
        // NumberFormatException and aborts the run through execute's catch.
        int beginCycle = Integer.parseInt(reconciliationConfig.getBeginCycle());
        int endCycle = Integer.parseInt(reconciliationConfig.getEndCycle());
        Map<String, Date> beginDateWithEndDate = NatureCycleDateUtils.getBeginDateWithEndDate(natureCycle, beginCycle, endCycle);
        List<Map<String, Date>> eachWeekDateOfCurrYear = NatureCycleDateUtils.getEachWeekDateOfCurrYear(natureCycle, beginCycle, endCycle);


        //根据供应商账户组 获取供应商信息
        List<String> accountGroupList = Arrays.asList(reconciliationConfig.getAccountGroup().split(","));
        // The groups come from a comma split with no trimming, so "A, B" yields "A" and " B", and
        // the second group keeps its leading space.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierLocalRpcService.getSupplierMasterDataByAccountGroup(elsAccount, accountGroupList);
        // An empty supplier list fails the run. An empty company list raises nothing and just
        // leaves the entry list empty.
        Assert.isNotEmpty(supplierMasterDataDTOList,I18nUtil.translate("i18n_field_xMKBnRdXeDVjRdX_730ad793","不存在符合供应商账户组的供应商！"));
        //查询公司代码 拼成 筛选条件
        List<DictDTO> companyCodeList = invokeDictInfoRpcService.queryDictItemsByCode("purchase_organization_info#org_name#org_code#org_category_code='companyCode' && status='1'", elsAccount);
        // Only the date source differs between the branches: one fixed range, or every range in
        // the list.
        if (CollectionUtils.isEmpty(eachWeekDateOfCurrYear)) {
            for (SupplierMasterDataDTO dto : supplierMasterDataDTOList) {
                for (DictDTO companyDTO : companyCodeList) {
                    setObjSameProperty(performanceReconciliationVOS, beginDateWithEndDate, elsAccount, dto, companyDTO);
                }
            }
        } else {
            for (SupplierMasterDataDTO dto : supplierMasterDataDTOList) {
                for (DictDTO companyDTO : companyCodeList) {
                    for (Map<String, Date> map : eachWeekDateOfCurrYear) {
                        setObjSameProperty(performanceReconciliationVOS, map, elsAccount, dto, companyDTO);
                    }
                }
            }
        }
    }

    /**
     * Adds one entry per call. The supplier code is filled from the supplier's toElsAccount, like
     * toElsAccount itself. The dates come from the keys "beginDate" and "endDate", and a missing
     * key leaves that date null.
     */
    private void setObjSameProperty(List<PurchasePerformanceReconciliationVO> performanceReconciliationVOS, Map<String, Date> beginDateWithEndDate, String elsAccount, SupplierMasterDataDTO dto, DictDTO companyDTO) {
        PurchasePerformanceReconciliationVO performanceReconciliationVO = new PurchasePerformanceReconciliationVO();
        performanceReconciliationVO.setElsAccount(elsAccount);
        performanceReconciliationVO.setToElsAccount(dto.getToElsAccount());
        performanceReconciliationVO.setSupplierCode(dto.getToElsAccount());
        performanceReconciliationVO.setSupplierName(dto.getSupplierName());
        performanceReconciliationVO.setBeginDate(beginDateWithEndDate.get("beginDate"));
        performanceReconciliationVO.setEndDate(beginDateWithEndDate.get("endDate"));
        performanceReconciliationVO.setCompany(companyDTO.getValue());
        performanceReconciliationVO.setCurrency(dto.getLocalCurrency());
        performanceReconciliationVOS.add(performanceReconciliationVO);
    }


    private void createPurchasePerformanceReconciliation(PurchasePerformanceReconciliationVO vo) {
        log.info("BatchCreatePerformanceReconciliationJob 提取单据: {} ",JSON.toJSONString(vo));
        //通过传入的vo条件提取采购单信息
        PurchasePerformanceReconciliationVO extractReconciliation = purchasePerformanceReconciliationService.extractReconciliation(vo);
        //校验是否为空
        List<PurchaseRecContractPromise> purchaseRecContractPromiseList = extractReconciliation.getRecContractPromiseList();
        List<PurchaseRecContractAcceptance> purchaseRecContractAcceptanceList = extractReconciliation.getRecContractAcceptanceList();
        // The entry is skipped only when both lists are empty. For example, an entry with promise
        // lines but no acceptance lines is still saved.
        boolean flag = CollectionUtils.isEmpty(purchaseRecContractPromiseList) && CollectionUtils.isEmpty(purchaseRecContractAcceptanceList);
        if (flag){
            return;
        }
        PurchasePerformanceReconciliation purchaseReconciliation = new PurchasePerformanceReconciliation();
        // Same-named properties are copied from the extracted VO to a new entity, and saveMain
        // then receives both the entity and the VO carrying the line lists.
        BeanUtils.copyProperties(extractReconciliation, purchaseReconciliation);
        //创建单据
        try {
            log.info("BatchCreatePerformanceReconciliationJob 创建履约对账: {} ",JSON.toJSONString(vo));
            purchasePerformanceReconciliationService.saveMain(purchaseReconciliation, extractReconciliation);
        } catch (Exception e) {
            // Only the message is logged and the exception is not rethrown, so the remaining
            // entries are still processed. No stack trace is recorded.
            log.error("创建履约对账失败: {} ", e.getMessage());
        }
    }
}
