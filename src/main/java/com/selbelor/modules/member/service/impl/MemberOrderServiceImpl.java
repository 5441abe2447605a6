/*
 * Handles member orders: plain create, update and delete wrappers, plus a checkout flow that
 * validates a meal, prices the order, saves it and returns an HTML payment page from the iPaaS
 * platform. createOrder picks the pricing branch by meal type, and for annual upgrade-renewal
 * orders calls checkDedAmt, which sets the membership expiry and accepts a deduction only if it
 * matches one the server computes. After saving, callIpassPay builds a payment request and sends
 * it through callIPaasInterface, which posts to the configured iPaaS URL. All of these read the
 * current tenant from TenantContext, and configMap is loaded once when the bean is built and
 * shared by every call.
 */
package com.selbelor.modules.member.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HtmlUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.service.SrmToIPaasService;
import com.selbelor.modules.member.entity.MemberMeal;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.MealTypeEnum;
import com.selbelor.modules.member.enumerate.OrderStatusEnum;
import com.selbelor.modules.member.enumerate.PayStatusEnum;
import com.selbelor.modules.member.mapper.MemberOrderMapper;
import com.selbelor.modules.member.service.MemberMealService;
import com.selbelor.modules.member.service.MemberOrderService;
import com.selbelor.modules.member.vo.OrderPayResultVo;
import com.selbelor.modules.system.service.CodeGeneratorService;
import com.selbelor.modules.touch.util.EncryptAesUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 订餐表服务实现类
 *
 */
@Slf4j
@Service
public class MemberOrderServiceImpl extends BaseServiceImpl<MemberOrderMapper, MemberOrder> implements MemberOrderService {

    @Autowired
    private CodeGeneratorService codeGeneratorService;

    @Autowired
    private StaticConfig staticConfig;

    @Autowired
    private SrmToIPaasService srmToIPaasService;

    /**
     * Injected lazily, so the meal service bean is resolved on first use rather than when this
     * bean is built.
     */
    @Autowired
    @Lazy
    private MemberMealService memberMealService;

    //配置信息
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    @Override
    public void add(MemberOrder memberOrder) {
        baseMapper.insert(memberOrder);
    }

    @Override
    public void edit(MemberOrder memberOrder) {
        int count = baseMapper.updateById(memberOrder);
        // A zero update count means no row matched the entity's id, and Spring's Assert then
        // throws IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, 
            I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList){
        baseMapper.deleteBatchIds(idList);
    }

    
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public OrderPayResultVo createOrder(MemberOrder memberOrder) {

        //校验页面上的套餐
        MemberMeal meal = memberMealService.getById(memberOrder.getMealId());
        // Rejects a meal id that finds no row before any pricing is done.
        Assert.isTrue(ObjectUtil.isNotEmpty(meal), "套餐异常");
        //校验套餐类型
        Assert.isTrue(ObjectUtil.isNotEmpty(memberOrder.getMealType()), "套餐类型异常");
        // The assertion below rejects a blank description, so only meal types that resolve to one
        // are priced.
        String mealTypeDesc = MealTypeEnum.getDescByCode(memberOrder.getMealType());
        Assert.isTrue(StrUtil.isNotBlank(mealTypeDesc), "套餐类型异常");

        //年度会员升级续费
        if (memberOrder.getMealType().equals(MealTypeEnum.MEMBER_UPGRADE_RENEWAL.getCode())) {
            //商品名称
            memberOrder.setProductName(meal.getProductName() + "_" + "_1年");
            //校验会员升级续费 抵扣金额的合理性
            checkDedAmt(memberOrder.getDedAmt(), meal, memberOrder);
            // checkDedAmt has already cleared the deduction unless it validated it, so first
            // purchases and same-meal renewals pay with a zero deduction.
            BigDecimal dedAmt = Optional.ofNullable(memberOrder.getDedAmt()).orElse(BigDecimal.ZERO);
            //计算支付金额
            if (ObjectUtil.isNotEmpty(meal.getDiscount())) {
                // The discount is read as a decimal fraction: discount 8 gives 0.8 and 85 gives
                // 0.85, so 1000 at discount 8 with deduction 100 gives 1000 × 0.8 − 100 = 700,
                // rounded half-up to whole units.
                String s = "0." + meal.getDiscount();
                double ds = Double.valueOf(s);
                //乘以折扣  减去抵扣金额
                memberOrder.setPayAmt(meal.getProductAmt().multiply(BigDecimal.valueOf(ds)).subtract(dedAmt).setScale(0, RoundingMode.HALF_UP));
            } else {
                //减去抵扣金额
                memberOrder.setPayAmt(meal.getProductAmt().subtract(dedAmt).setScale(0, RoundingMode.HALF_UP));
            }
            // The list price is stored as the product amount, while the pay amount holds the
            // discounted, deducted value.
            memberOrder.setProductAmt(meal.getProductAmt());

        } else {
            //增加店铺和增加子账号
            Assert.isTrue(ObjectUtil.isNotEmpty(memberOrder.getOrderNum()), "套餐数量异常");
            BigDecimal orderNum = new BigDecimal(memberOrder.getOrderNum());
            // A zero or negative quantity is rejected, as are missing values.
            Assert.isTrue(orderNum.signum() > 0, "套餐数量异常");
            //商品名称
            memberOrder.setProductName(mealTypeDesc + "_" + memberOrder.getOrderNum() + "个");
            //商品金额和支付金额
            BigDecimal amt = BigDecimal.ZERO;
            // Unit price times quantity: an add-shop price of 50 with quantity 3 gives 150; a meal
            // type matching neither branch keeps an amount of zero.
            if (memberOrder.getMealType().equals(MealTypeEnum.ADD_SHOPS.getCode())) {
                amt = meal.getAddShopAmt().multiply(orderNum).stripTrailingZeros();
            }
            if (memberOrder.getMealType().equals(MealTypeEnum.ADD_SUB_ACCOUNT.getCode())) {
                amt = meal.getAddAccountAmt().multiply(orderNum).stripTrailingZeros();
            }
            memberOrder.setProductAmt(amt);
            memberOrder.setPayAmt(amt);
        }

        //成交企业账号
        String elsAccount = TenantContext.getTenant();
        // The buyer is always the current tenant; any buyer value sent in the request is
        // overwritten.
        memberOrder.setToElsAccount(elsAccount);
        //成交企业名称
        memberOrder.setToElsAccountName(baseMapper.getCompanyNameByElsAccount(elsAccount));
        //订单编码
        memberOrder.setOrderNo(codeGeneratorService.getNextCode("MemberOrderNo",memberOrder));
        //订单状态
        memberOrder.setOrderStatus(OrderStatusEnum.NEWLY_BUILD.getCode());
        //失效时间  10分钟过期
        memberOrder.setExpirTime(DateUtil.offsetMinute(new Date(), 10));
        // New orders start with the flag at "0", which is the value checkDedAmt filters on when it
        // collects earlier completed orders.
        memberOrder.setIsDed("0");
        memberOrder.setPayStatus(PayStatusEnum.TO_BE_PAID.getCode());
        //保存数据
        this.save(memberOrder);

        // The generated id is only available after save, and the payment call sends it as the
        // order id along with the create time.
        return new OrderPayResultVo(memberOrder.getId(), callIpassPay(memberOrder));
    }

    //校验抵扣金额是否合理
    private void checkDedAmt(BigDecimal dedAmt, MemberMeal meal, MemberOrder memberOrder) {
        // 只有校验过的升级抵扣金额计入订单
        memberOrder.setDedAmt(null);
        // 查询当前成交企业所有已完成的年度会员升级续费订单
        List<MemberOrder> orders = list(Wrappers.<MemberOrder>lambdaQuery()
                .eq(MemberOrder::getToElsAccount, TenantContext.getTenant())
                .eq(MemberOrder::getOrderStatus, OrderStatusEnum.COMPLETED.getCode())
                .eq(MemberOrder::getMealType, MealTypeEnum.MEMBER_UPGRADE_RENEWAL.getCode())
                .eq(MemberOrder::getIsDed,"0"));
        //没有 初次购买会员
        if (CollUtil.isEmpty(orders)) {
            //新增订单的到期时间
            memberOrder.setMealExpireTime(DateUtil.offsetMonth(new Date(), 12));
            // With no completed, undeducted upgrade orders this is a first purchase: expiry is
            // twelve months from now and no deduction is kept.
            return;
        }
        //选择到期时间最久的订单
        MemberOrder nowOrder = orders.stream()
                //根据到期时间倒序排列 到期时间越久越在前面
                .sorted(Comparator.comparing(MemberOrder::getMealExpireTime).reversed())
                //取第一个就是到期时间最久的
                .findFirst().get();

        // The base order is the one with the latest expiry; it decides whether this is a same-meal
        // renewal or an upgrade.
        if (ObjectUtil.isNotEmpty(nowOrder.getMealExpireTime())) {
            //订单套餐版本一模一样 直接续期一年
            if (nowOrder.getMealId().equals(meal.getId())) {
                //新增订单的到期时间 - 往后续期一年
                memberOrder.setMealExpireTime(DateUtil.offsetMonth(nowOrder.getMealExpireTime(), 12));
            } else {
                // An upgrade to a different meal starts a fresh twelve months from today instead
                // of extending the old expiry.
                memberOrder.setMealExpireTime(DateUtil.offsetMonth(new Date(), 12));
                //套餐版本不一致 平摊升级 校验抵扣金额
                long day = DateUtil.between(nowOrder.getMealExpireTime(), new Date(), DateUnit.DAY);
                //计算之前全部订单的总金额
                double oldSumAmt = orders.stream().mapToDouble(x -> x.getPayAmt().doubleValue()).sum();
                //转化为每天的支付金额
                BigDecimal dbDedAmt = new BigDecimal(oldSumAmt).divide(new BigDecimal(365), 2, RoundingMode.DOWN)
                        //计算抵扣的金额  - 乘以天数
                        .multiply(new BigDecimal(day));

                // The expected deduction is the sum of earlier pay amounts divided by 365 (rounded
                // down to two decimals) times the whole days between the old expiry and now: a
                // total of 3650 over 30 days gives 10.00 × 30 = 300.00. BigDecimal.equals also
                // compares scale, so a client value of 300 is rejected against 300.00.
                Assert.isTrue(ObjectUtil.isNotEmpty(dedAmt), "抵扣金额异常");
                // 比较抵扣金额是否一致
                Assert.isTrue(dbDedAmt.equals(dedAmt), "抵扣金额异常");
                // Only the validated deduction is written back onto the order.
                memberOrder.setDedAmt(dedAmt);
            }

        }

    }

    @Override
    public List<MemberOrder> getOrderByElsAccount(String elsAccount) {
        // Only completed orders for the given buyer account are returned.
        return list(Wrappers.<MemberOrder>lambdaQuery().eq(MemberOrder::getToElsAccount, elsAccount).eq(MemberOrder::getOrderStatus,OrderStatusEnum.COMPLETED.getCode()));
    }

    @Override
    public List<MemberOrder> getOverDueOrder() {
        return baseMapper.getOverDueOrder();
    }

    //调用pass的支付页面
    private String callIpassPay(MemberOrder memberOrder) {
        //获取域名
        String serviceAddress = staticConfig.getConfig().get("service.address");
        // Payload for the common pay service; the order id, amount and create time must already be
        // set on the saved order.
        JSONObject data = new JSONObject();
        //支付接口
        data.put("rechargeType",memberOrder.getPayType());
        //业务标签
        data.put("businessTag","MCN");
        // 订单编号
        data.put("orderId",memberOrder.getId());
        // 订单金额
        data.put("orderAmt", memberOrder.getPayAmt());
        // 订单时间
        data.put("orderDate",DateUtil.format(memberOrder.getCreateTime(), "yyyyMMdd"));
        // 商品名称
        data.put("goodsName",memberOrder.getProductName());
        // 支付类型
        data.put("payType", "B2C");
        // 响应方式
        data.put("responseType", "HTML");
        //同步跳转地址
        data.put("pageNotifyUrl",serviceAddress+"/srm/member/equity/indexPage");
        //异步跳转地址 后台回传地址（pass调用后台）
        data.put("backNotifyUrl",serviceAddress+"/els/openApi/invokeSrm");
        log.info("调用ipass支付入参:{}", JSON.toJSONString(data));
        //调用pass平台支付接口
        JSONObject jsonObject = callIPaasInterface(data, "commonPayService", null);
        log.info("调用ipass支付响应:{}", jsonObject.toJSONString());

        //校验返回结果
        Assert.isTrue(jsonObject.getInteger("code").equals(200),jsonObject.getString("message"));
        // The page HTML comes back nested under data.data and HTML-escaped, so it is unescaped
        // before being returned to the caller.
        String decodeHtml =  HtmlUtil.unescape(jsonObject.getJSONObject("data").getString("data"));
        log.info("decodeHtml响应:{}", decodeHtml);
        return decodeHtml;
    }

    /**
     * 调用iPaaS接口 兼容多企业账号
     *
     * @param data          请求参数
     * @param service       调用类型
     * @param interfaceCode 接口编码
     * @return 调用结果
     */
    public JSONObject callIPaasInterface(JSONObject data, String service, String interfaceCode) {
        // Endpoint and credentials come from the shared config map; the credentials travel as
        // request headers, not in the body.
        String url = configMap.get("url");
        String elsAccount = configMap.get("elsAccount");
        String subAccount = configMap.get("subAccount");
        String pwd = configMap.get("pwd");
        // Services named here always act for the current tenant, whatever account the payload
        // names.
        String[] currentAccountServices = new String[]{"createOrder", "orderList", "confirmOrder", "cancelOrder", "orderDetail","qualificationList", "expensesList", "getAmount", "commonPayService", "orderPayment", "commonPaySearch"};
        Map<String, String> header = new HashMap<>();
        header.put("elsAccount", elsAccount);
        header.put("subAccount", subAccount);
        header.put("pwd", pwd);

        JSONObject body = new JSONObject();
        String currentAccount = data.getString("currentAccount");
        // A payload without currentAccount falls back to the current tenant.
        if (StrUtil.isBlank(currentAccount)) {
            currentAccount = TenantContext.getTenant();
        }

            // For the listed services this replaces any account taken from the payload, so
            // commonPayService always bills the current tenant.
            if (Arrays.asList(currentAccountServices).contains(service)) {
            currentAccount = TenantContext.getTenant();
        }
        body.put("elsAccount",currentAccount);
        // The business string is encrypted with the project's AES utility before sending.
        body.put("businessString", EncryptAesUtil.aesEncrypt("mcn-order-pay"));
        body.put("data",data);
        body.put("service",service);


        // The interface code is added only when non-blank; callIpassPay passes null, so its body
        // has none.
        if (StrUtil.isNotBlank(interfaceCode)) {
            body.put("interfaceCode", interfaceCode);
        }

        try {
            log.info("callIPaasInterface_body:" + body.toJSONString());
            // Synchronous POST with a JSON string body; the response body is read as text and
            // parsed below.
            String result = HttpRequest.post(url)
                                       .addHeaders(header)
                                       .body(body.toString())
                                       .execute().body();
            log.info("callIPaasInterface_result:" + result);


            JSONObject responseObj = JSONObject.parseObject(result);
            // A false success flag is turned into the local error shape with code 500 and the
            // remote message.
            if(!responseObj.getBoolean("success")){
                return getErrorObj(responseObj.getString("message"));
            }

            //存在有的接口没有返回result的情况，这种情况按成功返回，只带message
            String message = responseObj.getString("message");
            JSONObject returnData = responseObj.getJSONObject("result");
            // Successful calls return one of two shapes: a data object when result is present, or
            // only a message when it is absent.
            return returnData == null ? getOkObj(message) : getOkObj(returnData);
        } catch (Exception ex) {
            log.error("iPaas接口调用失败:", ex);
            // Network, parsing and null-flag exceptions are all caught here and returned as the
            // error shape rather than thrown.
            return getErrorObj(ex.getMessage());
        }
    }

    /**
     * Error response: success false, code 500 and the given message.
     */
    private JSONObject getErrorObj(String message) {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("code", CommonConstant.SC_INTERNAL_SERVER_ERROR_500);
        result.put("message", message);
        return result;
    }


    /**
     * Success response that carries only a message and no data.
     */
    private JSONObject getOkObj(String message) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        result.put("message", message);
        return result;
    }

    /**
     * Success response whose data key holds the remote result, which callIpassPay reads from.
     */
    private JSONObject getOkObj(JSONObject data) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        result.put("data", data);
        return result;
    }
}
