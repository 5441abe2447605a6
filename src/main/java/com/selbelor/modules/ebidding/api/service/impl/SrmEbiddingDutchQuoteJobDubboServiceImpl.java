/*
 * Job that runs one round of a Dutch-style bidding for a purchase header. After parsing id,
 * tenantId and jobKey and setting the tenant, it deletes the job and stops unless the header's
 * method is DUTCH and its status is BIDDING. Otherwise it clears the quote flag on the purchase
 * header and its bidding supplier headers. It marks every still-unanswered supplier history row
 * and its linked purchase history row with accept value "3", then deletes the job. If purchaser
 * auto-quote is on and the next quote succeeds, it opens a new timed round and schedules the next
 * job. Finally it publishes the header id to Redis.
 */
package com.selbelor.modules.ebidding.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingHeadServiceImpl;
import com.selbelor.modules.ebidding.service.impl.PurchaseEbiddingItemServiceImpl;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingHeadServiceImpl;
import com.selbelor.modules.ebidding.service.impl.SaleEbiddingItemHisServiceImpl;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: SrmEbiddingDutchQuoteJobDubboServiceImpl 荷式竞价报价定时任务
 */
@RpcService(value = "srmEbiddingDutchQuoteJobServiceImpl")
@Slf4j
public class SrmEbiddingDutchQuoteJobDubboServiceImpl implements JobRpcService {

    /**
     * Used only to publish the header id on quote-price-topic at the end of execute.
     */
    @Autowired
    private RedisUtil redis;

    /**
     * Updates purchase-side history rows directly by id, without going through a service.
     */
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void execute(String parameter) {
        log.info("荷式竞价报价定时任务 SrmEbiddingDutchQuoteJobDubboServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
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
        // 租户设置
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        // A blank tenantId falls back to the fixed default, and the tenant is set before any
        // lookup so the queries below run under it.
        TenantContext.setTenant(tenantId);

        PurchaseEbiddingHeadService purchaseEbiddingHeadService = SpringContextUtils.getBean(PurchaseEbiddingHeadServiceImpl.class);
        PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadService.getById(id);
        // A header that is no longer Dutch, or below no longer bidding, ends the schedule: the job
        // is deleted and nothing else is written.
        if (!EbiddingMethodEnum.DUTCH.getValue().equals(purchaseEbiddingHead.getEbiddingMethod())) {
            log.error("荷式竞价报价定时任务，查询的竞价方式为[{}]，停止执行定时任务，对应的竞价单头ID为[{}]", purchaseEbiddingHead.getEbiddingMethod(), id);
            String jobKey = paramObj.getString("jobKey");
            EbiddingJobUtil.deleteJob(jobKey);
            return;
        }
        if (!EbiddingStatusEnum.BIDDING.getValue().equals(purchaseEbiddingHead.getEbiddingStatus())) {
            log.error("荷式竞价报价定时任务，竞价状态不是[竞价中]，停止执行定时任务，对应的竞价单头ID为[{}]", id);
            String jobKey = paramObj.getString("jobKey");
            EbiddingJobUtil.deleteJob(jobKey);
            return;
        }

        //荷式竞价无报价，修改报价标识为0
        purchaseEbiddingHead.setQuoteFlag("0");
        // The cleared flag is saved before supplier headers are touched, and it stays "0" unless
        // the auto-quote below succeeds.
        purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);

        SaleEbiddingHead saleHead = new SaleEbiddingHead();
        saleHead.setQuoteFlag("0");
        SaleEbiddingHeadService saleEbiddingHeadService = SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
        // This bulk update matches on relationId and BIDDING status, so supplier headers in other
        // statuses keep their quote flag.
        saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, purchaseEbiddingHead.getId())
                .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));

        SaleEbiddingItemHisService saleEbiddingItemHisService = SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
        // This second lookup takes every linked supplier header, whatever its status, so history
        // is gathered for all of them.
        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(purchaseEbiddingHead.getId());
        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(SaleEbiddingHead::getId).collect(Collectors.toList());
        //从数据库查询投标历史中没有接受的物品
        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
        // Only rows whose accept is null or blank are kept, so rows that already carry any accept
        // value are not overwritten.
        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(e -> StrUtil.isBlank(e.getAccept())).collect(Collectors.toList());
        //处理供应商
        for (SaleEbiddingItemHis itemHis : saleEbiddingItemHisList) {
            itemHis.setAccept("3");
            saleEbiddingItemHisService.updateById(itemHis);
            //组装采购商的投标历史
            PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
            // The supplier history's relationId holds the id of its purchase-side counterpart, so
            // updateById targets that row with the new accept value.
            purchaseHis.setId(itemHis.getRelationId());
            purchaseHis.setAccept("3");
            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
        }
        String jobKey = paramObj.getString("jobKey");
        // The current round's job is removed whether or not auto-quote follows; a successful
        // auto-quote schedules a replacement below.
        EbiddingJobUtil.deleteJob(jobKey);

        // 判断采购商是否选中自动报价
        if ("1".equals(purchaseEbiddingHead.getPurchaseAutoQuote())) {
            PurchaseEbiddingItemService purchaseEbiddingItemService = SpringContextUtils.getBean(PurchaseEbiddingItemServiceImpl.class);
            List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
            // A blank currentItemNumber falls back to "1", so a header with none set quotes only
            // the items whose itemNumber is "1".
            String itemNumber = StrUtil.isNotBlank(purchaseEbiddingHead.getCurrentItemNumber()) ? purchaseEbiddingHead.getCurrentItemNumber() : "1";
            List<PurchaseEbiddingItem> quoteList = dbItemList.stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
            // On false the header keeps quoteFlag "0", no new round times are set and no further
            // job is created.
            boolean successQuotePrice = purchaseEbiddingHeadService.autoQuotePricePublic(purchaseEbiddingHead, quoteList);
            if (successQuotePrice) {
                purchaseEbiddingHead.setQuoteFlag("1");
                purchaseEbiddingHead.setBeginTime(new Date());
                // The new round runs from now until now plus the seconds that
                // SysUtil.minuteToSecond derives from keepMinute.
                purchaseEbiddingHead.setEndTime(DateUtil.offsetSecond(purchaseEbiddingHead.getBeginTime(), SysUtil.minuteToSecond(purchaseEbiddingHead.getKeepMinute(), 1)));
                purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);
                // 添加荷式报价定时任务
                EbiddingJobUtil.createDutchQuoteJob(purchaseEbiddingHead, purchaseEbiddingHead.getEndTime());

                // The saleHead template from the earlier update is reused with its flag switched
                // to "1" and the header's new times copied in, so supplier headers get the same
                // round window.
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(purchaseEbiddingHead.getBeginTime());
                saleHead.setStartTime(purchaseEbiddingHead.getStartTime());
                saleHead.setEndTime(purchaseEbiddingHead.getEndTime());
                saleHead.setCurrentDelayCount(purchaseEbiddingHead.getCurrentDelayCount());
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId, purchaseEbiddingHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));
                purchaseEbiddingHeadService.autoSetBindnumber(purchaseEbiddingHead, dbItemList, quoteList);
            }
        }
        //使用redis发布报价消息
        redis.publish("quote-price-topic", purchaseEbiddingHead.getId());
        // The publish above runs on every path that passed the method and status checks, whether
        // or not an auto-quote happened.
        log.info("[quotePriceTopic]荷式竞价定时任务执行-竞价单号[{}]发布消息，竞价ID为[{}]", purchaseEbiddingHead.getEbiddingNumber(), purchaseEbiddingHead.getId());


        log.info("荷式竞价报价定时任务 SrmEbiddingDutchQuoteJobDubboServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
