/*
 * Stores and reads membership plan records: insert, update, delete and batch delete go straight to
 * the mapper. getMeal prices the shown plans for a purchase of a given type, using the tenant
 * account from TenantContext (so that context must be set first), the tenant's orders from
 * MemberOrderService and the current time. handleMeasAmt then reformats every amount before the
 * result is returned. getMealDetail returns all plans together with a feature tree read from two
 * levels of MemberMealGroup and the MemberMealDetail rows under each second-level group.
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

/**
 * @Description: 套餐使用Service实现
 */
@Service
public class MemberMealServiceImpl extends BaseServiceImpl<MemberMealMapper, MemberMeal> implements MemberMealService {

    /**
     * Group and detail services are used only by getMealDetail to build its feature tree.
     */
    @Autowired
    private MemberMealGroupService memberMealGroupService;
    @Autowired
    private MemberMealDetailService memberMealDetailService;
    /**
     * Supplies the tenant's orders that getMeal uses to find the current plan and the deduction.
     */
    @Autowired
    private MemberOrderService memberOrderService;


    @Override
    public void add(MemberMeal memberMeal) {
        baseMapper.insert(memberMeal);
    }

    @Override
    public void edit(MemberMeal memberMeal) {
        // updateById returns the number of affected rows. Zero means no row with this id was
        // changed, and Spring's Assert then throws IllegalArgumentException with a translated
        // message asking the user to refresh and resubmit.
        int count = baseMapper.updateById(memberMeal);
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
     * Only MEMBER_UPGRADE_RENEWAL changes the plans. For any other type, the shown plans come back
     * with only their amounts reformatted and no dedAmt.
     */
    @Override
    public MemberMealVo getMeal(String type) {
        // A blank type stops the call before any query runs.
        Assert.isTrue(StrUtil.isNotBlank(type),"参数异常");

        MealTypeEnum mealType = MealTypeEnum.getByCode(type);

        // Only plans with payShow "1" are offered. The current plan must be among them for a
        // deduction to be computed.
        List<MemberMeal> dbs = this.list(Wrappers.<MemberMeal>lambdaQuery().eq(MemberMeal::getPayShow, "1"));

        MemberMealVo vo = new MemberMealVo();

        //升级或者续期，计算剩余金额
        String elsAccount = TenantContext.getTenant();
        List<MemberOrder> orders = memberOrderService.getOrderByElsAccount(elsAccount);
        // Keeps only orders of the requested type, so orders of other purchase types never count
        // toward the deduction.
        orders = orders.stream().filter(o->o.getMealType().equals(type)).collect(Collectors.toList());
        // Default validity for a new purchase: twelve months from now.
        Date validityTime = DateUtil.offsetMonth(new Date(),12);

        switch (mealType){
            case MEMBER_UPGRADE_RENEWAL:
                if(CollUtil.isNotEmpty(orders)){
                    // Orders with isDed "1" are dropped, so they count toward neither the
                    // current-plan lookup nor the deduction sum.
                    orders = orders.stream().filter(o->ObjectUtil.isEmpty(o.getIsDed())||!"1".equals(o.getIsDed())).collect(Collectors.toList());
                    List<String> mealIds = orders.stream().map(o -> o.getMealId()).distinct().collect(Collectors.toList());
                    // The current plan is the shown plan the remaining orders point to. If they
                    // point to several, the assert stops the call. If they point to none, the
                    // plans are returned without canChoice, payAmt or validityTime being set here.
                    List<MemberMeal> collect = dbs.stream().filter(x -> mealIds.contains(x.getId())).collect(Collectors.toList());
                    if(ObjectUtil.isNotEmpty(collect)){
                        Assert.isTrue(collect.size() == 1,"套餐异常");
                        MemberMeal nowMeal = collect.get(0);

                        // From here on, only orders of the current plan count, so the deduction
                        // sums only what was paid for it.
                        orders = orders.stream().filter(o->o.getMealId().equals(nowMeal.getId())).collect(Collectors.toList());
                        // nowOrder is the order with the latest expiry; its expiry sets the day
                        // count.
                        MemberOrder nowOrder = orders.stream().filter(o->o.getMealId().equals(nowMeal.getId())).sorted(Comparator.comparing(MemberOrder::getMealExpireTime).reversed()).findFirst().get();
                        if(ObjectUtil.isNotEmpty(nowOrder.getMealExpireTime())){
                            // Hutool's between with a unit gives the whole-day distance as an
                            // absolute value, so the count is the same whether the expiry lies
                            // ahead or behind.
                            long day = DateUtil.between(nowOrder.getMealExpireTime(), new Date(), DateUnit.DAY);
                            double oldSumAmt = orders.stream().mapToDouble(x -> x.getPayAmt().doubleValue()).sum();
                            // The daily rate is the summed payment divided by 365, cut down to two
                            // decimals, then multiplied by the days. Example: payments totaling
                            // 1000 give 2.7397, cut to 2.73, and 120 days give a deduction of
                            // 327.60.
                            BigDecimal dedAmt = new BigDecimal(oldSumAmt).divide(new BigDecimal(365), 2, RoundingMode.DOWN).multiply(new BigDecimal(day));
                            // A scale-2 value times a scale-0 value already has scale 2, so
                            // setScale(2) changes no digits.
                            vo.setDedAmt(dedAmt.setScale(2));
                        }

                        // Picks the same latest-expiring order as nowOrder; it is used for the
                        // renewal date below.
                        MemberOrder order = orders.stream().sorted(Comparator.comparing(MemberOrder::getMealExpireTime).reversed()).findFirst().get();
                        for (MemberMeal dbMeals : dbs) {
                            // Plans ranked below the current memberLev cannot be chosen. Equal or
                            // higher ones are priced at productAmt minus the deduction, e.g. 2000
                            // − 327.60 = 1672.40.
                            if(dbMeals.getMemberLev()<nowMeal.getMemberLev()){
                                dbMeals.setCanChoice(false);
                            }else{
                                dbMeals.setCanChoice(true);
                                dbMeals.setPayAmt(dbMeals.getProductAmt().subtract(vo.getDedAmt()));
                            }

                            // The current plan itself is a renewal: its price is reset to the full
                            // productAmt, overriding the deducted price set above.
                            if(dbMeals.getId().equals(nowMeal.getId())){
                                //已有套餐
                                if(ObjectUtil.isNotEmpty(order)){
                                    // A renewal extends the latest expiry by twelve months. That
                                    // date is used only when it falls later than now plus twelve
                                    // months; otherwise validityTime is not set for this plan
                                    // here.
                                    Date orderExpireTime = ObjectUtil.isNotEmpty(order.getMealExpireTime()) ? DateUtil.offsetMonth(order.getMealExpireTime(), 12) : null;
                                    if(ObjectUtil.isNotEmpty(order.getMealExpireTime())&&(orderExpireTime.getTime()>validityTime.getTime())){
                                        dbMeals.setValidityTime(orderExpireTime);
                                    }
                                }
                                dbMeals.setPayAmt(dbMeals.getProductAmt());
                            }else{
                                // Any other plan is treated as a new purchase, valid for twelve
                                // months from now.
                                dbMeals.setValidityTime(validityTime);
                            }
                        }
                    }
                }else{
                    // With no orders of this type, every shown plan can be chosen at full price
                    // for twelve months.
                    for (MemberMeal dbMeals : dbs) {
                        dbMeals.setValidityTime(validityTime);
                        dbMeals.setCanChoice(true);
                        dbMeals.setPayAmt(dbMeals.getProductAmt());
                    }
                }
                break;
        }
        //处理大金额，科学计算法显示
        handleMeasAmt(dbs);
        vo.setMeals(dbs);
        return vo;
    }

    /**
     * Brings each non-empty amount to scale 2 and then strips trailing zeros, so 12.50 becomes
     * 12.5 and 1000.00 becomes 1E+3, which prints in scientific notation. setScale(2) without a
     * rounding mode throws ArithmeticException when nonzero digits lie past the second decimal, so
     * amounts must have at most two decimals.
     */
    private void handleMeasAmt(List<MemberMeal> list) {
        list.forEach(x->{
            if(ObjectUtil.isNotEmpty(x.getProductAmt())){
                x.setProductAmt(x.getProductAmt().setScale(2).stripTrailingZeros());
            }
            if(ObjectUtil.isNotEmpty(x.getDayAmt())){
                x.setDayAmt(x.getDayAmt().setScale(2).stripTrailingZeros());
            }
            if(ObjectUtil.isNotEmpty(x.getAddShopAmt())){
                x.setAddShopAmt(x.getAddShopAmt().setScale(2).stripTrailingZeros());
            }
            if(ObjectUtil.isNotEmpty(x.getAddAccountAmt())){
                x.setAddAccountAmt(x.getAddAccountAmt().setScale(2).stripTrailingZeros());
            }
            if(ObjectUtil.isNotEmpty(x.getAddShopAmt())){
                x.setAddShopAmt(x.getAddShopAmt().setScale(2).stripTrailingZeros());
            }

            // payAmt is the value set by the pricing in getMeal, or the stored one when pricing
            // left it alone.
            if(ObjectUtil.isNotEmpty(x.getPayAmt())){
                x.setPayAmt(x.getPayAmt().setScale(2).stripTrailingZeros());
            }
        });
    }


    @Override
    public MemberMealVo getMealDetail() {
        // Returns every plan, shown or not, highest memberLev first.
        List<MemberMeal> meals = this.list(Wrappers.<MemberMeal>lambdaQuery().orderByDesc(MemberMeal::getMemberLev));
        MemberMealVo vo = new MemberMealVo();
        vo.setMeals(meals);
        // Top-level groups are those with a null pid, in ascending sort order.
        List<MemberMealGroup> memberMealGroups = memberMealGroupService.list(Wrappers.<MemberMealGroup>lambdaQuery()
                .isNull(MemberMealGroup::getPid).orderByAsc(MemberMealGroup::getSort));

        List<Map<String, Object>> tables = Lists.newArrayList();
        memberMealGroups.forEach(g->{
            Map<String, Object> m = Maps.newHashMap();
            m.put("id",g.getId());
            m.put("title",g.getGroupName());
            // One query per top-level group fetches its children, and one per child fetches its
            // detail rows. The query count therefore grows with the group count, and groups nested
            // deeper than two levels are never read.
            List<MemberMealGroup> lv2 = memberMealGroupService.list(Wrappers.<MemberMealGroup>lambdaQuery()
                    .eq(MemberMealGroup::getPid, g.getId()).orderByAsc(MemberMealGroup::getSort));
            List<Map<String, Object>> tables2 = Lists.newArrayList();
            lv2.forEach(v2->{
                Map<String, Object> mv2 = Maps.newHashMap();
                mv2.put("id",v2.getId());
                mv2.put("title",v2.getGroupName());
                List<MemberMealDetail> memberMealDetails = memberMealDetailService.list(Wrappers.<MemberMealDetail>lambdaQuery()
                        .eq(MemberMealDetail::getGroupId, v2.getId()).orderByAsc(MemberMealDetail::getSort));
                List<Map<String, Object>> tables3 = Lists.newArrayList();
                // Each detail row becomes a leaf holding its subFun as title and its four values
                // lv0Val to lv3Val.
                memberMealDetails.forEach(m3->{
                    Map<String, Object> mv3 = Maps.newHashMap();
                    mv3.put("id",m3.getId());
                    mv3.put("title",m3.getSubFun());
                    mv3.put("lv0Val",m3.getLv0Val());
                    mv3.put("lv1Val",m3.getLv1Val());
                    mv3.put("lv2Val",m3.getLv2Val());
                    mv3.put("lv3Val",m3.getLv3Val());
                    tables3.add(mv3);
                });
                // Leaves hang under the child group, and child groups under the top group, each
                // node holding id, title and children.
                mv2.put("children",tables3);
                tables2.add(mv2);
            });
            m.put("children",tables2);
            tables.add(m);
        });

       vo.setMealDetails(tables);

        return vo;
    }

}
