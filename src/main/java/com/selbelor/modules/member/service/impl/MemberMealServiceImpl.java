/*
 * Serves member meal packages for the purchase page and manages meal rows through the base mapper.
 * getMeal loads the payable meals and, for an upgrade or renewal, reads the current tenant's
 * orders of that type to price each meal. The pricing credits unused time on the meal already
 * bought, marks lower-level meals as not selectable and sets validity dates. Amounts are then
 * trimmed for display. getMealDetail builds a nested comparison table from groups and details, and
 * getTrialMeal returns the meal with payShow false.
 */
package com.selbelor.modules.member.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.member.entity.MemberMeal;
import com.selbelor.modules.member.entity.MemberMealDetail;
import com.selbelor.modules.member.entity.MemberMealGroup;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.MealTypeEnum;
import com.selbelor.modules.member.mapper.MemberMealMapper;
import com.selbelor.modules.member.service.MemberMealDetailService;
import com.selbelor.modules.member.service.MemberMealGroupService;
import com.selbelor.modules.member.service.MemberMealService;
import com.selbelor.modules.member.service.MemberOrderService;
import com.selbelor.modules.member.vo.MemberMealVo;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class MemberMealServiceImpl extends BaseServiceImpl<MemberMealMapper, MemberMeal> implements MemberMealService {

    @Autowired
    private MemberMealGroupService memberMealGroupService;
    @Autowired
    private MemberMealDetailService memberMealDetailService;
    @Autowired
    private MemberOrderService memberOrderService;

    @Override
    public void add(MemberMeal memberMeal) {
        baseMapper.insert(memberMeal);
    }

    /**
     * A zero update count means no row was changed, so the assertion fails with a translated
     * message asking the user to refresh and resubmit.
     */
    @Override
    public void edit(MemberMeal memberMeal) {
        int count = baseMapper.updateById(memberMeal);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
     * Type must be non-blank and is matched to MealTypeEnum by code. Only MEMBER_UPGRADE_RENEWAL
     * fills in canChoice, dedAmt, validityTime and payAmt; any other type returns the meals
     * without these computed fields.
     */
    @Override
    public MemberMealVo getMeal(String type) {
        Assert.isTrue(StrUtil.isNotBlank(type), "参数异常");
        MealTypeEnum mealType = MealTypeEnum.getByCode(type);
        List<MemberMeal> dbs = this.list(Wrappers.<MemberMeal>lambdaQuery().eq(MemberMeal::getPayShow, "1"));

        MemberMealVo vo = new MemberMealVo();
        // The tenant account comes from TenantContext, so the current tenant must be set before
        // this call or its orders are not found.
        String elsAccount = TenantContext.getTenant();
        //当前企业该类型的订单，用于旧套餐支付金额抵扣
        List<MemberOrder> orders = memberOrderService.getOrderByElsAccount(elsAccount).stream().filter(o -> o.getMealType().equals(type)).collect(Collectors.toList());
        // The default validity for a newly bought meal is twelve months from now.
        Date validityTime = DateUtil.offsetMonth(new Date(), 12);
        switch (mealType) {
            case MEMBER_UPGRADE_RENEWAL:
                //会员购买新套餐需要抵扣支付金额
                handlePayAmt(orders, dbs, validityTime);
                break;
            default:
        }
        // Formatting runs on every path and after pricing, so payAmt keeps its computed scale.
        handleMeasAmt(dbs);
        vo.setMeals(dbs);
        return vo;
    }

    /**
     * 按已购订单计算各套餐的可选状态、抵扣金额、有效期和支付金额
     */
    private void handlePayAmt(List<MemberOrder> orders, List<MemberMeal> dbs, Date validityTime) {
        if (CollUtil.isNotEmpty(orders)) {
            // 筛选可以用金额抵扣的套餐
            orders = orders.stream().filter(o -> ObjectUtil.isEmpty(o.getIsDed()) || !"1".equals(o.getIsDed())).collect(Collectors.toList());
            // 筛选当前业务里面的有效套餐
            List<String> mealIds = orders.stream().map(o -> o.getMealId()).distinct().collect(Collectors.toList());
            // Only orders whose meal is in the payable list count as the current meal.
            List<MemberMeal> oldMeals = dbs.stream().filter(x -> mealIds.contains(x.getId())).collect(Collectors.toList());
            if (ObjectUtil.isNotEmpty(oldMeals)) {
                // The usable orders must point to exactly one payable meal; two different meals
                // fail the assertion.
                Assert.isTrue(oldMeals.size() == 1, "套餐异常");
                // 套餐和订单
                MemberMeal nowMeal = oldMeals.get(0);
                orders = orders.stream().filter(o -> o.getMealId().equals(nowMeal.getId())).collect(Collectors.toList());
                // This cannot be empty, because nowMeal was found through these orders' meal ids;
                // the latest expiry is used.
                MemberOrder nowOrder = orders.stream().filter(o -> o.getMealId().equals(nowMeal.getId())).sorted(Comparator.comparing(MemberOrder::getMealExpireTime).reversed()).findFirst().get();

                BigDecimal dedAmt = BigDecimal.ZERO;
                if (ObjectUtil.isNotEmpty(nowOrder.getMealExpireTime())) {
                    // Days are counted between the latest expiry and now, with Hutool's between
                    // returning a non-negative day count.
                    long day = DateUtil.between(nowOrder.getMealExpireTime(), new Date(), DateUnit.DAY);
                    //按一年365天计算剩余天数对应的金额
                    double oldSumAmt = orders.stream().mapToDouble(x -> x.getPayAmt().doubleValue()).sum();
                    // Total paid is spread over 365 days and truncated to two decimals before
                    // scaling by days. For example, 3650 paid and 100 days gives 3650/365 = 10.00,
                    // times 100 = 1000.00.
                    dedAmt = new BigDecimal(oldSumAmt).divide(new BigDecimal(365), 2, RoundingMode.DOWN).multiply(new BigDecimal(day));
                    dedAmt = dedAmt.setScale(2);
                }
                // This selects the same latest order as nowOrder and supplies the base date for
                // renewing the current meal.
                MemberOrder order = orders.stream().sorted(Comparator.comparing(MemberOrder::getMealExpireTime).reversed()).findFirst().get();
                for (MemberMeal dbMeals : dbs) {
                    //等级低于当前套餐的不可选
                    if (dbMeals.getMemberLev() < nowMeal.getMemberLev()) {
                        dbMeals.setCanChoice(false);
                    } else {
                        dbMeals.setCanChoice(true);
                    }
                    //已购买套餐可以抵扣金额
                    dbMeals.setDedAmt(dedAmt);
                    //当前套餐续费：有效期为订单到期时间再加一年
                    if (dbMeals.getId().equals(nowMeal.getId())) {
                        if(ObjectUtil.isNotEmpty(order)){
                            Date orderExpireTime = ObjectUtil.isNotEmpty(order.getMealExpireTime()) ? DateUtil.offsetMonth(order.getMealExpireTime(), 12) : null;
                            // A renewal of the current meal gets its old expiry plus twelve months
                            // only if that is later than the default date. Otherwise this meal's
                            // validityTime is not set here.
                            if(ObjectUtil.isNotEmpty(order.getMealExpireTime()) && orderExpireTime.getTime()>validityTime.getTime()) {
                                dbMeals.setValidityTime(orderExpireTime);
                            }
                        }
                    } else {
                        // Any other meal starts from now and gets the default twelve-month
                        // validity.
                        dbMeals.setValidityTime(validityTime);
                    }
                    //套餐价格
                    dbMeals.setPayAmt(dbMeals.getProductAmt().subtract(dedAmt));
                    //如果套餐有折扣，再乘以折扣
                    if (ObjectUtil.isNotEmpty(dbMeals.getDiscount())) {
                        // The discount is read as decimal digits after "0.", so "8" means 0.8 and
                        // "85" means 0.85.
                        String s = "0." + dbMeals.getDiscount();
                        double ds = Double.valueOf(s);
                        // The discount applies to the list price before the credit is subtracted,
                        // and the result is rounded half-up to whole units. For example, 5000 ×
                        // 0.8 − 1000.00 = 3000.
                        dbMeals.setPayAmt(dbMeals.getProductAmt().multiply(BigDecimal.valueOf(ds)).subtract(dedAmt).setScale(0, BigDecimal.ROUND_HALF_UP));
                    }
                }
            } else {
                //返回基本数据
                handleMeal(dbs,validityTime);
            }
        } else {
            //返回基本数据
            handleMeal(dbs,validityTime);
        }
    }

    /**
     * 处理企业没有订单数据(兜底)
     */
    private void handleMeal(List<MemberMeal> dbs, Date validityTime){
        // With nothing to credit, every meal is selectable, valid for twelve months from now, and
        // priced at its list price.
        for (MemberMeal dbMeals : dbs) {
            dbMeals.setValidityTime(validityTime);
            dbMeals.setCanChoice(true);
            dbMeals.setPayAmt(dbMeals.getProductAmt());
            //如果套餐有折扣，再乘以折扣
            if (ObjectUtil.isNotEmpty(dbMeals.getDiscount())) {
                String s = "0." + dbMeals.getDiscount();
                double ds = Double.valueOf(s);
                // The same "0." discount rule applies here, with rounding to whole units, e.g. 299
                // × 0.9 = 269.1 → 269.
                dbMeals.setPayAmt(dbMeals.getProductAmt().multiply(BigDecimal.valueOf(ds)).setScale(0, BigDecimal.ROUND_HALF_UP));
            }
        }
    }

    /**
     * Normalizes the displayed price fields. setScale(2) has no rounding mode, so a stored amount
     * with more than two decimals throws ArithmeticException. stripTrailingZeros then drops zeros,
     * e.g. 99.50 → 99.5.
     */
    private void handleMeasAmt(List<MemberMeal> list){
        list.forEach(x -> {
            if (ObjectUtil.isNotEmpty(x.getProductAmt())) {
                x.setProductAmt(x.getProductAmt().setScale(2).stripTrailingZeros());
            }
            if (ObjectUtil.isNotEmpty(x.getDayAmt())) {
                x.setDayAmt(x.getDayAmt().setScale(2).stripTrailingZeros());
            }
            if (ObjectUtil.isNotEmpty(x.getAddShopAmt())) {
                x.setAddShopAmt(x.getAddShopAmt().setScale(2).stripTrailingZeros());
            }
            if (ObjectUtil.isNotEmpty(x.getAddAccountAmt())) {
                x.setAddAccountAmt(x.getAddAccountAmt().setScale(2).stripTrailingZeros());
            }
            if (ObjectUtil.isNotEmpty(x.getAddShopAmt())) {
                x.setAddShopAmt(x.getAddShopAmt().setScale(2).stripTrailingZeros());
            }
        });
    }

    @Override
    public MemberMealVo getMealDetail() {
        //套餐
        List<MemberMeal> meals = this.list(Wrappers.<MemberMeal>lambdaQuery().orderByDesc(MemberMeal::getMemberLev));
        MemberMealVo vo = new MemberMealVo();
        vo.setMeals(meals);
        //套餐详情处理
        //三等级分组及子结构
        List<MemberMealGroup> memberMealGroups = memberMealGroupService.list(Wrappers.<MemberMealGroup>lambdaQuery().isNull(MemberMealGroup::getPid).orderByAsc(MemberMealGroup::getSort));
        List<Map<String, Object>> tables = Lists.newArrayList();
        memberMealGroups.forEach(g -> {
            Map<String, Object> m = Maps.newHashMap();
            m.put("id", g.getId());m.put("title", g.getGroupName());
            // Second-level groups are the children whose pid is the top-level group's id.
            List<MemberMealGroup> lv2 = memberMealGroupService.list(Wrappers.<MemberMealGroup>lambdaQuery().eq(MemberMealGroup::getPid, g.getId()).orderByAsc(MemberMealGroup::getSort));
            List<Map<String,Object>> tables2 = Lists.newArrayList();
            lv2.forEach(v2 ->{
                Map<String, Object> mv2 = Maps.newHashMap();
                mv2.put("id", v2.getId()); mv2.put("title", v2.getGroupName());
                // Detail rows hang off second-level groups through groupId, which makes them the
                // third level of the tree.
                List<MemberMealDetail> memberMealDetails = memberMealDetailService.list(Wrappers.<MemberMealDetail>lambdaQuery().eq(MemberMealDetail::getGroupId, v2.getId()).orderByAsc(MemberMealDetail::getSort));
                List<Map<String,Object>> tables3 = Lists.newArrayList();
                memberMealDetails.forEach(m3 -> {
                    Map<String, Object> mv3 = Maps.newHashMap();
                    mv3.put("id", m3.getId());mv3.put("title", m3.getSubFun());
                    // Leaf maps carry one value per member level, lv0 to lv3, for side-by-side
                    // comparison; inner maps carry only id, title and children.
                    mv3.put("lv0Val", m3.getLv0Val());
                    mv3.put("lv1Val", m3.getLv1Val());
                    mv3.put("lv2Val", m3.getLv2Val());
                    mv3.put("lv3Val", m3.getLv3Val());
                    tables3.add(mv3);
                });
                mv2.put("children", tables3);
                tables2.add(mv2);
            });
            m.put("children", tables2);
            tables.add(m);
        });
        vo.setMealDetails(tables);
        return vo;
    }

    @Override
    public MemberMeal getTrialMeal() {
        // The trial meal is the row with payShow false. MyBatis-Plus getOne returns null when no
        // row matches and fails when several rows match.
        return this.getOne(Wrappers.<MemberMeal>lambdaQuery().eq(MemberMeal::getPayShow,false));
    }
}
