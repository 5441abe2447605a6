/*
 * Takes a supplier's logistics quotation for one sale enquiry head and publishes it in two stages.
 * publish checks the request synchronously, takes a Redis lock keyed by the head id, writes the
 * submitting status and hands the same VO to a pool thread. That thread calls asynPublish through
 * the Spring proxy, which rebuilds the sale rows, builds mirrored purchase rows and works out net
 * prices and amounts per section. It then updates the head, the supplier list entry and the line
 * difference record. The lock is released when the thread ends, whether it succeeded or failed; on
 * failure the head is marked as failed with the exception message.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.IPUtils;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.SaleEnquiryHeadLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryLpOperationService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.SaleEnquiryHeadLpVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.compress.utils.Lists;
import org.springframework.stereotype.Service;

/**
 * Both passes work on the same SaleEnquiryHeadLpVO, which publish fills in and the pool thread
 * reads. setHeadParamAndCheck must run first, because asynPublish relies on the fields it copies
 * from the stored head.
 */
@Service
public class SaleEnquiryLpOperationServiceImpl extends BaseServiceImpl<SaleEnquiryHeadLpMapper, SaleEnquiryHeadLp> implements SaleEnquiryLpOperationService {

    @Resource
    private PurchaseEnquiryHeadLpService purchaseEnquiryHeadLpService;
    @Resource
    private PurchaseEnquiryItemLpService purchaseEnquiryItemLpService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SaleEnquiryHeadLpService saleEnquiryHeadLpService;
    @Resource
    private SaleEnquiryItemLpService saleEnquiryItemLpService;
    @Resource
    private EnquirySupplierListLpService enquirySupplierListLpService;
    @Resource
    private SubjectFileItemService subjectFileItemService;
    @Resource
    private LineDifferenceHeadService lineDifferenceHeadService;
    @Resource
    private RedisUtil redisUtil;

    /**
     * Shared lock name; the head id passed alongside it makes the lock per enquiry head, so
     * different heads can be quoted at the same time.
     */
    private static final String APPLY_KEY = "sys:enquiry:quote";

    /**
     * Worker pool that runs asynPublish, so publish returns before the quotation rows are rebuilt.
     */
    @Resource(name = "srmPoolExecutor")
    public ThreadPoolExecutor executor;

    /**
     * Synchronous entry point that only checks the request, locks, writes the header and schedules
     * the work; its caller learns about a failure in the async pass only through the head status
     * written later.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(SaleEnquiryHeadLpVO headVO) {
        setHeadParamAndCheck(headVO);
        //设置报价防重复提交
        if(!redisUtil.tryGetDistributedLock(APPLY_KEY, headVO.getId(), 3600000L)){
            throw new ELSBootException("报价请求已经提交，系统正在处理中，无需重复提交报价，请稍后在销售协同-寻源协同-报价管理中查看报价结果");
        }

        //更新数据库状态
        SaleEnquiryHeadLp updateHead = new SaleEnquiryHeadLp();
        // Copies the VO, which setHeadParamAndCheck has already given the QOUTE_SUBMITING status
        // and the stored supplier list, subject file and subject type values. The ignored
        // properties keep accounts, numbers, dates and subject names sent by the client from
        // overwriting the stored head.
        BeanUtil.copyProperties(headVO, updateHead, CopyOptions.create().setIgnoreProperties(
                "elsAccount", "toElsAccount", "relationId", "enquiryNumber", "quoteEndTime",
                "effectiveDate", "expiryDate", "supplierName", "subjectNumber", "subjectName"));
        saleEnquiryHeadLpService.updateById(updateHead);

        // Read on the request thread, because the worker thread has no login context of its own
        // until run sets it.
        LoginUser loginUser = SysUtil.getLoginUser();
        //多线程异步提交报价
        headVO.setFbk2(IPUtils.getIpAddr());
        headVO.setFbk3(loginUser.getEnterpriseName());
        // The anonymous Runnable captures headVO and loginUser; the request thread must not change
        // the VO after this point.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // User and tenant contexts are thread-bound, so they are copied onto the worker
                // thread before any service call and cleared in finally before the thread goes
                // back to the pool.
                LoginUserContext.setUser(loginUser);
                TenantContext.setTenant(loginUser.getElsAccount());
                try {
                    //通过Spring代理调用以启用事务
                    SaleEnquiryLpOperationService operationService = SpringContextUtils.getBean(SaleEnquiryLpOperationService.class);
                    operationService.asynPublish(headVO);
                }catch (Exception e){
                    // This update runs after the proxied asynPublish call has ended, so its
                    // rolled-back transaction does not undo it. The head ends as QOUTE_FAILED,
                    // with the exception message in fbk3 for the user to see.
                    log.error("asynPublish_faild:",e);
                    SaleEnquiryHeadLp updateHead = new SaleEnquiryHeadLp();
                    updateHead.setEnquiryStatus(EnquiryLpStatusEnum.QOUTE_FAILED.getValue());
                    updateHead.setId(headVO.getId());
                    updateHead.setFbk3(e.getMessage());
                    saleEnquiryHeadLpService.updateById(updateHead);
                }finally {
                    // Releasing here, in both the success and failure paths, lets the supplier
                    // submit again once the worker ends, instead of waiting out the one-hour
                    // expiry.
                    redisUtil.releaseDistributedLock(APPLY_KEY,headVO.getId());
                    LoginUserContext.clear();
                    TenantContext.clear();
                }
            }
        });
    }

    /**
     * Rejects late or incomplete quotes before any write, then copies the supplier list id,
     * subject file head id and subject type from the stored head onto the VO. asynPublish reads
     * these instead of values sent by the client.
     */
    private void setHeadParamAndCheck(SaleEnquiryHeadLpVO headVO) {
        //判断提交时间是否过期
        SaleEnquiryHeadLp dbHead = this.getById(headVO.getId());
        // The deadline is compared with the server clock; a quote exactly at quoteEndTime is still
        // accepted, because before() is strict.
        if(dbHead.getQuoteEndTime().before(new Date())){
            throw new ELSBootException("报价截止时间已过，不能进行报价操作！");
        }
        //判断税码 税率是否存在
        if(StrUtil.isBlank(headVO.getTaxCode()) || StrUtil.isBlank(headVO.getTaxRate())){
            throw new ELSBootException("请先维护报价税率后再提交报价");
        }
        // checkItem runs before checkSubject, so blank or null section numbers are already
        // rejected when checkSubject groups by section number; groupingBy would throw on a null
        // key.
        checkItem(dbHead.getSubjectType(), headVO.getSaleEnquiryItemList());
        headVO.setSupplierListId(dbHead.getSupplierListId());
        headVO.setEnquiryStatus(EnquiryLpStatusEnum.QOUTE_SUBMITING.getValue());
        headVO.setSubjectFileHeadId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectType(dbHead.getSubjectType());
        //提交报价还得校验标的文件信息
        checkSubject(dbHead.getSubjectFileHeadId(),headVO.getSaleEnquiryItemList());
    }

    /**
     * 校验标的文件信息
     */
    private void checkSubject(String subjectId,List<SaleEnquiryItemLp> itemList) {
        //每个标段须在标的信息中存在，且运量占比不能为空
        Map<String, List<SaleEnquiryItemLp>> itemListMap = itemList.stream().collect(Collectors.groupingBy(SaleEnquiryItemLp::getSectionNumber));

        // Collectors.toMap throws IllegalStateException if the subject file lists the same section
        // number twice. Subject items whose section has no quoted row are not checked. asynPublish
        // reads the same map later and depends on both checks here: the section exists and has a
        // proportion.
        List<SubjectFileItem> subjectItemList = subjectFileItemService.selectByMainId(subjectId);
        Map<String, SubjectFileItem> subjectMap = subjectItemList.stream().collect(Collectors.toMap(SubjectFileItem::getSectionNumber, Function.identity()));

        for (String sectionNumber : itemListMap.keySet()){
            SubjectFileItem subjectItem = subjectMap.get(sectionNumber);
            if(subjectItem == null){
                throw new ELSBootException("标段编码："+ sectionNumber +" 在标的信息中不存在！");
            }
            if(subjectItem.getTrafficVolumeProportion() == null){
                throw new ELSBootException("标段编码："+ sectionNumber +" 的运量占比不能为空！");
            }
        }
    }


    /**
     * Checks that all rows belong to one enquiry number, that section plus item number is unique,
     * and that the price and day fields needed by the subject type are present. An empty list
     * passes every check here.
     */
    private void checkItem(String subjectType, List<SaleEnquiryItemLp> itemList) {
        //判断单号是否存在多个
        List<String> enquiryNumberList = itemList.stream().map(SaleEnquiryItemLp::getEnquiryNumber).distinct().collect(Collectors.toList());
        // One distinct value, null included, passes; two rows with "E1" and "E2" give size 2 and
        // are rejected.
        if(enquiryNumberList.size() > 1){
            throw new ELSBootException("存在多个询价单号，请检查数据");
        }
        //同一个标段下是否存在相同行号
        List<String> itemNumberList = itemList.stream().map(o -> o.getSectionNumber() + o.getItemNumber()).distinct().collect(Collectors.toList());
        // The key concatenates section and item number, so rows A/1 and A/1 collapse to one entry
        // and the size drops below the row count. Rows A/1 and B/1 stay distinct.
        if(itemList.size() != itemNumberList.size()){
            throw new ELSBootException("同一个标段下存在相同的询价单行号，请检查数据");
        }

        // Subject types other than "1" to "4" get only the item number and section number checks.
        for (SaleEnquiryItemLp item : itemList) {
            if(StrUtil.isBlank(item.getItemNumber())){
                throw new ELSBootException("存在询价单行号为空的行数据，请检查");
            }
            if(StrUtil.isBlank(item.getSectionNumber())){
                throw new ELSBootException("存在标段编码为空的行数据，请检查");
            }
            if("2".equals(subjectType)){
                // For type "2" all four band prices must be present and fall strictly from band to
                // band. For example, 100, 90, 80, 70 passes, while 100, 100, 80, 70 fails on the
                // second comparison.
                if(item.getIntervalRatioPrice1() == null){
                    throw new ELSBootException("存在 0-10 报价为空的行数据，请检查");
                }
                if(item.getIntervalRatioPrice2() == null){
                    throw new ELSBootException("存在 10（含）-20 报价为空的行数据，请检查");
                }
                if(item.getIntervalRatioPrice3() == null){
                    throw new ELSBootException("存在 20（含）- 30 报价为空的行数据，请检查");
                }
                if(item.getIntervalRatioPrice4() == null){
                    throw new ELSBootException("存在 >=30 报价为空的行数据，请检查");
                }
                //10（含）-20 报价 >= 0-10 报价  抛出报错
                if(item.getIntervalRatioPrice2().compareTo(item.getIntervalRatioPrice1()) >= 0){
                    throw new ELSBootException("存在 10（含）-20 报价 大于等于 0-10 报价 的数据，请检查");
                }
                //20（含）-30 报价 >= 10（含）-20 报价  抛出报错
                if(item.getIntervalRatioPrice3().compareTo(item.getIntervalRatioPrice2()) >= 0){
                    throw new ELSBootException("存在 20（含）- 30 报价 大于等于 10（含）-20 报价 的数据，请检查");
                }
                //>=30 报价 >= 20（含）-30 报价  抛出报错
                if(item.getIntervalRatioPrice4().compareTo(item.getIntervalRatioPrice3()) >= 0){
                    throw new ELSBootException("存在 >=30 报价 大于等于 20（含）- 30 报价 的数据，请检查");
                }
            }else if("1".equals(subjectType)){
                //门到门每只报价不能为空
                if(item.getToDoorPrice() == null){
                    // Type "1" needs a per-unit door-to-door price and a door-to-door day count.
                    throw new ELSBootException("存在门到门价格（元/只）报价为空的行数据，请检查");
                }
                if(StrUtil.isBlank(item.getToDoorDate())){
                    throw new ELSBootException("存在门-门物流时间（天）为空的行数据，请检查");
                }
                // Parsing with BigDecimal accepts values such as "3" or "3.5" and rejects text
                // such as "3天". computeNetPrice later rounds the accepted value to whole days.
                try {
                    new BigDecimal(item.getToDoorDate());
                }catch (Exception e){
                    throw new ELSBootException("门-门物流时间（天）数 必须是数字");
                }
            }else if("3".equals(subjectType)){
                // Type "3" needs a per-ton door-to-door price and a day count that parses as a
                // number, in the same way as type "1".
                if(item.getToDoorTonsPrice() == null){
                    throw new ELSBootException("存在 门到门价格（元/吨）报价为空的行数据，请检查");
                }
                if(StrUtil.isBlank(item.getToDoorTonsDate())){
                    throw new ELSBootException("存在 门-门时效（天）为空的行数据，请检查");
                }
                try {
                    new BigDecimal(item.getToDoorTonsDate());
                }catch (Exception e){
                    throw new ELSBootException("门-门时效（天）数 必须是数字");
                }
            }else if("4".equals(subjectType)){
                // Type "4" needs a door-to-station price, and toSta holds its day count, which
                // must parse as a number.
                if(item.getToStationPrice() == null){
                    throw new ELSBootException("存在 门到站价格（元/只）报价为空的行数据，请检查");
                }
                if(StrUtil.isBlank(item.getToSta())){
                    throw new ELSBootException("存在 门-站物流时间（天）为空的行数据，请检查");
                }
                try {
                    new BigDecimal(item.getToSta());
                }catch (Exception e){
                    throw new ELSBootException("门-站物流时间（天）数 必须是数字");
                }
            }
        }
    }

    /**
     * 异步提交报价
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void asynPublish(SaleEnquiryHeadLpVO headVO) {
        // Runs under its own transaction on the worker thread; any RuntimeException rolls back
        // every write below, including the deletes. The submitted rows are matched against the
        // required rows by section plus item number and given stored values and net prices.
        // Amounts are summed per section, weighted by the section's traffic volume proportion, and
        // the sale and purchase rows are replaced.
        long time = System.currentTimeMillis();
        SaleEnquiryHeadLp dbHead = this.getById(headVO.getId());
        //查询出询价单行号
        int itemCount = saleEnquiryItemLpService.count(new QueryWrapper<SaleEnquiryItemLp>().eq("head_id", headVO.getId()));
        List<SaleEnquiryItemLp> dbItemList = Lists.newArrayList();
        // With no saved sale rows yet, the required rows come from the initial table records of
        // the head's relationId. Each record's JSON is parsed into a SaleEnquiryItemLp, so those
        // rows are not yet in the database.
        if(itemCount == 0){
            List<ElsInitialTableDTO> initTableList = invokeBaseRpcService.getInitTableListByRelationId(dbHead.getRelationId());
            for (ElsInitialTableDTO table : initTableList) {
                SaleEnquiryItemLp saleEnquiryItem = JSONObject.parseObject(table.getBusinessInfoJson(), SaleEnquiryItemLp.class);
                dbItemList.add(saleEnquiryItem);
            }
        }else{
            // When rows exist, only identifying and reference columns are loaded, so the copy
            // below does not carry old prices over the new quote.
            dbItemList = saleEnquiryItemLpService.list(new QueryWrapper<SaleEnquiryItemLp>()
                    .select("id","relation_id","head_id","item_number","section_number","traffic_volume_proportion,kilometre")
                    .eq("head_id", headVO.getId()));
        }
        // Keyed the same way as the duplicate check in checkItem; each key is expected to hold one
        // stored row.
        Map<String, List<SaleEnquiryItemLp>> dbItemMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getSectionNumber() + o.getItemNumber()));


        List<SaleEnquiryItemLp> enquiryItemList = headVO.getSaleEnquiryItemList();
        // The quote must cover exactly as many rows as are required. For example, 12 submitted
        // against 10 stored fails here with both counts in the message.
        if(dbItemList.size() != enquiryItemList.size()){
            throw new ELSBootException("当前导入报价行数"+enquiryItemList.size()+"不等于要求报价行数"+dbItemList.size()+"，请检查");
        }

        List<SaleEnquiryItemLp> saleItemList = new ArrayList<>();
        List<PurchaseEnquiryItemLp> purchaseItemList = new ArrayList<>();

        // Grouping by section lets each section's item amounts be summed before that section's
        // proportion is applied.
        Map<String, List<SaleEnquiryItemLp>> itemListMap = enquiryItemList.stream().collect(Collectors.groupingBy(SaleEnquiryItemLp::getSectionNumber));
        String subjectType = headVO.getSubjectType();
        // Uses the subject file head id that setHeadParamAndCheck copied from the stored head onto
        // the VO.
        List<SubjectFileItem> subjectItemList = subjectFileItemService.selectByMainId(headVO.getSubjectFileHeadId());
        Map<String, SubjectFileItem> subjectMap = subjectItemList.stream().collect(Collectors.toMap(SubjectFileItem::getSectionNumber, Function.identity()));

        // Running total over all sections; it is rounded to 2 places only when written to the head
        // and the difference record.
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (String sectionNumber : itemListMap.keySet()){
            List<SaleEnquiryItemLp> itemList = itemListMap.get(sectionNumber);
            SubjectFileItem subjectItem = subjectMap.get(sectionNumber);
            BigDecimal subjectAmount = BigDecimal.ZERO;
            for (SaleEnquiryItemLp item : itemList) {
                // Only the first stored row for the key is used.
                SaleEnquiryItemLp dbItem = dbItemMap.get(item.getSectionNumber()+item.getItemNumber()).get(0);
                if(dbItem == null){
                    log.error("asynPublish_faild:存在库中没有的行项目："+headVO.getId()+"_"+item.getSectionNumber()+"_"+ item.getItemNumber());
                    continue;
                }
               // Non-null stored values overwrite the submitted ones, so id, head_id, relation_id,
               // traffic_volume_proportion and kilometre come from the stored row, while null
               // stored fields leave the quoted prices untouched.
               BeanUtil.copyProperties(dbItem,item, CopyOptions.create().setIgnoreNullValue(true).setIgnoreError(true));
                //计算不含税单价
                computeNetPrice(headVO, item);
                //本次标段的金额
                if("2".equals(subjectType)){
                    // Each band's net price is weighted by the section's band ratio as a
                    // percentage at 6 places. For example, net prices 100, 90, 80, 70 with ratios
                    // 40, 30, 20, 10 give 40 + 27 + 16 + 7 = 90.
                    BigDecimal netPrice1 = item.getIntervalRatioNetPrice1().multiply(subjectItem.getIntervalRatio1().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                    BigDecimal netPrice2 = item.getIntervalRatioNetPrice2().multiply(subjectItem.getIntervalRatio2().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                    BigDecimal netPrice3 = item.getIntervalRatioNetPrice3().multiply(subjectItem.getIntervalRatio3().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                    BigDecimal netPrice4 = item.getIntervalRatioNetPrice4().multiply(subjectItem.getIntervalRatio4().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP));
                    BigDecimal netAmount = netPrice1.add(netPrice2).add(netPrice3).add(netPrice4);
                    // For type "2" the weighted band sum becomes the net price. netAmount then
                    // scales it by the row's traffic volume proportion: 90 at proportion 50 gives
                    // 90 × 0.500000 = 45.
                    item.setNetPrice(netAmount);
                    //物料的金额
                    item.setNetAmount(netAmount.multiply(dbItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                }else if("1".equals(subjectType)){
                    //物料的金额
                    item.setNetAmount(item.getToDoorNetPrice().multiply(dbItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                }else if("3".equals(subjectType)){
                    // Types "1", "3" and "4" use the one matching net price times the row's
                    // proportion. For example, a net price of 100.92 at proportion 20 gives
                    // 20.184.
                    item.setNetAmount(item.getToDoorTonsNetPrice().multiply(dbItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                }else if("4".equals(subjectType)){
                    item.setNetAmount(item.getToStationNetPrice().multiply(dbItem.getTrafficVolumeProportion().divide(new BigDecimal(100), 6, BigDecimal.ROUND_HALF_UP)));
                }
                //累加入账本期金额
                subjectAmount = subjectAmount.add(item.getNetAmount());
                // Fresh ids replace the stored ones because the old rows are deleted and all rows
                // are inserted again below. The second id links the sale row to its purchase row.
                item.setId(IdWorker.getIdStr());
                item.setRelationId(IdWorker.getIdStr());
                item.setQuoteIp(headVO.getFbk2());
                item.setQuoteTime(new Date());
                item.setTaxCode(headVO.getTaxCode());
                item.setTaxRate(headVO.getTaxRate());
                item.setItemStatus(EnquiryLpStatusEnum.QUOTED.getValue());
                item.setEffectiveDate(dbHead.getEffectiveDate());
                item.setExpiryDate(dbHead.getExpiryDate());
                item.setElsAccount(dbHead.getElsAccount());
                item.setToElsAccount(dbHead.getToElsAccount());
                item.setSupplierName(headVO.getFbk3());
                item.setHeadId(dbHead.getId());
                saleItemList.add(item);
                // The purchase row mirrors the sale row with the two ids swapped and the accounts
                // swapped. It hangs under the purchase head, which is the sale head's relationId,
                // and is tied to the supplier list entry.
                PurchaseEnquiryItemLp purchaseItem = new PurchaseEnquiryItemLp();
                BeanUtil.copyProperties(item,purchaseItem);
                // Swapping means each side's relationId points at the other side's id, so the pair
                // can be found from either row.
                purchaseItem.setId(item.getRelationId());
                purchaseItem.setRelationId(item.getId());
                purchaseItem.setElsAccount(dbHead.getToElsAccount());
                purchaseItem.setHeadId(dbHead.getRelationId());
                purchaseItem.setSupplierId(dbHead.getSupplierListId());
                purchaseItem.setToElsAccount(dbHead.getElsAccount());
                purchaseItemList.add(purchaseItem);
            }
            //报价合计=所有标段总报价之和 （标段总报价=入账本期金额*运量占比）
            BigDecimal trafficVolumeProportion = subjectItem.getTrafficVolumeProportion();
            // Section proportions are divided at 4 places, while item proportions use 6. For
            // example, a section sum of 45 at proportion 25 adds 45 × 0.2500 = 11.25 to the total.
            totalAmount = totalAmount.add(subjectAmount.multiply( trafficVolumeProportion.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP) ));
        }

        //更新下表头报价状态
        SaleEnquiryHeadLp updateHead = new SaleEnquiryHeadLp();
        // Only the fields set here are written, because the other fields of updateHead are left
        // null.
        updateHead.setEnquiryStatus(EnquiryLpStatusEnum.QUOTED.getValue());
        updateHead.setId(headVO.getId());
        // fbk2 on the head holds the quote total as a 2-place string. For example, 11.2549 is
        // stored as "11.25".
        updateHead.setFbk2(totalAmount.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
        // Clears any failure message left in fbk3 by an earlier failed attempt on this head.
        updateHead.setFbk3("");
        saleEnquiryHeadLpService.updateById(updateHead);

        //更新供应商报价状态以及报价时间
        EnquirySupplierListLp supplierList = new EnquirySupplierListLp();
        // The supplier list entry is updated through the id copied from the stored head. fbk1
        // holds the quoted text and fbk3 the quote time in DateUtil's default date-time format.
        supplierList.setId(dbHead.getSupplierListId());
        supplierList.setFbk1("已报价");
        supplierList.setFbk3(DateUtil.formatDateTime(new Date()));
        enquirySupplierListLpService.updateById(supplierList);
        //获取精确名
        SupplierMasterDataDTO supplierMasterDataDTO = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class).getByAccount(dbHead.getToElsAccount(), dbHead.getElsAccount());

        //推送数据给差异化表
        LineDifferenceHead differenceHead = new LineDifferenceHead();
        differenceHead.setElsAccount(dbHead.getToElsAccount());
        differenceHead.setSourceId(dbHead.getId());
        differenceHead.setSourceNumber(dbHead.getEnquiryNumber());
        differenceHead.setSourceType("1");
        differenceHead.setToElsAccount(dbHead.getElsAccount());
        // Falls back to the supplier name on the stored head when the supplier RPC returns nothing
        // or an empty name.
        if(supplierMasterDataDTO == null || ObjectUtil.isEmpty(supplierMasterDataDTO.getSupplierName())){
            differenceHead.setSupplierName(dbHead.getSupplierName());
        }else {
            differenceHead.setSupplierName(supplierMasterDataDTO.getSupplierName());
        }
        differenceHead.setSubjectNumber(dbHead.getSubjectNumber());
        differenceHead.setSubjectName(dbHead.getSubjectName());
        differenceHead.setSubjectFileHeadId(dbHead.getSubjectFileHeadId());
        differenceHead.setTransportType(dbHead.getSubjectType());
        differenceHead.setTotalNetAmount(totalAmount.setScale(2,BigDecimal.ROUND_HALF_UP));
        differenceHead.setSubjectYear(DateUtil.format(new Date(),"yyyy"));
        // One difference record per source head: the first quote inserts it, and later quotes
        // update it in place with the new total and supplier name. subjectYear is taken from the
        // current date each time.
        LineDifferenceHead dbDifferenceHead = lineDifferenceHeadService.getOne(new QueryWrapper<LineDifferenceHead>().eq("source_id", dbHead.getId()));
        if(dbDifferenceHead == null){
            lineDifferenceHeadService.save(differenceHead);
        }else {
            differenceHead.setId(dbDifferenceHead.getId());
            lineDifferenceHeadService.updateById(differenceHead);
        }
        //删除行与新增行
        saleEnquiryItemLpService.deleteByMainId(dbHead.getId());
        // Purchase rows are deleted only under the purchase head and the supplier's account, so
        // other suppliers' rows under the same purchase head remain.
        purchaseEnquiryItemLpService.deleteByMainIdAndAccount(dbHead.getRelationId(),dbHead.getElsAccount());
        //批量保存当前的报价行项目信息
        saleEnquiryItemLpService.saveBatch(saleItemList,2000);
        // Both inserts run in batches of 2000 rows inside the same transaction as the deletes, so
        // a failure leaves the previous rows in place.
        purchaseEnquiryItemLpService.saveBatch(purchaseItemList,2000);
        log.error("toElsAccount_enquiryNumber_quote_cost:" + dbHead.getElsAccount() + "_" + dbHead.getEnquiryNumber() + "_" + (System.currentTimeMillis() - time));
    }

    /**
     * Rounds each gross price that is present to a whole number and divides it by 1 + taxRate/100
     * to get a 2-place net price. Only day fields of the head's subject type are rounded. Items of
     * every type pass through the same null checks.
     */
    private void computeNetPrice(SaleEnquiryHeadLpVO headVO, SaleEnquiryItemLp item) {
        // The tax rate is stored as a string percentage; checks in setHeadParamAndCheck make sure
        // it is not blank before this runs.
        BigDecimal taxRate = new BigDecimal(headVO.getTaxRate());
        if(item.getIntervalRatioPrice1() != null){
            //设置单价不需要小数信息
            item.setIntervalRatioPrice1(item.getIntervalRatioPrice1().setScale(0,BigDecimal.ROUND_HALF_UP));
            // The gross price is rounded first, so the net price comes from the stored value. For
            // example, 109.6 becomes 110, and with a tax rate of "9" the divisor is 1.0900, so 110
            // / 1.09 = 100.92.
            item.setIntervalRatioNetPrice1(item.getIntervalRatioPrice1().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        if(item.getIntervalRatioPrice2() != null){
            //设置单价不需要小数信息
            item.setIntervalRatioPrice2(item.getIntervalRatioPrice2().setScale(0,BigDecimal.ROUND_HALF_UP));
            item.setIntervalRatioNetPrice2(item.getIntervalRatioPrice2().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        if(item.getIntervalRatioPrice3() != null){
            //设置单价不需要小数信息
            item.setIntervalRatioPrice3(item.getIntervalRatioPrice3().setScale(0,BigDecimal.ROUND_HALF_UP));
            item.setIntervalRatioNetPrice3(item.getIntervalRatioPrice3().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        if(item.getIntervalRatioPrice4() != null){
            //设置单价不需要小数信息
            item.setIntervalRatioPrice4(item.getIntervalRatioPrice4().setScale(0,BigDecimal.ROUND_HALF_UP));
            item.setIntervalRatioNetPrice4(item.getIntervalRatioPrice4().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        if(item.getToDoorPrice() != null){
            //设置单价不需要小数信息
            item.setToDoorPrice(item.getToDoorPrice().setScale(0,BigDecimal.ROUND_HALF_UP));
            item.setToDoorNetPrice(item.getToDoorPrice().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        if(item.getToStationPrice() != null){
            //设置单价不需要小数信息
            item.setToStationPrice(item.getToStationPrice().setScale(0,BigDecimal.ROUND_HALF_UP));
            item.setToStationNetPrice(item.getToStationPrice().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        if(item.getToDoorTonsPrice() != null){
            //设置单价不需要小数信息
            item.setToDoorTonsPrice(item.getToDoorTonsPrice().setScale(0,BigDecimal.ROUND_HALF_UP));
            item.setToDoorTonsNetPrice(item.getToDoorTonsPrice().divide(
                    BigDecimal.ONE.add(taxRate.divide(new BigDecimal(100), 4, BigDecimal.ROUND_HALF_UP)),
                    2,
                    BigDecimal.ROUND_HALF_UP));
        }
        //设置天数不需要小数信息
        if("1".equals(headVO.getSubjectType()) && item.getToDoorDate() != null){
            // Day counts are stored as whole-number strings; checkItem already made sure they
            // parse. For example, "3.5" becomes "4" with HALF_UP rounding.
            BigDecimal toDoorDate = new BigDecimal(item.getToDoorDate()).setScale(0, BigDecimal.ROUND_HALF_UP);
            item.setToDoorDate(toDoorDate.toString());
        }
        if("4".equals(headVO.getSubjectType()) && item.getToSta() != null){
            BigDecimal toSta = new BigDecimal(item.getToSta()).setScale(0, BigDecimal.ROUND_HALF_UP);
            item.setToSta(toSta.toString());
        }
        if("3".equals(headVO.getSubjectType()) && item.getToDoorTonsDate() != null){
            BigDecimal toDoorTonsDate = new BigDecimal(item.getToDoorTonsDate()).setScale(0, BigDecimal.ROUND_HALF_UP);
            item.setToDoorTonsDate(toDoorTonsDate.toString());
        }
    }
}
