/*
 * Runs one batch of reconciliation confirmations for a tenant account under a Redis distributed
 * lock. The account comes from the JSON parameter. The lock and the tenant context are set before
 * anything else. The tenant's default confirmation config then drives the period, the supplier
 * list, the company dictionary and the template. Every supplier is paired with every company into
 * a value object, and each object is created on its own, so one failure does not stop the rest.
 * The lock is released in finally whatever happens after it is taken.
 */
package com.selbelor.modules.confirm.job;

import cn.hutool.core.date.DateUtil;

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
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.enumerate.ConfirmNatureCycleEnum;
import com.selbelor.modules.confirm.rpc.InvokeDictInfoRpcService;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.finance.api.dto.ElsFinanceConfirmationConfigDTO;
import com.selbelor.modules.finance.api.service.ElsConfirmationConfigRpcService;
import com.selbelor.modules.rebate.rpc.SupplierLocalRpcService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 对账确认发起定时任务: builds the reconciliation confirmations of one tenant by its confirmation
 * strategy, one per supplier of the strategy's account groups and company, over the period of the
 * strategy's cycle that holds the day of the run.
 */
@Component
public class ReconciliationConfirmationJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(ReconciliationConfirmationJob.class);

    /**
     * Lock name passed to RedisUtil together with the tenant account; a second run that finds the
     * lock held is rejected at once rather than waiting.
     */
    private final String LOCK_PREFIX = "schedule_ReconciliationConfirmationJob";

    /**
     * Expiry handed to the lock call, so a lock that is never released does not stay held forever.
     */
    private final long EXPIRE_TIME = 50000L;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    @Resource
    private ElsConfirmationConfigRpcService confirmationConfigRpcService;
    @Resource
    private TemplateRpcService templateRpcService;
    @Resource
    private SupplierLocalRpcService supplierLocalRpcService;
    @Resource
    private InvokeDictInfoRpcService invokeDictInfoRpcService;

    @Override
    public void execute(String parameter) {
        // A blank parameter becomes an empty object, so every key below takes its default; a
        // non-blank parameter must parse as a JSON object.
        JSONObject object = StringUtils.isBlank(parameter) ? new JSONObject() : JSONObject.parseObject(parameter);
        // With no elsAccount key, the job runs for the fixed default account.
        String elsAccount = StringUtils.isBlank(object.getString("elsAccount")) ? "100000" : object.getString("elsAccount");
        // The lock is tried before the try block, so a rejected run throws without reaching the
        // finally and never releases a lock that another run holds.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, elsAccount, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("", "对账确认发起任务正在执行，请不要重复执行"));
        }
        try {
            // The tenant is set before the RPC and service calls that follow, so they all run in
            // this account's context.
            TenantContext.setTenant(elsAccount);
            log.info(":::ReconciliationConfirmationJob start");
            ElsFinanceConfirmationConfigDTO config = confirmationConfigRpcService.getDefaultConfirmationConfig(elsAccount);
            Assert.isNotNull(config, I18nUtil.translate("i18n_field_ERLVVWERbLiN_89125164", "配置为空，请先配置生成策略！"));
            // The period is computed once from the current time, so every confirmation of this run
            // gets the same begin and end dates.
            Date[] period = period(config.getNatureCycle(), new Date());
            List<PurchaseReconciliationConfirmationVO> voList = new ArrayList<>();
            // The account groups are a comma-separated string; for example "A,B" gives ["A", "B"];
            // items are not trimmed, so "A, B" gives " B".
            List<String> accountGroupList = Arrays.asList(config.getAccountGroup().split(","));
            List<SupplierMasterDataDTO> supplierList = supplierLocalRpcService.getSupplierMasterDataByAccountGroup(elsAccount, accountGroupList);
            // No matching supplier aborts the whole run before any confirmation is built.
            Assert.isNotEmpty(supplierList, I18nUtil.translate("i18n_field_xMKBnRdXeDVjRdX_730ad793", "不存在符合供应商账户组的供应商！"));
            // An empty company list raises no error; the inner loop then never runs and nothing is
            // created.
            List<DictDTO> companyCodeList = invokeDictInfoRpcService.queryDictItemsByCode("purchase_organization_info#org_name#org_code#org_category_code=\"companyCode\" && status=\"1\"", elsAccount);
            TemplateHeadDTO template = templateRpcService.getById(config.getRelatedTemplateId());
            // A missing template also aborts the run before any confirmation is built, so no
            // partial batch exists.
            if (template == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_ESIrxMKVImESIr_d0741654", "业务模板不存在，请检查业务模板！"));
            }
            // Every supplier is crossed with every company; for example, 3 suppliers and 2
            // companies give 6 value objects, all sharing the same period and template fields.
            for (SupplierMasterDataDTO supplier : supplierList) {
                for (DictDTO company : companyCodeList) {
                    PurchaseReconciliationConfirmationVO vo = new PurchaseReconciliationConfirmationVO();
                    vo.setElsAccount(elsAccount);
                    vo.setToElsAccount(supplier.getToElsAccount());
                    vo.setSupplierCode(supplier.getSupplierCode());
                    vo.setSupplierName(supplier.getSupplierName());
                    vo.setCompany(company.getValue());
                    vo.setLocalCurrency(supplier.getLocalCurrency());
                    vo.setBeginDate(period[0]);
                    vo.setEndDate(period[1]);
                    vo.setTemplateAccount(template.getElsAccount());
                    vo.setTemplateNumber(template.getTemplateNumber());
                    vo.setTemplateName(template.getTemplateName());
                    vo.setTemplateVersion(String.valueOf(template.getTemplateVersion()));
                    voList.add(vo);
                }
            }
            // All value objects are built before any is created, so a config, supplier or template
            // failure above stops the run before any save.
            for (PurchaseReconciliationConfirmationVO vo : voList) {
                createConfirmation(vo);
            }
            log.info(":::ReconciliationConfirmationJob end");
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, elsAccount);
        }
    }

    /**
     * Begin and end of the period of the cycle that holds the day: the week, the first half of the
     * month, the month, the quarter, the first half of the year or the year.
     */
    static Date[] period(String natureCycle, Date day) {
        // The cycle string is matched against the enum values in turn; a null or unknown cycle
        // falls through to the exception at the end.
        if (ConfirmNatureCycleEnum.WEEKLY.getValue().equals(natureCycle)) {
            return new Date[]{DateUtil.beginOfWeek(day), DateUtil.endOfWeek(day)};
        }
        // The half-month always covers day 1 through the end of day 15, whatever the day; for
        // example, a run on the 20th still gets the 1st 00:00 to the 15th end of day.
        if (ConfirmNatureCycleEnum.MIDMONTHLY.getValue().equals(natureCycle)) {
            Date begin = DateUtil.beginOfMonth(day);
            return new Date[]{begin, DateUtil.endOfDay(DateUtil.offsetDay(begin, 14))};
        }
        if (ConfirmNatureCycleEnum.ENDMONTHLY.getValue().equals(natureCycle)) {
            return new Date[]{DateUtil.beginOfMonth(day), DateUtil.endOfMonth(day)};
        }
        if (ConfirmNatureCycleEnum.ENDQUARTERLY.getValue().equals(natureCycle)) {
            return new Date[]{DateUtil.beginOfQuarter(day), DateUtil.endOfQuarter(day)};
        }
        // The half-year runs from January 1 to the end of June, because offsetMonth(begin, 5)
        // lands on June 1 and endOfMonth takes it to June 30; a day in October still gets January
        // to June.
        if (ConfirmNatureCycleEnum.MIDYEAR.getValue().equals(natureCycle)) {
            Date begin = DateUtil.beginOfYear(day);
            return new Date[]{begin, DateUtil.endOfMonth(DateUtil.offsetMonth(begin, 5))};
        }
        if (ConfirmNatureCycleEnum.ENDYEAR.getValue().equals(natureCycle)) {
            return new Date[]{DateUtil.beginOfYear(day), DateUtil.endOfYear(day)};
        }
        // This exception leaves the run inside the try in execute, so the lock is still released.
        throw new ELSBootException(I18nUtil.translate("", "对账确认周期不支持：" + natureCycle));
    }

    /**
     * 创建对账确认单: the unpaid account lines of the period are extracted and saved with it.
     */
    private void createConfirmation(PurchaseReconciliationConfirmationVO vo) {
        // Every exception is caught and only its message is logged, so one failing supplier and
        // company pair never stops the loop in execute and never reaches the job caller.
        try {
            // The unpaid account items are put on the value object before the copy and the save,
            // so saveMain receives them through the vo argument.
            vo.setUnpaidAccountItem(purchaseReconciliationConfirmationService.extractUnPaidAccountItem(vo));
            PurchaseReconciliationConfirmation confirmation = new PurchaseReconciliationConfirmation();
            // Spring copies the properties whose names and types match between the value object
            // and the entity; any other property is left unset on the entity.
            BeanUtils.copyProperties(vo, confirmation);
            log.info("ReconciliationConfirmationJob 创建对账确认: {} ", JSON.toJSONString(vo));
            purchaseReconciliationConfirmationService.saveMain(confirmation, vo);
        } catch (Exception e) {
            log.error("创建对账确认失败: {} ", e.getMessage());
        }
    }
}
