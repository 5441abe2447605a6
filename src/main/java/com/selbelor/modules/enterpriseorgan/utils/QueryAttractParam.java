/*
 * Builds a MyBatis-Plus QueryWrapper over the attract body data from a head query object, for a
 * list search sorted newest first. The static builder first requires a platform value. It then
 * limits rows to the current tenant's els_account and to is_deleted = "0", and adds an optional
 * like on organ_name. Ten numeric filter strings are each parsed with the same small grammar
 * ("a-b", "-b", "a-", "<b" or ">b") into between, lt or gt conditions on their column, and all
 * conditions are joined with AND. The main method only prints how split treats a sample string,
 * and the builder never calls it.
 */
package com.selbelor.modules.enterpriseorgan.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganAttractBodyData;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Stateless holder with static members only, so each call builds its own wrapper and nothing is
 * shared between callers.
 */
public class QueryAttractParam {

    /**
     * Returns a fresh wrapper on every call, and the caller runs it through a mapper or service.
     * The query object must be non-null, because its getters are called without a check. Any bound
     * that is not a number makes BigDecimal or Double.parseDouble throw NumberFormatException out
     * of this method, and a partly built wrapper is then discarded.
     */
    public static QueryWrapper<ElsTopManEnterpriseOrganAttractBodyData> getQueryParam(ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo) {
        QueryWrapper<ElsTopManEnterpriseOrganAttractBodyData> queryWrapper = new QueryWrapper<>();
        // StringUtils.isEmpty rejects null and "" but not whitespace, so " " passes this check.
        // The platform value is required here but is not added to the wrapper as a condition.
        if (StringUtils.isEmpty(elsTopManEnterpriseOrganHeadQueryVo.getPlatform())) {
            throw new ELSBootException("平台不能为空");
        }
        // The account filter comes from TenantContext rather than from the query object, so it
        // does not depend on caller input.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The soft-delete flag is compared as the string "0", and rows with any other value are
        // left out.
        queryWrapper.eq("is_deleted", "0");
        // MyBatis-Plus like wraps the value in % on both sides, so the keyword "abc" matches any
        // organ_name containing abc.
        if (StringUtils.isNotEmpty(elsTopManEnterpriseOrganHeadQueryVo.getKeyWord())) {
            queryWrapper.like("organ_name", elsTopManEnterpriseOrganHeadQueryVo.getKeyWord());
        }
        //活动数量
        String activityNum = elsTopManEnterpriseOrganHeadQueryVo.getActivityNum();
        // This grammar is shared by every numeric filter below and is traced here once. "5-10"
        // gives between 5 and 10 inclusive, and "10-5" is reordered to the same range. "-10" and
        // "<10" give < 10, while "10-" and ">10" give > 10. lt and gt are strict, so the
        // open-ended forms exclude the bound itself. A null or blank string adds no condition.
        if (StringUtils.isNotBlank(activityNum)){
            // split takes a regular expression, but "-", "<" and ">" have no special meaning
            // there, so each is split as a literal character.
            if (activityNum.contains("-")){
                if (activityNum.startsWith("-")){
                    // "-10".split("-") gives ["", "10"], and the leading empty piece keeps the
                    // number at index 1.
                    String[] split = activityNum.split("-");
                    queryWrapper.lt("activity_num", new BigDecimal(split[1]));
                }else if (activityNum.endsWith("-")){
                    // split drops trailing empty strings, so "10-" yields just ["10"] and only
                    // index 0 exists.
                    String[] split = activityNum.split("-");
                    queryWrapper.gt("activity_num", new BigDecimal(split[0]));
                }else {
                    // Both ends are present, so the two pieces are compared as doubles and the
                    // lower one always becomes the first between argument.
                    String[] quality = activityNum.split("-");
                    // Double.parseDouble accepts decimals such as "2.5" as well as whole numbers.
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    // Example "30-20": a=30 and b=20, so a>b and the condition becomes
                    // activity_num BETWEEN 20 AND 30.
                    if (a>b){
                        // new BigDecimal(double) keeps the exact binary value of the double, and
                        // whole numbers such as 20.0 convert to exactly 20.
                        queryWrapper.between("activity_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("activity_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            // This check runs independently of the "-" branch rather than as an else, so a string
            // containing both characters gets both conditions, ANDed.
            if (activityNum.contains("<")) {
                // "<50".split("<") gives ["", "50"], so the bound is read from index 1.
                String[] qualitys = activityNum.split("<");
                queryWrapper.lt("activity_num", new BigDecimal(qualitys[1]));
            }
            // ">50" splits the same way into ["", "50"], giving activity_num > 50.
            if (activityNum.contains(">")) {
                String[] qualitys = activityNum.split(">");
                queryWrapper.gt("activity_num", new BigDecimal(qualitys[1]));
            }
        }
        //活动完成数量

        String finishActivityNum = elsTopManEnterpriseOrganHeadQueryVo.getFinishActivityNum();
        // The same grammar as the activity count, applied to finish_activity_num.
        if (StringUtils.isNotBlank(finishActivityNum)){
            if (finishActivityNum.contains("-")){
                if (finishActivityNum.startsWith("-")){
                    String[] split = finishActivityNum.split("-");
                    queryWrapper.lt("finish_activity_num", new BigDecimal(split[1]));
                }else if (finishActivityNum.endsWith("-")){
                    String[] split = finishActivityNum.split("-");
                    queryWrapper.gt("finish_activity_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = finishActivityNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("finish_activity_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("finish_activity_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (finishActivityNum.contains("<")) {
                String[] qualitys = finishActivityNum.split("<");
                queryWrapper.lt("finish_activity_num", new BigDecimal(qualitys[1]));
            }
            if (finishActivityNum.contains(">")) {
                String[] qualitys = finishActivityNum.split(">");
                queryWrapper.gt("finish_activity_num", new BigDecimal(qualitys[1]));
            }
        }

        //销售额
        String totalSales = elsTopManEnterpriseOrganHeadQueryVo.getTotalSales();
        // The same grammar, applied to total_sales, where ends may carry decimals such as
        // "99.5-200".
        if (StringUtils.isNotBlank(totalSales)){
            if (totalSales.contains("-")){
                if (totalSales.startsWith("-")){
                    String[] split = totalSales.split("-");
                    queryWrapper.lt("total_sales", new BigDecimal(split[1]));
                }else if (totalSales.endsWith("-")){
                    String[] split = totalSales.split("-");
                    queryWrapper.gt("total_sales", new BigDecimal(split[0]));
                }else {
                    String[] quality = totalSales.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        // BigDecimal.valueOf goes through Double.toString, so a bound of 99.5
                        // reaches the query as 99.5 rather than as a long binary expansion.
                        queryWrapper.between("total_sales",BigDecimal.valueOf(b), BigDecimal.valueOf(a));
                    }else {
                        queryWrapper.between("total_sales",BigDecimal.valueOf(a), BigDecimal.valueOf(b));
                    }
                }
            }
            if (totalSales.contains("<")) {
                String[] qualitys = totalSales.split("<");
                queryWrapper.lt("total_sales", new BigDecimal(qualitys[1]));
            }
            if (totalSales.contains(">")) {
                String[] qualitys = totalSales.split(">");
                queryWrapper.gt("total_sales", new BigDecimal(qualitys[1]));
            }
        }
        //达人数
        String talentNum = elsTopManEnterpriseOrganHeadQueryVo.getTalentNum();

        // The same grammar, applied to talent_num.
        if (StringUtils.isNotBlank(talentNum)){
            if (talentNum.contains("-")){
                if (talentNum.startsWith("-")){
                    String[] split = talentNum.split("-");
                    queryWrapper.lt("talent_num", new BigDecimal(split[1]));
                }else if (talentNum.endsWith("-")){
                    String[] split = talentNum.split("-");
                    queryWrapper.gt("talent_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = talentNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("talent_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("talent_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (talentNum.contains("<")) {
                String[] qualitys = talentNum.split("<");
                queryWrapper.lt("talent_num", new BigDecimal(qualitys[1]));
            }
            if (talentNum.contains(">")) {
                String[] qualitys = talentNum.split(">");
                queryWrapper.gt("talent_num", new BigDecimal(qualitys[1]));
            }

        }
        //总动单品数量
        String totalSingleGoodsNum = elsTopManEnterpriseOrganHeadQueryVo.getTotalSingleGoodsNum();
        // This filter writes to the single_goods_num column. The later singleGoodsNum filter
        // targets the same column, so when both are given their conditions are ANDed and a row
        // must fall inside both ranges.
        if (StringUtils.isNotBlank(totalSingleGoodsNum)){
            if (totalSingleGoodsNum.contains("-")){
                if (totalSingleGoodsNum.startsWith("-")){
                    String[] split = totalSingleGoodsNum.split("-");
                    // Example "-30": single_goods_num < 30.
                    queryWrapper.lt("single_goods_num", new BigDecimal(split[1]));
                }else if (totalSingleGoodsNum.endsWith("-")){
                    String[] split = totalSingleGoodsNum.split("-");
                    queryWrapper.gt("single_goods_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = totalSingleGoodsNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("single_goods_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_goods_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (totalSingleGoodsNum.contains("<")) {
                String[] qualitys = totalSingleGoodsNum.split("<");
                queryWrapper.lt("single_goods_num", new BigDecimal(qualitys[1]));
            }
            if (totalSingleGoodsNum.contains(">")) {
                String[] qualitys = totalSingleGoodsNum.split(">");
                queryWrapper.gt("single_goods_num", new BigDecimal(qualitys[1]));
            }
        }

        //佣金均价
        String commissionAvg = elsTopManEnterpriseOrganHeadQueryVo.getCommissionAvg();

        // The same grammar, applied to commission_avg. As with total sales, ranged ends are
        // converted with valueOf.
        if (StringUtils.isNotBlank(commissionAvg)){
            if (commissionAvg.contains("-")){
                if (commissionAvg.startsWith("-")){
                    String[] split = commissionAvg.split("-");
                    queryWrapper.lt("commission_avg", new BigDecimal(split[1]));
                }else if (commissionAvg.endsWith("-")){
                    String[] split = commissionAvg.split("-");
                    queryWrapper.gt("commission_avg", new BigDecimal(split[0]));
                }else {
                    String[] quality = commissionAvg.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        // Example "8.5-3": a=8.5 and b=3, giving commission_avg BETWEEN 3 AND 8.5.
                        queryWrapper.between("commission_avg",BigDecimal.valueOf(b), BigDecimal.valueOf(a));
                    }else {
                        queryWrapper.between("commission_avg",BigDecimal.valueOf(a), BigDecimal.valueOf(b));
                    }
                }
            }
            if (commissionAvg.contains("<")) {
                String[] qualitys = commissionAvg.split("<");
                queryWrapper.lt("commission_avg", new BigDecimal(qualitys[1]));
            }
            if (commissionAvg.contains(">")) {
                String[] qualitys = commissionAvg.split(">");
                queryWrapper.gt("commission_avg", new BigDecimal(qualitys[1]));
            }
        }
        //客单均价
        String singleQuantityAvg = elsTopManEnterpriseOrganHeadQueryVo.getSingleQuantityAvg();

        // The same grammar, applied to single_quantity_avg. Here ranged ends use the exact-double
        // BigDecimal constructor rather than valueOf.
        if (StringUtils.isNotBlank(singleQuantityAvg)){
            if (singleQuantityAvg.contains("-")){
                if (singleQuantityAvg.startsWith("-")){
                    String[] split = singleQuantityAvg.split("-");
                    queryWrapper.lt("single_quantity_avg", new BigDecimal(split[1]));
                }else if (singleQuantityAvg.endsWith("-")){
                    String[] split = singleQuantityAvg.split("-");
                    queryWrapper.gt("single_quantity_avg", new BigDecimal(split[0]));
                }else {
                    String[] quality = singleQuantityAvg.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("single_quantity_avg",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_quantity_avg",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (singleQuantityAvg.contains("<")) {
                String[] qualitys = singleQuantityAvg.split("<");
                queryWrapper.lt("single_quantity_avg", new BigDecimal(qualitys[1]));
            }
            if (singleQuantityAvg.contains(">")) {
                String[] qualitys = singleQuantityAvg.split(">");
                queryWrapper.gt("single_quantity_avg", new BigDecimal(qualitys[1]));
            }
        }
        //服务单品数量
        String serviceGoodsNum = elsTopManEnterpriseOrganHeadQueryVo.getServiceGoodsNum();

        // The same grammar, applied to service_goods_num.
        if (StringUtils.isNotBlank(serviceGoodsNum)){
            if (serviceGoodsNum.contains("-")){
                if (serviceGoodsNum.startsWith("-")){
                    String[] split = serviceGoodsNum.split("-");
                    queryWrapper.lt("service_goods_num", new BigDecimal(split[1]));
                }else if (serviceGoodsNum.endsWith("-")){
                    String[] split = serviceGoodsNum.split("-");
                    queryWrapper.gt("service_goods_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = serviceGoodsNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("service_goods_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("service_goods_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (serviceGoodsNum.contains("<")) {
                String[] qualitys = serviceGoodsNum.split("<");
                queryWrapper.lt("service_goods_num", new BigDecimal(qualitys[1]));
            }
            if (serviceGoodsNum.contains(">")) {
                String[] qualitys = serviceGoodsNum.split(">");
                queryWrapper.gt("service_goods_num", new BigDecimal(qualitys[1]));
            }
        }
        //单动方式搜索
        String singleGoodsNum = elsTopManEnterpriseOrganHeadQueryVo.getSingleGoodsNum();
        // This is the second filter on single_goods_num. It adds further conditions alongside any
        // from the total single goods filter rather than replacing them.
        if (StringUtils.isNotBlank(singleGoodsNum)){
            if (singleGoodsNum.contains("-")){
                if (singleGoodsNum.startsWith("-")){
                    String[] split = singleGoodsNum.split("-");
                    // Example "-5" on this field alongside "10-" on the total filter gives
                    // single_goods_num < 5 AND single_goods_num > 10.
                    queryWrapper.lt("single_goods_num", new BigDecimal(split[1]));
                }else if (singleGoodsNum.endsWith("-")){
                    String[] split = singleGoodsNum.split("-");
                    queryWrapper.gt("single_goods_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = singleGoodsNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("single_goods_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_goods_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (singleGoodsNum.contains("<")) {
                String[] qualitys = singleGoodsNum.split("<");
                queryWrapper.lt("single_goods_num", new BigDecimal(qualitys[1]));
            }
            if (singleGoodsNum.contains(">")) {
                String[] qualitys = singleGoodsNum.split(">");
                queryWrapper.gt("single_goods_num", new BigDecimal(qualitys[1]));
            }
        }
        // The same grammar, applied to single_store_num.
        String singleStoreNum = elsTopManEnterpriseOrganHeadQueryVo.getSingleStoreNum();
        if (StringUtils.isNotBlank(singleStoreNum)){
            if (singleStoreNum.contains("-")){
                if (singleStoreNum.startsWith("-")){
                    String[] split = singleStoreNum.split("-");
                    queryWrapper.lt("single_store_num", new BigDecimal(split[1]));
                }else if (singleStoreNum.endsWith("-")){
                    String[] split = singleStoreNum.split("-");
                    queryWrapper.gt("single_store_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = singleStoreNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("single_store_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_store_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (singleStoreNum.contains("<")) {
                String[] qualitys = singleStoreNum.split("<");
                queryWrapper.lt("single_store_num", new BigDecimal(qualitys[1]));
            }
            if (singleStoreNum.contains(">")) {
                String[] qualitys = singleStoreNum.split(">");
                queryWrapper.gt("single_store_num", new BigDecimal(qualitys[1]));
            }
        }
        // The same grammar, applied to service_store_num. It is the last numeric filter before
        // sorting.
        String serviceStoreNum = elsTopManEnterpriseOrganHeadQueryVo.getServiceStoreNum();
        if (StringUtils.isNotBlank(serviceStoreNum)){
            if (serviceStoreNum.contains("-")){
                if (serviceStoreNum.startsWith("-")){
                    String[] split = serviceStoreNum.split("-");
                    queryWrapper.lt("service_store_num", new BigDecimal(split[1]));
                }else if (serviceStoreNum.endsWith("-")){
                    String[] split = serviceStoreNum.split("-");
                    queryWrapper.gt("service_store_num", new BigDecimal(split[0]));
                }else {
                    String[] quality = serviceStoreNum.split("-");
                    double a=Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if (a>b){
                        queryWrapper.between("service_store_num",new BigDecimal(b), new BigDecimal(a));
                    }else {
                        queryWrapper.between("service_store_num",new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            if (serviceStoreNum.contains("<")) {
                String[] qualitys = serviceStoreNum.split("<");
                queryWrapper.lt("service_store_num", new BigDecimal(qualitys[1]));
            }
            if (serviceStoreNum.contains(">")) {
                String[] qualitys = serviceStoreNum.split(">");
                queryWrapper.gt("service_store_num", new BigDecimal(qualitys[1]));
            }
        }

        // Returns newest rows first. The ordering is added after every where condition, so it
        // comes after them in the generated SQL.
        queryWrapper.orderByDesc("create_time");
        // The caller owns the returned wrapper and may add more conditions or paging before
        // running it.
        return queryWrapper;
    }

    /**
     * Standalone check of the split behaviour the builder relies on. It touches no database or
     * tenant state.
     */
    public static void main(String[] args) {
        // "10-" takes the ends-with branch below, printing "10".
        String str="10-";
        if (StringUtils.isNotBlank(str)){
            if (str.contains("-")){
                if (str.startsWith("-")){
                    String[] split = str.split("-");
                    // For an input like "-10" this prints 2 and then 10, showing the leading empty
                    // piece.
                    System.out.println(split.length);
                    System.out.println(split[1]);
                }else if (str.endsWith("-")){
                    // Only index 0 is read, because the trailing empty piece has been dropped.
                    String[] split = str.split("-");
                    System.out.println(split[0]);
                }else {
                    // For "5-10" this prints 5 and then 10, the two ends the builder feeds to
                    // between.
                    String[] split = str.split("-");
                    System.out.println(split[0]);
                    System.out.println(split[1]);
                }
            }
        }

    }

}
