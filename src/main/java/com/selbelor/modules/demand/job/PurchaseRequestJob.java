/*
 * Copies purchase request heads and their lines, read as column maps from an external data
 * service, into local head and item records for one fixed tenant. execute takes a Redis lock and
 * reads a stored last-sync time. With no stored time, firstSync pages through every head the
 * service counts and skips request numbers already stored. Otherwise commonSync pages through
 * heads changed between that time and now and merges them into existing rows. Both paths build
 * records through getHead and getItem, save each page in batches, send demand-pool items to price
 * matching, and then store the new sync time.
 */
package com.selbelor.modules.demand.job;

import cn.hutool.core.date.DatePattern;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Assert;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.ERPRequestDataService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @apiNote 采购申请定时任务
 */
@Component
public class PurchaseRequestJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestJob.class);
    /**
     * Redis lock key; TENANT_ID is stored as the lock value and is passed again on release.
     */
    private final String LOCK_PREFIX = "PurchaseRequest_schedule_PurchaseRequestJob";
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, so a lock that is never released expires after 24
     * hours.
     */
    private final long EXPIRE_TIME = 1000L * 60 * 60 * 24;
    /**
     * Redis key holding the upper bound of the last completed window, formatted as yyyy-MM-dd
     * HH:mm:ss; commonSync uses it as the lower bound of the next window.
     */
    private final String LAST_SYNC_TIME = "skd:purchase_request_job:sync_time";

    @Autowired
    private RedisUtil redisUtil;

    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private ERPRequestDataService requestDataService;

    @Autowired
    private TemplateRpcService templateRpcService;

    /**
     * Keys are a column name, an underscore and a source code. getItem reads only the "PMDB033_"
     * entries, and a missing or unmapped code yields null.
     */
    private static final Map<String, String> dictMap = new HashMap<>();

    /**
     * Passed to every data-service query and written as the text "88" into fbk17 of heads and
     * items.
     */
    private static final Integer DEFAULT_ENT = 88;
    private static final String TENANT_ID = "1463065";

    static {
        dictMap.put("-。-", "测试");
        // 请采购紧急程度
        dictMap.put("PMDB033_1", "一般");
        dictMap.put("PMDB033_2", "紧急");
        dictMap.put("PMDB033_3", "特急");

        // 申请项次状态
        dictMap.put("PMDB032_1", "一般");
        dictMap.put("PMDB032_2", "正常结案");
        dictMap.put("PMDB032_3", "长结");
        dictMap.put("PMDB032_4", "短结");
        dictMap.put("PMDB032_5", "留置");
    }

    /**
     * The parameter is ignored; doScheduled passes null.
     */
    @Override
    public void execute(String parameter) {
        // 判断是否已经执行
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, TENANT_ID, EXPIRE_TIME)) {
            // Thrown before the try, so this rejected run never reaches the finally and cannot
            // release the lock held by the run in progress.
            throw new ELSBootException("采购申请同步定时任务正在执行，请不要重复执行");
        }

        try {
            log.info(":::采购申请同步定时任务PurchaseRequestJob start");
            // Set before the first service call so every read and write below runs with this
            // tenant in context.
            TenantContext.setTenant(TENANT_ID);

            // Null, empty, or the text "null" or "undefined" means no completed sync, so
            // everything is loaded; any other value starts the incremental window.
            String timeStr = (String) redisUtil.get(LAST_SYNC_TIME);
            if (StrUtil.isEmptyOrUndefined(timeStr)) {
                firstSync();
            } else {
                commonSync(timeStr);
            }

            log.info(":::采购申请同步定时任务PurchaseRequestJob end");
        } catch (Exception e) {
            // Failures are logged and swallowed, including a missing default template. Because the
            // sync time is written only at the end of a sync, the next run covers the same window
            // again.
            log.info(Thread.currentThread().getName() + "采购申请同步定时任务出现异常:", e);
            return;
        } finally {
            // 释放锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, TENANT_ID);
        }
    }

    /**
     * @apiNote 第一次同步
     */
    public void firstSync() {
        log.info(":::采购申请定时任务-首次同步 start");
        // Captured before the count so that firstSync stores a time no later than the data it
        // read.
        String nowStr = DateUtil.format(new Date(), DatePattern.NORM_DATETIME_PATTERN);

        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("purchaseRequest");
        // Throws when no default template exists; only the first template returned is used for new
        // heads.
        Assert.notEmpty(templateList, "请先配置采购申请主数据默认模板");
        TemplateHeadDTO template = templateList.get(0);

        long total = requestDataService.countAuditedHead(DEFAULT_ENT);
        int pageSize = 10000;
        // Pages are numbered from 1. For example, 25,000 heads give ceil(2.5) = 3 pages. Zero
        // heads skip the loop, but the sync time is still stored.
        int times = (int) Math.ceil((double) total / pageSize);
        for (int t = 1; t <= times; t++) {
            List<Map<String, Object>> list = requestDataService.selectAuditedHeadPage(DEFAULT_ENT, t, pageSize);
            List<PurchaseRequestHead> headList = new ArrayList<>();
            List<PurchaseRequestItem> itemList = new ArrayList<>();
            list.forEach(tHead -> {
                String requestNumber = (String) tHead.get("PMDADOCNO");
                // One lookup per head by request number; any stored head means the whole document
                // is left as it is.
                boolean isExist = ObjectUtil.isNotNull(purchaseRequestHeadService.getOne(Wrappers
                        .<PurchaseRequestHead>lambdaQuery().eq(PurchaseRequestHead::getRequestNumber, requestNumber)
                ));
                // 存在则略过
                if (isExist) {
                    // Returns from the lambda only, so the next head on the page is still
                    // processed.
                    return;
                }

                // A null old head makes getHead generate the id, which getItem then copies into
                // each line's headId, so the head must be built before its lines.
                PurchaseRequestHead head = getHead(null, template, tHead);
                headList.add(head);

                // 行处理
                requestDataService.selectItemByPMDADOCNO(DEFAULT_ENT, requestNumber).forEach(tItem -> {
                    itemList.add(getItem(null, head, tItem));
                });
            });
            // 保存
            purchaseRequestHeadService.saveBatch(headList, 2000);
            purchaseRequestItemService.saveBatch(itemList, 8000);
            // 匹配价格
            List<PurchaseRequestItem> collect = itemList.stream()
                    .filter(h -> PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(h.getItemStatus()))
                    .collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(collect)){
                purchaseRequestHeadService.matchPrice(collect);
            }
        }

        // The stored time is taken before any page is loaded, so rows updated while the sync was
        // running fall inside the next window.
        redisTemplate.opsForValue().set(LAST_SYNC_TIME, nowStr);
        log.info(":::采购申请定时任务-首次同步 end");
    }

    @Transactional(rollbackFor = Exception.class)
    public void commonSync(String timeStr) {
        String nowStr = DateUtil.format(new Date(), DatePattern.NORM_DATETIME_PATTERN);
        List<TemplateHeadDTO> templateList = templateRpcService.getDefaultTemplateByType("purchaseRequest");
        Assert.notEmpty(templateList, "请先配置采购申请主数据默认模板");
        TemplateHeadDTO template = templateList.get(0);

        // The window runs from the stored time to nowStr, and nowStr becomes the next lower bound,
        // so consecutive runs share their boundary instants.
        long total = requestDataService.countUpdateAuditedHeadBetween(DEFAULT_ENT, timeStr, nowStr);
        int pageSize = 10000;
        int times = (int) Math.ceil((double) total / pageSize);
        for (int t = 1; t <= times; t++) {
            List<Map<String, Object>> list = requestDataService.selectUpdateAuditedHeadPageBetween(DEFAULT_ENT, t, pageSize, timeStr, nowStr);
            List<PurchaseRequestHead> headList = new ArrayList<>();
            List<PurchaseRequestItem> itemList = new ArrayList<>();
            list.forEach(tHead -> {
                String requestNumber = (String) tHead.get("PMDADOCNO");

                // Rows without a request number are skipped, because every lookup below keys on
                // it.
                if (StrUtil.isEmptyOrUndefined(requestNumber)) {
                    return;
                }

                PurchaseRequestHead old = purchaseRequestHeadService.getOne(Wrappers
                        .<PurchaseRequestHead>lambdaQuery().eq(PurchaseRequestHead::getRequestNumber, requestNumber)
                );
                // With an existing head, its id and template fields are kept and every mapped
                // field is overwritten from the source row.
                PurchaseRequestHead head = getHead(old, template, tHead);
                headList.add(head);

                // 行处理
                if (ObjectUtil.isNull(old)) {
                    requestDataService.selectItemByPMDADOCNO(DEFAULT_ENT, requestNumber).forEach(tItem -> {
                        itemList.add(getItem(null, head, tItem));
                    });
                } else {
                    // Stored lines are matched on request number, on company (a stored null
                    // company matches any site) and on the line number normalised to an integer
                    // string. For example, a PMDBSEQ of BigDecimal 3 becomes "3.0", then 3.0, then
                    // "3". Unmatched source lines become new items, and stored lines with no
                    // source line are left unchanged.
                    List<PurchaseRequestItem> items = purchaseRequestItemService.selectByMainId(old.getId());
                    requestDataService.selectItemByPMDADOCNO(DEFAULT_ENT, requestNumber).forEach(tItem -> {
                        // 行号与 getItem 中保存的格式一致（整数字符串）
                        Optional<PurchaseRequestItem> oldItemOptional =
                                items.stream().filter(a -> a.getRequestNumber().equals(requestNumber)
                                                && (ObjectUtil.isNull(a.getCompany()) || a.getCompany().equals((String) tItem.get("PMDBSITE")))
                                                && a.getItemNumber().equals(Double.valueOf(_getStrDecimalValue(tItem.get("PMDBSEQ"))).intValue() + "")
                                        )
                                        .findFirst();
                        itemList.add(getItem(oldItemOptional.orElse(null), head, tItem));
                    });

                }
            });
            // 保存
            purchaseRequestHeadService.saveOrUpdateBatch(headList, 2000);
            purchaseRequestItemService.saveOrUpdateBatch(itemList, 8000);
            // 匹配价格
            List<PurchaseRequestItem> collect = itemList.stream()
                    .filter(h -> PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(h.getItemStatus()))
                    .collect(Collectors.toList());
            if(!CollectionUtils.isEmpty(collect)){
                purchaseRequestHeadService.matchPrice(collect);
            }
        }
        // Written only after every page has been saved, so a failure mid-run leaves the old window
        // in place.
        redisTemplate.opsForValue().set(LAST_SYNC_TIME, nowStr);
    }

    /**
     * @apiNote 获取主数据对象
     */
    public PurchaseRequestHead getHead(PurchaseRequestHead old, TemplateHeadDTO template, Map<String, Object> tHead) {
        // Template fields and a fresh IdWorker id are set only for new heads; the constant flags
        // below are reapplied on every call, even to existing heads.
        PurchaseRequestHead head = old;
        if (ObjectUtil.isNull(head)) {
            head = new PurchaseRequestHead();
            head.setTemplateAccount(template.getElsAccount());
            head.setTemplateName(template.getTemplateName());
            head.setTemplateNumber(template.getTemplateNumber());
            head.setTemplateVersion(template.getTemplateVersion() + "");

            head.setId(IdWorker.getIdStr());
        }

        head.setSourceType("srm");
        head.setCurreny("CNY");
        head.setMustMaterialNumber("1");
        head.setPaymentStatus("0");
        head.setPlaned("0");
        head.setAudit("1");
        head.setAuditStatus("0");

        head.setRequestNumber((String) tHead.get("PMDADOCNO"));
        head.setRequestStatus((String) tHead.get("PMDASTUS"));
        // A missing or blank source status falls back to the REQUEST_NEW value.
        if (StrUtil.isEmptyOrUndefined(head.getRequestStatus())) {
            head.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
        }
        head.setRequestType((String) tHead.get("PMDAUD001"));

        head.setCompany((String) tHead.get("PMDASITE"));
        Object PMDADOCDT = tHead.get("PMDADOCDT");
        // The date is parsed only when the column is present; otherwise the apply date is cleared
        // to null.
        head.setApplyDate(ObjectUtil.isNull(PMDADOCDT) ? null : DateUtils.parseDate(PMDADOCDT));
        head.setApplyDept((String) tHead.get("PMDA003"));
        head.setApplicant((String) tHead.get("PMDA002"));
        head.setRemark((String) tHead.get("PMDA022"));

        // 系统信息
        head.setFbk17(DEFAULT_ENT + "");
        head.setFbk18("t100");

        return head;
    }

    /**
     * @apiNote 行对象
     */
    public PurchaseRequestItem getItem(PurchaseRequestItem old, PurchaseRequestHead head, Map<String, Object> tItem) {
        // Only new lines receive the head's id; a matched line keeps its stored headId.
        PurchaseRequestItem item = old;
        if (ObjectUtil.isNull(item)) {
            item = new PurchaseRequestItem();
            item.setHeadId(head.getId());
        }
        // Request type, department and date are copied from the head, so getHead must run before
        // getItem for the same document.
        item.setRequestType(head.getRequestType());
        item.setApplyDept(head.getApplyDept());
        item.setApplyDate(head.getApplyDate());
        item.setCheckBudget("0");
        item.setFrameAgreement("0");
        item.setContract("0");
        item.setPurchaseType("BZ");

        item.setRequestNumber((String) tItem.get("PMDBDOCNO"));
        item.setCompany((String) tItem.get("PMDBSITE"));
        // PMDBSEQ must be present: Double.valueOf on a null string throws, and the exception
        // aborts the whole run. For example, "2.0" becomes "2".
        item.setItemNumber(Double.valueOf(_getStrDecimalValue(tItem.get("PMDBSEQ"))).intValue() + "");
        Object PMDB006 = tItem.get("PMDB006");
        // The source value is cast directly to BigDecimal, and the ordered quantity mirrors the
        // repertory quantity.
        item.setRepertoryQuantity(ObjectUtil.isNull(PMDB006) ? null : (BigDecimal) PMDB006);
        item.setQuantity(item.getRepertoryQuantity());
        Object PMDB049 = tItem.get("PMDB049");
        item.setToOrderQuantity(ObjectUtil.isNull(PMDB049) ? null : (BigDecimal) PMDB049);

        // 项次状态
        String itemStatus = (String) tItem.get("PMDB032");
        // The raw source status is kept in fbk1 before it is mapped below.
        item.setFbk1(itemStatus);
        // Any non-empty status other than demand pool closes the line. Otherwise, when both
        // quantities are above zero, 10 and 10 give all transferred and 10 and 4 give partial. In
        // every other case the line stays in the demand pool, including when either quantity is
        // missing or zero.
        if (!StrUtil.isEmptyOrUndefined(itemStatus) && !PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(itemStatus)) {
            itemStatus = PurchaseRequestStatusItemEnum.DEMAND_CLOSED.getValue();
        } else if (ObjectUtil.isAllNotEmpty(item.getRepertoryQuantity(), item.getToOrderQuantity())
                && item.getRepertoryQuantity().compareTo(BigDecimal.ZERO) > 0 && item.getToOrderQuantity().compareTo(BigDecimal.ZERO) > 0) {
            if (item.getRepertoryQuantity().compareTo(item.getToOrderQuantity()) == 0) {
                itemStatus = PurchaseRequestStatusItemEnum.ORDER_ALL_TRANSFER.getValue();
            } else {
                itemStatus = PurchaseRequestStatusItemEnum.ORDER_PAETIAL_TRANSFER.getValue();
            }
        } else {
            itemStatus = PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue();
        }
        item.setItemStatus(itemStatus);

        // The factory is taken from the head's company, not from the line's own site.
        item.setFactory(head.getCompany());
        item.setMaterialNumber((String) tItem.get("PMDB004"));
        item.setMaterialDesc((String) tItem.get("IMAAL004"));
        item.setMaterialName((String) tItem.get("IMAAL003"));
        item.setLeadTime(_getStrDecimalValue(tItem.get("IMAF172")));
        item.setPurchaseUnit((String) tItem.get("PMDB007"));
        Object imaf146 = tItem.get("IMAF146");
        item.setMinOrderQuantity(ObjectUtil.isNull(imaf146) ? null : (BigDecimal) imaf146);
        Object PMDB030 = tItem.get("PMDB030");
        item.setDeliveryDate(ObjectUtil.isNull(PMDB030) ? null : DateUtils.parseDate(PMDB030));
        item.setStorageLocation((String) tItem.get("PMDB038"));

        item.setSourceNumber((String) tItem.get("PMDB001"));
        // A missing source line number stays null; any other value is normalised to an integer
        // string the same way as the item number.
        String sourceItemNumber = ObjectUtil.isNull(_getStrDecimalValue(tItem.get("PMDB002"))) ?
                null : Double.valueOf(_getStrDecimalValue(tItem.get("PMDB002"))).intValue() + "";
        item.setSourceItemNumber(sourceItemNumber);

        item.setProjectNumber((String) tItem.get("PMDB034"));
        item.setProjectName((String) tItem.get("PJABL003"));
        item.setCostCenter(_getStrDecimalValue(tItem.get("PMDB046")));
        item.setRemark((String) tItem.get("PMDB050"));

        item.setFbk3((String) tItem.get("IMAAUD001"));
        item.setFbk4(_getStrDecimalValue(tItem.get("PMDB010")));
        item.setFbk5((String) tItem.get("PMDB011"));
        item.setFbk6((String) tItem.get("PMDB039"));
        item.setFbk7((String) tItem.get("INAB003"));
        item.setFbk8((String) tItem.get("PMDB051"));
        item.setFbk9((String) tItem.get("PMDB054"));
        item.setFbk10((String) tItem.get("PMDB055"));
        // 请采购紧急程度
        item.setFbk11(dictMap.get("PMDB033_" + (String) tItem.get("PMDB033")));

        // 系统信息
        item.setFbk17(DEFAULT_ENT + "");
        item.setFbk18("t100");

        return item;
    }

    /**
     * @apiNote 获取数据库传过来的小数类型的值 放回字符串显示
     */
    private String _getStrDecimalValue(Object obj) {
        // Null passes through as null, so callers that parse the result must handle it.
        if (ObjectUtil.isNull(obj)) {
            return null;
        }
        String strValue;
        if (obj instanceof BigDecimal) {
            // Goes through double, so 3 becomes "3.0" and 12.5 becomes "12.5". Values of ten
            // million or more come out in exponent form, such as "1.0E7", which Double.valueOf
            // still parses.
            strValue = ((BigDecimal) obj).doubleValue() + "";
        } else {
            // Any other non-null type is cast to String, so a non-string value throws
            // ClassCastException.
            strValue = (String) obj;
        }
        return strValue;
    }

    @PostConstruct
    public void init() {
        // Clears a lock left under this key and value by a process that stopped mid-run, so the
        // first run after startup is not blocked for up to 24 hours.
        redisUtil.releaseDistributedLock(LOCK_PREFIX, TENANT_ID);
    }


    public void doScheduled() {
        // Runs the job without a parameter. The lock-contention exception from execute reaches
        // this caller, while failures inside the sync are swallowed.
        this.execute(null);
    }
}
