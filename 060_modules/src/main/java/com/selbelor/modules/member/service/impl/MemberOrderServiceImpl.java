/*
 * Creates and manages platform membership orders for the current tenant. Plain add, edit and
 * delete calls go straight to the mapper. createOrder checks the plan and order type, prices the
 * order, fills in the buyer, order number, status and a ten-minute expiry, saves it, and then asks
 * the iPaaS payment service for an HTML payment page. For renewal or upgrade orders, checkDedAmt
 * sets the plan expiry from the tenant's completed renewals that have not yet been used for a
 * deduction. When the plan changes, it also requires the client's deduction amount to equal the
 * server's. callIpassPay runs after save, since it sends the saved order's id and create time.
 */
package com.selbelor.modules.member.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.service.SrmToIPaasService;
import com.selbelor.modules.member.entity.MemberMeal;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.MealTypeEnum;
import com.selbelor.modules.member.enumerate.OrderStatusEnum;
import com.selbelor.modules.member.mapper.MemberOrderMapper;
import com.selbelor.modules.member.service.MemberMealService;
import com.selbelor.modules.member.service.MemberOrderService;
import com.selbelor.modules.member.vo.OrderPayResultVo;
import com.selbelor.modules.system.service.CodeGeneratorService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 平台订单
 */
@Service
public class MemberOrderServiceImpl extends BaseServiceImpl<MemberOrderMapper, MemberOrder> implements MemberOrderService {

    private static final Logger log = LoggerFactory.getLogger(MemberOrderServiceImpl.class);
    @Autowired
    private CodeGeneratorService codeGeneratorService;
    @Autowired
    private StaticConfig staticConfig;
    @Autowired
    private SrmToIPaasService srmToIPaasService;
    @Autowired@Lazy
    private MemberMealService memberMealService;

    @Override
    public void add(MemberOrder memberOrder) {
        baseMapper.insert(memberOrder);
    }

    @Override
    public void edit(MemberOrder memberOrder) {
        int count = baseMapper.updateById(memberOrder);
        // A zero row count means no row matched, so the edit is rejected with a refresh message
        // instead of passing silently.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * The annotation declares rollback for any Exception, so a failed assertion, including a
     * non-200 payment response, also undoes the saved order.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public OrderPayResultVo createOrder(MemberOrder memberOrder) {
        MemberMeal meal = memberMealService.getById(memberOrder.getMealId());
        Assert.isTrue(ObjectUtil.isNotEmpty(meal), "套餐异常");
        Assert.isTrue(ObjectUtil.isNotEmpty(memberOrder.getMealType()), "套餐类型异常");
        // An unknown type code yields a blank description, which the next assertion rejects.
        String mealTypeDesc = MealTypeEnum.getDescByCode(memberOrder.getMealType());
        Assert.isTrue(StrUtil.isNotBlank(mealTypeDesc), "套餐类型异常");

        // For a renewal or upgrade, the price is the plan's full product amount; the deduction
        // amount is only validated and is not subtracted from payAmt.
        if(memberOrder.getMealType().equals(MealTypeEnum.MEMBER_UPGRADE_RENEWAL.getCode())) {
            memberOrder.setProductName( meal.getProductName() + "_" + "_1年" );
            checkDedAmt(memberOrder.getDedAmt(),meal,memberOrder);
            memberOrder.setPayAmt(meal.getProductAmt().stripTrailingZeros());
            memberOrder.setProductAmt(memberOrder.getPayAmt());

        }else {
            Assert.isTrue(ObjectUtil.isNotEmpty(memberOrder.getOrderNum()), "套餐数量异常");
            Assert.isTrue(memberOrder.getOrderNum().intValue() > 0, "套餐数量异常");
            memberOrder.setProductName(mealTypeDesc + "_" + memberOrder.getOrderNum() + "个");
            BigDecimal amt = BigDecimal.ZERO;
            // Example: addShopAmt 49.50 with orderNum 2 gives 99.00, stripped to 99. A type other
            // than these two leaves the amount at zero.
            if(memberOrder.getMealType().equals(MealTypeEnum.ADD_SHOPS.getCode())){
                amt = meal.getAddShopAmt().multiply(new BigDecimal(memberOrder.getOrderNum().intValue())).stripTrailingZeros();
            }
            if(memberOrder.getMealType().equals(MealTypeEnum.ADD_SUB_ACCOUNT.getCode())){
                amt = meal.getAddAccountAmt().multiply(new BigDecimal(memberOrder.getOrderNum().intValue())).stripTrailingZeros();
            }
            memberOrder.setProductAmt(amt);
            memberOrder.setPayAmt(amt);
        }
        // The buyer is the tenant bound to the current request, not a value sent by the client.
        String elsAccount = TenantContext.getTenant();
        memberOrder.setToElsAccount(elsAccount);
        memberOrder.setToElsAccountName(baseMapper.getCompanyNameByElsAccount(elsAccount));
        memberOrder.setOrderNo(codeGeneratorService.getNextCode("MemberOrderNo", memberOrder));
        memberOrder.setOrderStatus(OrderStatusEnum.NEWLY_BUILD.getCode());
        // isDed "0" marks the order as not yet used for a deduction, which is the value
        // checkDedAmt filters on.
        memberOrder.setExpirTime(DateUtil.offsetMinute(new Date(), 10));
        memberOrder.setIsDed("0");
        save(memberOrder);

        // Returns the new id together with the unescaped payment HTML for the client to render.
        return new OrderPayResultVo(memberOrder.getId(), callIpassPay(memberOrder));
    }

    // 计算套餐到期时间，更换套餐时校验抵扣金额
    private void checkDedAmt(BigDecimal dedAmt, MemberMeal meal, MemberOrder memberOrder) {
        // Collects this tenant's completed renewal or upgrade orders that are not yet marked as
        // deducted.
        List<MemberOrder> orders = list(Wrappers.<MemberOrder>lambdaQuery().eq(MemberOrder::getToElsAccount, TenantContext.getTenant())
                .eq(MemberOrder::getOrderStatus, OrderStatusEnum.COMPLETED.getCode())
                .eq(MemberOrder::getMealType, MealTypeEnum.MEMBER_UPGRADE_RENEWAL.getCode())
                .eq(MemberOrder::getIsDed, "0"));
        if (CollUtil.isEmpty(orders)) {
            // First purchase: the plan runs twelve months from now.
            memberOrder.setMealExpireTime(DateUtil.offsetMonth(new Date(),12));
        } else {
            // Picks the completed, not-yet-deducted renewal with the latest meal expiry as the
            // current plan; the list is non-empty here, so get() cannot fail.
            MemberOrder nowOrder = orders.stream().sorted(Comparator.comparing(MemberOrder::getMealExpireTime).reversed()).findFirst().get();
            if(ObjectUtil.isNotEmpty(nowOrder.getMealExpireTime())){
                // Same plan: twelve months are added to the current expiry, with no deduction
                // check.
                if(nowOrder.getMealId().equals(meal.getId())){
                    memberOrder.setMealExpireTime(DateUtil.offsetMonth(nowOrder.getMealExpireTime(),12));
                }else {
                    memberOrder.setMealExpireTime(DateUtil.offsetMonth(new Date(),12));
                    // Plan change, worked example: if the unused orders' pay amounts sum to 730
                    // and 100 days lie between expiry and now, then 730/365 rounds down to 2.00,
                    // and 2.00 × 100 gives 200.00.
                    long day = DateUtil.between(nowOrder.getMealExpireTime(), new Date(), DateUnit.DAY);
                    double oldSumAmt = orders.stream().mapToDouble(x -> x.getPayAmt().doubleValue()).sum();
                    BigDecimal dbDedAmt = new BigDecimal(oldSumAmt).divide(new BigDecimal(365),2, RoundingMode.DOWN).multiply(new BigDecimal(day));
                    Assert.isTrue(ObjectUtil.isNotEmpty(dedAmt), "抵扣金额异常");
                    // compareTo ignores scale, so a client value of 200 matches 200.00. Any other
                    // value fails.
                    Assert.isTrue(dbDedAmt.compareTo(dedAmt) == 0, "抵扣金额异常");
                }
            }

        }
    }

    @Override
    public List<MemberOrder> getOrderByElsAccount(String elsAccount) {
        // Returns completed orders of the given account across all meal types.
        return list(Wrappers.<MemberOrder>lambdaQuery().eq(MemberOrder::getToElsAccount, elsAccount).eq(MemberOrder::getOrderStatus,
                OrderStatusEnum.COMPLETED.getCode()));
    }

    private String callIpassPay(MemberOrder memberOrder){
        String serviceAddress = (String) staticConfig.getConfig().get("service.address");
        JSONObject data = new JSONObject();
        // The payload sends the saved order's id, pay amount and product name. orderDate is the
        // create time formatted as yyyyMMdd.
        data.put("rechargeType", memberOrder.getPayType());
        data.put("businessTag", "MCN");
        data.put("orderId", memberOrder.getId());
        data.put("orderAmt", memberOrder.getPayAmt());
        data.put("orderDate",DateUtil.format(memberOrder.getCreateTime(), "yyyyMMdd"));
        data.put("goodsName", memberOrder.getProductName());
        data.put("payType", "B2C");
        data.put("responseType", "HTML");
        data.put("pageNotifyUrl", "https://pay-callback.example/srm/member/equity/indexPage");
        data.put("backNotifyUrl", "https://pay-callback.example/els/openApi/invokeSrm");
        log.info("调用ipass支付入参:{}", JSON.toJSONString(data));
        JSONObject jsonObject = srmToIPaasService.callIPaasInterface(data, "commonPayService");
        log.info("调用ipass支付响应:{}",jsonObject.toJSONString());
        // A response code other than 200 throws with the service's own message, which rolls back
        // createOrder.
        Assert.isTrue(jsonObject.getInteger("code").equals(200), jsonObject.getString("message"));
        String resultData = jsonObject.getString("data");
        // The service returns the payment page HTML-escaped, so it is unescaped before being
        // returned.
        String decodeHtml = HtmlUtil.unescape(resultData);
        log.info("decodeHtml响应:{}",decodeHtml);
        return decodeHtml;
    }
}
