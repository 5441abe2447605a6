/*
 * Scheduled job that, for one tenant account, builds candidate reconciliation documents and saves
 * those that have accept/return lines. execute reads the account from the JSON parameter, takes a
 * Redis lock, switches the tenant and loads the default "reconciliation" config. fillConfigData
 * then fills a shared VO list with one entry per supplier, company and date range.
 * fillTemplateData stamps one business template onto every entry, so it must run after the list is
 * filled. createPurchaseReconciliation extracts and saves each entry, and the lock is released in
 * a finally block once acquired.
 */
package com.selbelor.modules.reconciliation.job;

import cn.hutool.core.collection.CollUtil;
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
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.rpc.ElsReconciliationConfigRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.utils.NatureCycleDateUtils;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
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

@RpcService(value = "batchCreateReconciliationJobRpcServiceImpl")
@Slf4j
public class BatchCreateReconciliationJob implements JobRpcService {

    /**
     * Lock name used by both the acquire call and the release call in execute, each paired with
     * the same account value.
     */
    private final String LOCK_PREFIX = "schedule_BatchCreateReconciliationJob";
    /**
     * 锁占用的时间,防止死锁
     */
    private final long EXPIRE_TIME = 50000L;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Autowired
    private ElsReconciliationConfigRpcService reconciliationConfigRpcService;
    @Autowired
    private SupplierLocalRpcService supplierLocalRpcService;
    @Autowired
    private InvokeDictInfoRpcService invokeDictInfoRpcService;


    @Override
    public void execute(String parameter) {
        JSONObject object = JSONObject.parseObject(parameter);
        // A null parameter (fastjson's parseObject returns null for null text) or a blank
        // elsAccount falls back to account 100000, so both null and "{}" run for 100000.
        String elsAccount = object == null || StrUtil.isBlank(object.getString("elsAccount")) ? "100000" : object.getString("elsAccount");
        // The throw sits before the try, so a run that fails to get the lock never reaches the
        // finally and never releases a lock that another run holds.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, elsAccount, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zRcIIetLSiKRcVxPVBRc_2080a4a7","批量创建对账单任务正在执行，请不要重复执行"));
        }

        try {
            //切换数据源
            TenantContext.setTenant(elsAccount);
            log.info(":::BatchCreateReconciliationJob start");
            List<PurchaseReconciliationVO> reconciliationVOList = new ArrayList<>();
            ElsFinanceReconciliationConfigDTO reconciliationConfig = reconciliationConfigRpcService.getDefaultReconciliationConfig(elsAccount, "reconciliation");
            // Everything below needs this config, so a missing config ends the run here; the
            // finally still releases the lock.
            Assert.isNotNull(reconciliationConfig,I18nUtil.translate("i18n_field_ERLVVWERbLiN_89125164","配置为空，请先配置生成策略！"));
            log.info("BatchCreateReconciliationJob getReconciliationConfig: {} ",JSON.toJSONString(reconciliationConfig));
            //1.填充config配置的数据
            fillConfigData(reconciliationVOList, reconciliationConfig, elsAccount);
            //2.填充要用到的业务模板数据
            fillTemplateData(reconciliationVOList, reconciliationConfig);
            log.info("BatchCreateReconciliationJob data: {} ",JSON.toJSONString(reconciliationVOList));
            // Entries are handled one at a time. A save failure is swallowed inside
            // createPurchaseReconciliation, but an extraction failure escapes, stops the loop for
            // the remaining entries and is rethrown below.
            for (PurchaseReconciliationVO reconciliationVO : reconciliationVOList) {
                createPurchaseReconciliation(reconciliationVO);
            }
            log.info(":::BatchCreateReconciliationJob end");
        } catch (Exception e) {
            // The thread name is prefixed to the log entry and the exception is rethrown
            // unchanged, so the caller of execute still sees the failure.
            log.error(Thread.currentThread().getName() + "批量创建对账单出现异常:", e);
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, elsAccount);
        }
    }

    /**
     * Builds the cross product of suppliers, active company codes and date ranges. For example, 3
     * suppliers, 2 companies and 4 ranges from getEachWeekDateOfCurrYear give 24 entries. If that
     * list is empty, the single beginDateWithEndDate range is used for each pair, giving 6
     * entries.
     */
    private void fillConfigData(List<PurchaseReconciliationVO> reconciliationVOList, ElsFinanceReconciliationConfigDTO reconciliationConfig, String elsAccount) {
        String natureCycle = reconciliationConfig.getNatureCycle();
        // Both cycle bounds must be numeric text. Integer.parseInt throws NumberFormatException
        // otherwise, which aborts the whole run through execute's catch.
        int beginCycle =  Integer.parseInt(reconciliationConfig.getBeginCycle());
        int endCycle = Integer.parseInt(reconciliationConfig.getEndCycle());
        Map<String, Date> beginDateWithEndDate = NatureCycleDateUtils.getBeginDateWithEndDate(natureCycle, beginCycle, endCycle);
        List<Map<String, Date>> eachWeekDateOfCurrYear = NatureCycleDateUtils.getEachWeekDateOfCurrYear(natureCycle, beginCycle, endCycle);

        //根据供应商账户组 获取供应商信息
        List<String> accountGroupList = Arrays.asList(reconciliationConfig.getAccountGroup().split(","));
        // The account groups come from a plain comma split with no trimming, so "A,B" gives
        // ["A","B"] but "A, B" gives "A" and " B".
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierLocalRpcService.getSupplierMasterDataByAccountGroup(elsAccount, accountGroupList);
        // The run fails when no supplier matches. An empty company list, by contrast, raises
        // nothing and simply produces no entries.
        Assert.isNotEmpty(supplierMasterDataDTOList,I18nUtil.translate("i18n_field_xMKBnRdXeDVjRdX_730ad793","不存在符合供应商账户组的供应商！"));
        //查询公司代码 拼成 筛选条件
        List<DictDTO> companyCodeList = invokeDictInfoRpcService.queryDictItemsByCode("purchase_organization_info#org_name#org_code#org_category_code=\"companyCode\" && status=\"1\"", elsAccount);
        // Both branches have the same nesting. Only the source of the date range differs: one
        // fixed range, or each range in the list.
        if (CollectionUtils.isEmpty(eachWeekDateOfCurrYear)) {
            for (SupplierMasterDataDTO dto : supplierMasterDataDTOList) {
                for (DictDTO companyDTO : companyCodeList) {
                    setObjSameProperty(reconciliationVOList, beginDateWithEndDate, elsAccount, dto, companyDTO);
                }
            }
        }else {
            for (SupplierMasterDataDTO dto : supplierMasterDataDTOList) {
                for (DictDTO companyDTO : companyCodeList) {
                    for (Map<String, Date> map : eachWeekDateOfCurrYear) {
                        setObjSameProperty(reconciliationVOList, map, elsAccount, dto, companyDTO);
                    }
                }
            }
        }
        log.info("BatchCreateReconciliationJob fillConfigData end {} ",JSON.toJSONString(reconciliationVOList));
    }

    /**
     * Appends one entry per call. The supplier code takes the supplier's toElsAccount, the same
     * value as toElsAccount. Dates are read by the keys "beginDate" and "endDate", so a map
     * lacking either key leaves that date null.
     */
    private void setObjSameProperty(List<PurchaseReconciliationVO> reconciliationVOList, Map<String, Date> beginDateWithEndDate, String elsAccount, SupplierMasterDataDTO dto, DictDTO companyDTO) {
        PurchaseReconciliationVO inventoryVO = new PurchaseReconciliationVO();
        inventoryVO.setElsAccount(elsAccount);
        inventoryVO.setToElsAccount(dto.getToElsAccount());
        inventoryVO.setSupplierCode(dto.getToElsAccount());
        inventoryVO.setSupplierName(dto.getSupplierName());
        inventoryVO.setBeginDate(beginDateWithEndDate.get("beginDate"));
        inventoryVO.setEndDate(beginDateWithEndDate.get("endDate"));
        inventoryVO.setCompany(companyDTO.getValue());
        inventoryVO.setCurrency(dto.getLocalCurrency());
        reconciliationVOList.add(inventoryVO);
    }

    /**
     * Uses the config's related template. If getById returns null, the first default template of
     * type "reconciliation" is used instead, and the run fails only when no default exists either.
     * The lookup runs even when the entry list is empty.
     */
    private void fillTemplateData(List<PurchaseReconciliationVO> reconciliationVOList, ElsFinanceReconciliationConfigDTO reconciliationConfig) {
        TemplateHeadDTO templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getById(reconciliationConfig.getRelatedTemplateId());
        if (templateHeadDTO == null) {
            //如果业务模板不存在  则选取默认的模板
            List<TemplateHeadDTO> templateHeadDTOS = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class)
                    .getDefaultTemplateByType("reconciliation");
            if (CollUtil.isEmpty(templateHeadDTOS)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LERCLESIrVKHRvj_ca9be39a","未配置默认业务模板！请联系管理员"));
            }
            templateHeadDTO = templateHeadDTOS.get(0);
        }
        // Every entry receives the same template account, number, name and version.
        for (PurchaseReconciliationVO vo : reconciliationVOList) {
            vo.setTemplateAccount(templateHeadDTO.getElsAccount());
            vo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            vo.setTemplateName(templateHeadDTO.getTemplateName());
            vo.setTemplateVersion(String.valueOf(templateHeadDTO.getTemplateVersion()));
        }
    }

    private void createPurchaseReconciliation(PurchaseReconciliationVO vo) {
        log.info("BatchCreateReconciliationJob 提取单据: {} ",JSON.toJSONString(vo));
        //通过传入的vo条件提取采购单信息 及其明细
        PurchaseReconciliationVO extractReconciliation = purchaseReconciliationService.extractReconciliation(vo);
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList = extractReconciliation.getRecAcceptReturnList();
        // With no accept/return lines there is nothing to reconcile for this supplier, company and
        // period, so no empty document is saved.
        if(CollectionUtils.isEmpty(purchaseRecAcceptReturnList)){
            return;
        }
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        // Copies same-named properties from the extracted VO onto a new entity. saveMain receives
        // both the entity and the VO with its line lists.
        BeanUtils.copyProperties(extractReconciliation, purchaseReconciliation);
        //创建单据
        try {
            log.info("BatchCreateReconciliationJob 创建库存对账: {} ",JSON.toJSONString(vo));
            purchaseReconciliationService.saveMain(purchaseReconciliation, extractReconciliation);
        } catch (Exception e) {
            // Only the message is logged and the exception is swallowed, so one failed save does
            // not stop the remaining entries. No stack trace is kept.
            log.error("创建库存对账失败: {} ", e.getMessage());
        }
    }

}
