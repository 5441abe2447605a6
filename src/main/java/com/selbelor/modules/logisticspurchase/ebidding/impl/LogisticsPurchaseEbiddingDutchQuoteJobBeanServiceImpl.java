/*
 * Runs one round of a Dutch-style quote for a logistics purchase bidding head when its scheduled
 * job fires. The job parameter is a JSON string carrying the head id, an optional tenantId and the
 * jobKey. If the head is not a Dutch bidding, or is not in the bidding state, the job is deleted
 * and nothing else changes. Otherwise the round clears the quote flags on the purchase head and
 * its linked sale heads, marks open supplier quote history with accept "3" on both sides, and
 * deletes the current job. If purchase auto-quote is on and succeeds, it opens a new time window,
 * schedules the next job and copies the timing to the sale heads. Finally, every run that passes
 * the checks publishes the head id on a Redis topic.
 */
package com.selbelor.modules.logisticspurchase.ebidding.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingHeadServiceImpl;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingItemHisServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.job.utils.LpEbiddingJobUtil;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.impl.PurchaseEbiddingHeadLpServiceImpl;
import com.selbelor.modules.logisticspurchase.ebidding.service.impl.PurchaseEbiddingItemLpServiceImpl;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物流采购-荷式竞价报价定时任务
 */
@Service("logisticsPurchaseEbiddingDutchQuoteJobServiceImpl")
public class LogisticsPurchaseEbiddingDutchQuoteJobBeanServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(LogisticsPurchaseEbiddingDutchQuoteJobBeanServiceImpl.class);

    /**
     * Used only to publish the head id on the quote topic at the end of a run.
     */
    @Autowired
    private RedisUtil redis;
    /**
     * Writes the accept mark onto purchase-side history rows, found through the relationId held by
     * each sale-side history row.
     */
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;


    /**
     * The database updates of a round are wrapped in one transaction that is declared to roll back
     * on any RuntimeException.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("物流采购-荷式竞价报价定时任务 logisticsPurchaseEbiddingDutchQuoteJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter or a missing id returns before any job is deleted, so such a job is
        // left as it was.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }

        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if (StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }

        // A blank tenantId falls back to the fixed default "100000". The tenant is set before the
        // first lookup so every query below runs in that tenant.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);

        // The services are fetched from the Spring context on each run rather than injected as
        // fields.
        PurchaseEbiddingHeadLpService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadLpServiceImpl.class);
        PurchaseEbiddingHeadLp purchaseEbiddingHead = purchaseEbiddingHeadService.getById(id);
        // A head whose method is not Dutch removes its own job, so the job does not fire again for
        // that head.
        if (!EbiddingMethodEnum.DUTCH.getValue().equals(purchaseEbiddingHead.getEbiddingMethod())) {
            log.error("物流采购-荷式竞价报价定时任务，查询的竞价方式为[{}]，停止执行定时任务，对应的竞价单头ID为[{}]", purchaseEbiddingHead.getEbiddingMethod(), id);
            String jobKey = paramObj.getString("jobKey");
            LpEbiddingJobUtil.deleteJob(jobKey);
            return;
        }
        // Once the head has left the bidding state, for example after it has ended, the recurring
        // job deletes itself on its next firing.
        if (!EbiddingStatusEnum.BIDDING.getValue().equals(purchaseEbiddingHead.getEbiddingStatus())) {
            log.error("物流采购-荷式竞价报价定时任务，竞价状态不是[竞价中]，停止执行定时任务，对应的竞价单头ID为[{}]", id);
            String jobKey = paramObj.getString("jobKey");
            LpEbiddingJobUtil.deleteJob(jobKey);
            return;
        }

        //更新采购方竞价单头报价标记
        purchaseEbiddingHead.setQuoteFlag("0");
        purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);

        //更新供应方竞价单头报价标记
        SaleEbiddingHead saleHead = new SaleEbiddingHead();
        // saleHead carries only the fields to change. It is reused below with the timing fields
        // added when an auto quote succeeds.
        saleHead.setQuoteFlag("0");
        //按relationId更新关联的竞价中的供应方竞价单头
        SaleEbiddingHeadService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
        // Only sale heads linked to this purchase head and still in the bidding state are updated.
        // Linked heads in any other state keep their flag.
        saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, purchaseEbiddingHead.getId())
                .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

        //更新供应方报价历史的中标标识为3
        SaleEbiddingItemHisService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        // Unlike the update above, no status condition is passed here, so the history lookup
        // starts from every linked sale head that getByRelationId returns.
        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(purchaseEbiddingHead.getId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(SaleEbiddingHead::getId).collect(Collectors.toList());
        //查询供应方报价历史集合
        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        //筛选中标标识为空的记录，然后修改中标标识为：3
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StringUtils.isBlank(item.getAccept())).collect(Collectors.toList());
        // Each sale history row and its purchase counterpart get the same mark, so both sides of
        // the quote history stay in step.
        for (SaleEbiddingItemHis itemHis : saleEbiddingItemHisList) {
            itemHis.setAccept("3");
            saleEbiddingItemHisService.updateById(itemHis);

            // A fresh entity holding only the id and accept is used, so no other value from the
            // sale row is sent to the purchase row.
            PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
            purchaseHis.setId(itemHis.getRelationId());
            purchaseHis.setAccept("3");
            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
        }

        // The current job is deleted on every run that gets this far. A next-round job is created
        // only when an auto quote succeeds, so otherwise no Dutch quote job remains for this head.
        String jobKey = paramObj.getString("jobKey");
        LpEbiddingJobUtil.deleteJob(jobKey);

        //自动报价
        if ("1".equals(purchaseEbiddingHead.getPurchaseAutoQuote())) {
            // The rows to quote are the stored item rows whose item number equals the head's
            // current item number, or "1" when that is blank.
            PurchaseEbiddingItemLpService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemLpServiceImpl.class);
            List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
            //当前行号为空时，默认取行号为1的行
            String itemNumber = StrUtil.isNotBlank(purchaseEbiddingHead.getCurrentItemNumber())?purchaseEbiddingHead.getCurrentItemNumber():"1";
            List<PurchaseEbiddingItemLp> quoteList = dbItemList.stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
            // Only a successful auto quote sets the flags back to "1" and opens a new round. On
            // failure the flags stay "0" as written above.
            boolean successQuotePrice = purchaseEbiddingHeadService.autoQuotePricePublic(purchaseEbiddingHead, quoteList);
            if (successQuotePrice) {
                //更新采购方竞价单头报价标记
                purchaseEbiddingHead.setQuoteFlag("1");
                // The new round starts now. The end time is the start plus the number of seconds
                // that SysUtil.minuteToSecond returns for keepMinute.
                purchaseEbiddingHead.setBeginTime(new Date());
                purchaseEbiddingHead.setEndTime(DateUtil.offsetSecond(purchaseEbiddingHead.getBeginTime(),
                        SysUtil.minuteToSecond(purchaseEbiddingHead.getKeepMinute(), 1)));
                // The head is saved with the new window before the next job is created for its end
                // time.
                purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);

                //按新的结束时间创建下一轮荷式报价定时任务
                LpEbiddingJobUtil.createDutchQuoteJob(purchaseEbiddingHead, purchaseEbiddingHead.getEndTime());

                //更新供应方竞价单头报价标记
                saleHead.setQuoteFlag("1");
                // The sale heads get the same begin, start and end times and the same delay count,
                // so the supplier side shows the purchase side's window.
                saleHead.setBeginTime(purchaseEbiddingHead.getBeginTime());
                saleHead.setStartTime(purchaseEbiddingHead.getStartTime());
                saleHead.setEndTime(purchaseEbiddingHead.getEndTime());
                saleHead.setCurrentDelayCount(purchaseEbiddingHead.getCurrentDelayCount());
                // This uses the same relation and bidding-state condition as the first sale-head
                // update, now also writing the timing fields.
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId, purchaseEbiddingHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

                // Runs only after both heads are updated. It is given all stored rows together
                // with the rows that were just quoted.
                purchaseEbiddingHeadService.autoSetBindnumber(purchaseEbiddingHead, dbItemList, quoteList);
            }
        }

        //发布消息，消息内容为竞价单头ID
        redis.publish("lp-quote-price-topic", purchaseEbiddingHead.getId());
        // The publish on the line above happens whether or not an auto quote ran, as long as the
        // head passed both checks.
        log.info("[lp-quotePriceTopic]物流采购-荷式竞价定时任务执行-竞价单号[{}]发布消息，竞价ID为[{}]", purchaseEbiddingHead.getEbiddingNumber(), purchaseEbiddingHead.getId());
        log.info("物流采购-荷式竞价报价定时任务 logisticsPurchaseEbiddingDutchQuoteJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
