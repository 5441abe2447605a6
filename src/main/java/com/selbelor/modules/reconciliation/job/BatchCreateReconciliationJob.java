/*
 * Scheduled job that creates purchase reconciliation statements in bulk for one tenant. execute
 * reads a JSON parameter, takes a Redis distributed lock for the run, sets the tenant context and
 * loads the tenant's default reconciliation config. fillConfigData turns that config into draft
 * VOs, one per supplier, company and date range. fillTemplateData then puts the same business
 * template onto every draft. createPurchaseReconciliation extracts each draft's lines and saves a
 * statement only when accept/return lines exist. The draft list is built first and then changed in
 * place by each later step, in that order.
 */
package com.selbelor.modules.reconciliation.job;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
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

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class BatchCreateReconciliationJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(BatchCreateReconciliationJob.class);

    /**
     * Lock name, passed together with the tenant account both when the lock is taken and when it
     * is released, so those two calls must use the same pair.
     */
    private final String LOCK_PREFIX = "schedule_BatchCreateReconciliationJob";

    /**
     * Expiry value handed to tryGetDistributedLock when the run takes its lock.
     */
    private final long EXPIRE_TIME = 50000L;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;

    @Resource
    private ElsReconciliationConfigRpcService reconciliationConfigRpcService;
    @Resource
    private TemplateRpcService templateRpcService;
    @Resource
    private SupplierLocalRpcService supplierLocalRpcService;
    @Resource
    private InvokeDictInfoRpcService invokeDictInfoRpcService;

    @Override
    public void execute(String parameter) {
        JSONObject object = JSONObject.parseObject(parameter);
        // A blank or missing parameter or elsAccount falls back to the tenant "100000".
        String elsAccount = object == null || StringUtils.isBlank(object.getString("elsAccount")) ? "100000" : object.getString("elsAccount");
        // The lock is taken before the try block, so a run that fails to get it throws without
        // reaching the finally and never releases a lock held by another run.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, elsAccount, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zRcIIetLSiKRcVxPVBRc_2080a4a7", "批量创建对账单任务正在执行，请不要重复执行"));
        }
        try {
            // Set before any lookup so that tenant-aware data access in the calls below uses this
            // account.
            TenantContext.setTenant(elsAccount);
            log.info(":::BatchCreateReconciliationJob start");
            List<PurchaseReconciliationVO> reconciliationVOList = new ArrayList<>();
            // 1、根据租户账号查询对账单配置生成条件
            ElsFinanceReconciliationConfigDTO reconciliationConfig = reconciliationConfigRpcService.getDefaultReconciliationConfig(elsAccount, "reconciliation");
            // A missing default config is rejected here, before any drafts are built; the finally
            // block still releases the lock.
            Assert.isNotNull(reconciliationConfig, I18nUtil.translate("i18n_field_ERLVVWERbLiN_89125164", "配置为空，请先配置生成策略！"));
            log.info("BatchCreateReconciliationJob getReconciliationConfig: {} ", JSON.toJSONString(reconciliationConfig));
            // Fills reconciliationVOList in place. It must run before fillTemplateData, which only
            // updates drafts already in the list.
            fillConfigData(reconciliationVOList, reconciliationConfig, elsAccount);
            // 2、填充业务模板
            fillTemplateData(reconciliationVOList, reconciliationConfig);
            log.info("BatchCreateReconciliationJob data: {} ", JSON.toJSONString(reconciliationVOList));
            //遍历创建对账单
            for (PurchaseReconciliationVO reconciliationVO : reconciliationVOList) {
                createPurchaseReconciliation(reconciliationVO);
            }

            log.info(":::BatchCreateReconciliationJob end");
        } catch (Exception e) {
            // Logs with the worker thread name and rethrows so the caller sees the failure; the
            // finally still releases the lock.
            log.error(Thread.currentThread().getName() + "批量创建对账单出现异常:", e);
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, elsAccount);
        }
    }

    /**
     * 填充配置字段
     */
    private void fillConfigData(List<PurchaseReconciliationVO> reconciliationVOList, ElsFinanceReconciliationConfigDTO reconciliationConfig, String elsAccount) {
        String natureCycle = reconciliationConfig.getNatureCycle();
        // beginCycle and endCycle are stored as strings and must parse as integers; otherwise
        // parseInt throws NumberFormatException and the whole run aborts.
        int beginCycle = Integer.parseInt(reconciliationConfig.getBeginCycle());
        int endCycle = Integer.parseInt(reconciliationConfig.getEndCycle());
        //获取起始时间和结束时间
        Map<String, Date> beginDateWithEndDate = NatureCycleDateUtils.getBeginDateWithEndDate(natureCycle, beginCycle, endCycle);
        //获取当年每一周的起始时间和结束时间
        List<Map<String, Date>> eachWeekDateOfCurrYear = NatureCycleDateUtils.getEachWeekDateOfCurrYear(natureCycle, beginCycle, endCycle);
        //查询供应商
        List<String> accountGroupList = Arrays.asList(reconciliationConfig.getAccountGroup().split(","));
        // accountGroup is split on commas, e.g. "A,B" becomes [A, B], and that list is sent with
        // the tenant account to fetch suppliers.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierLocalRpcService.getSupplierMasterDataByAccountGroup(elsAccount, accountGroupList);
        // An empty supplier result is rejected, since no drafts could be built from it.
        Assert.isNotEmpty(supplierMasterDataDTOList, I18nUtil.translate("i18n_field_xMKBnRdXeDVjRdX_730ad793", "不存在符合供应商账户组的供应商！"));
        // 查询公司法人编码
        List<DictDTO> companyCodeList = invokeDictInfoRpcService.queryDictItemsByCode("purchase_organization_info#org_name#org_code#org_category_code=\"companyCode\" && status=\"1\"", elsAccount);
        // With no weekly ranges, one draft is made per supplier and company over the single
        // begin/end range; otherwise one is made per supplier, company and week. For example, 3
        // suppliers and 2 companies give 6 drafts, or 312 with 52 weekly ranges. An empty company
        // list yields no drafts at all.
        if (CollectionUtils.isEmpty(eachWeekDateOfCurrYear)) {
            for (SupplierMasterDataDTO dto : supplierMasterDataDTOList) {
                for (DictDTO companyDTO : companyCodeList) {
                    setObjSameProperty(reconciliationVOList, beginDateWithEndDate, elsAccount, dto, companyDTO);
                }
            }
        } else {
            for (SupplierMasterDataDTO dto : supplierMasterDataDTOList) {
                for (DictDTO companyDTO : companyCodeList) {
                    for (Map<String, Date> map : eachWeekDateOfCurrYear) {
                        setObjSameProperty(reconciliationVOList, map, elsAccount, dto, companyDTO);
                    }
                }
            }
        }
        log.info("BatchCreateReconciliationJob fillConfigData end {} ", JSON.toJSONString(reconciliationVOList));
    }

    /**
     * Builds one draft and appends it to the shared list. The date map must hold the keys
     * "beginDate" and "endDate", and a missing key leaves that date null. The supplier's
     * toElsAccount fills both toElsAccount and supplierCode, and the currency is the supplier's
     * local currency.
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
     * 填充业务模板
     */
    private void fillTemplateData(List<PurchaseReconciliationVO> reconciliationVOList, ElsFinanceReconciliationConfigDTO reconciliationConfig) {
        // One template lookup serves every draft, so all drafts in a run get the same template
        // account, number, name and version. A missing template fails the run even when the draft
        // list is empty.
        TemplateHeadDTO templateHeadDTO = templateRpcService.getById(reconciliationConfig.getRelatedTemplateId());
        if (templateHeadDTO == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ESIrxMKVImESIr_d0741654", "业务模板不存在，请检查业务模板！"));
        }
        for (PurchaseReconciliationVO vo : reconciliationVOList) {
            vo.setTemplateAccount(templateHeadDTO.getElsAccount());
            vo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            vo.setTemplateName(templateHeadDTO.getTemplateName());
            vo.setTemplateVersion(String.valueOf(templateHeadDTO.getTemplateVersion()));
        }
    }


    /**
     * 创建对账单
     */
    private void createPurchaseReconciliation(PurchaseReconciliationVO vo) {
        log.info("BatchCreateReconciliationJob 提取单据: {} ", JSON.toJSONString(vo));
        // Only the returned VO is used from here on; its accept/return list decides whether
        // anything is saved.
        PurchaseReconciliationVO extractReconciliation = purchaseReconciliationService.extractReconciliation(vo);
        List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList =
                extractReconciliation.getRecAcceptReturnList();
        // A draft with no accept/return lines is skipped, so no empty statement is saved.
        if (CollectionUtils.isEmpty(purchaseRecAcceptReturnList)) {
            return;
        }
        PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
        // Spring BeanUtils copies same-named properties by reference, so nested objects are
        // shared, not cloned; the VO itself is still passed to saveMain along with the entity.
        BeanUtils.copyProperties(extractReconciliation, purchaseReconciliation);
        try {
            log.info("BatchCreateReconciliationJob 创建库存对账: {} ", JSON.toJSONString(vo));
            purchaseReconciliationService.saveMain(purchaseReconciliation, extractReconciliation);
        } catch (Exception e) {
            log.error("创建库存对账失败: {} ", e.getMessage());
        }
    }

}
