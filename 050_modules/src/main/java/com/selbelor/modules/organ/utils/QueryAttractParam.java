/*
 * Turns the filter strings of a PurchaserOrganHeadQueryDto into a MyBatis-Plus QueryWrapper over
 * organ columns. getQueryParam reads each filter field in turn. When a field is not blank it
 * parses a small range syntax: "a-b" becomes an inclusive BETWEEN with the bounds put in order,
 * "-b" and "<b" become column < b, and "a-" and ">a" become column > a. Every condition goes onto
 * the same wrapper, which QueryWrapper joins with AND, and the wrapper is returned. main is a
 * standalone console check of the dash splitting and is not called by getQueryParam.
 */
package com.selbelor.modules.organ.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no state; both methods are static, so nothing has to be set up before calling
 * getQueryParam.
 */
public class QueryAttractParam{

    /**
     * Builds a new wrapper on every call and only reads the DTO; a null DTO fails at the first
     * getter with NullPointerException. A bound that is not a number makes new BigDecimal or
     * Integer.valueOf throw NumberFormatException, and that exception reaches the caller instead
     * of a wrapper.
     */
    public static QueryWrapper<PurchaserOrganHeadQueryDto> getQueryParam(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto){
        QueryWrapper<PurchaserOrganHeadQueryDto> queryWrapper = new QueryWrapper<PurchaserOrganHeadQueryDto>();
        String keyWord = purchaserOrganHeadQueryDto.getKeyWord();
        // Uses isNotEmpty rather than isNotBlank, so a keyword made only of spaces still adds an
        // organ_name LIKE condition, which MyBatis-Plus wraps in % on both sides.
        if(StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getKeyWord())){
            queryWrapper.like("organ_name",keyWord);
        }
        //活动数
        String activityNum = purchaserOrganHeadQueryDto.getActivityNum();
        // A null or blank value skips the column entirely; no default bound is applied.
        if(StringUtils.isNotBlank(activityNum)){
            if(activityNum.contains("-")){
                // A leading dash means only an upper bound: "-5".split("-") gives ["", "5"], so
                // the number is at index 1 and the filter is activity_num < 5, strict.
                if(activityNum.startsWith("-")){
                    String[] split = activityNum.split("-");
                    queryWrapper.lt("activity_num",new BigDecimal(split[1]));
                }else if(activityNum.endsWith("-")){
                    // A trailing dash means only a lower bound: "10-".split("-") drops the
                    // trailing empty string and gives ["10"], so index 0 is used and the filter is
                    // activity_num > 10.
                    String[] split = activityNum.split("-");
                    queryWrapper.gt("activity_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = activityNum.split("-");
                    // Both ends of a form like "3-8" are parsed as Integer, so "1.5-3" or a bound
                    // beyond int range throws NumberFormatException here, while the one-sided
                    // forms above accept decimals through BigDecimal.
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    // Reversed input is put in order: "8-3" gives from 8 and to 3, so the
                    // condition becomes BETWEEN 3 AND 8, inclusive at both ends unlike the
                    // one-sided forms.
                    if(from > to){
                        queryWrapper.between("activity_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("activity_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            // This check is a separate if, not part of the dash branch: "<5".split("<") gives ["",
            // "5"], so index 1 holds the bound and activity_num < 5 is added.
            if(activityNum.contains("<")){
                String[] qualitys = activityNum.split("<");
                queryWrapper.lt("activity_num",new BigDecimal(qualitys[1]));
            }
            // ">20".split(">") gives ["", "20"], adding activity_num > 20; like "<", the bound is
            // strict and parsed as BigDecimal.
            if(activityNum.contains(">")){
                String[] qualitys = activityNum.split(">");
                queryWrapper.gt("activity_num",new BigDecimal(qualitys[1]));
            }
        }
        //完成活动数
        String finishActivityNum = purchaserOrganHeadQueryDto.getFinishActivityNum();
        // finish_activity_num is parsed exactly like activity_num, including the integer-only
        // two-sided branch.
        if(StringUtils.isNotBlank(finishActivityNum)){
            if(finishActivityNum.contains("-")){
                if(finishActivityNum.startsWith("-")){
                    String[] split = finishActivityNum.split("-");
                    queryWrapper.lt("finish_activity_num",new BigDecimal(split[1]));
                }else if(finishActivityNum.endsWith("-")){
                    String[] split = finishActivityNum.split("-");
                    queryWrapper.gt("finish_activity_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = finishActivityNum.split("-");
                    // "0-3" gives from 0 and to 3, so the condition is finish_activity_num BETWEEN
                    // 0 AND 3, which includes rows with 0.
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("finish_activity_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("finish_activity_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(finishActivityNum.contains("<")){
                String[] qualitys = finishActivityNum.split("<");
                queryWrapper.lt("finish_activity_num",new BigDecimal(qualitys[1]));
            }
            if(finishActivityNum.contains(">")){
                String[] qualitys = finishActivityNum.split(">");
                queryWrapper.gt("finish_activity_num",new BigDecimal(qualitys[1]));
            }
        }
        //总销售额
        String totalSales = purchaserOrganHeadQueryDto.getTotalSales();
        // total_sales follows the same rules, except that the between branch also accepts a
        // decimal range like "1.5-3", since sales amounts can be fractional.
        if(StringUtils.isNotBlank(totalSales)){
            if(totalSales.contains("-")){
                if(totalSales.startsWith("-")){
                    String[] split = totalSales.split("-");
                    queryWrapper.lt("total_sales",new BigDecimal(split[1]));
                }else if(totalSales.endsWith("-")){
                    String[] split = totalSales.split("-");
                    queryWrapper.gt("total_sales",new BigDecimal(split[0]));
                }else{
                    String[] quality = totalSales.split("-");
                    // The bounds go to between as parsed, keeping their scale, so "100.50-200"
                    // binds 100.50 and 200.
                    BigDecimal from = new BigDecimal(quality[0]);
                    BigDecimal to = new BigDecimal(quality[1]);
                    // compareTo is used because the bounds are BigDecimal; it ignores scale, so
                    // "2.0-2" is not treated as reversed and yields BETWEEN 2.0 AND 2.
                    if(from.compareTo(to) > 0){
                        queryWrapper.between("total_sales",to,from);
                    }else{
                        queryWrapper.between("total_sales",from,to);
                    }
                }
            }
            if(totalSales.contains("<")){
                String[] qualitys = totalSales.split("<");
                // "<99.9" works here as for every column, since this path always parses with
                // BigDecimal.
                queryWrapper.lt("total_sales",new BigDecimal(qualitys[1]));
            }
            if(totalSales.contains(">")){
                String[] qualitys = totalSales.split(">");
                queryWrapper.gt("total_sales",new BigDecimal(qualitys[1]));
            }
        }
        //达人数
        String talentNum = purchaserOrganHeadQueryDto.getTalentNum();
        // Same integer-only range handling for talent_num: "5-" adds talent_num > 5, and "5-5"
        // adds BETWEEN 5 AND 5, an exact match.
        if(StringUtils.isNotBlank(talentNum)){
            if(talentNum.contains("-")){
                if(talentNum.startsWith("-")){
                    String[] split = talentNum.split("-");
                    queryWrapper.lt("talent_num",new BigDecimal(split[1]));
                }else if(talentNum.endsWith("-")){
                    String[] split = talentNum.split("-");
                    queryWrapper.gt("talent_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = talentNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("talent_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("talent_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(talentNum.contains("<")){
                String[] qualitys = talentNum.split("<");
                queryWrapper.lt("talent_num",new BigDecimal(qualitys[1]));
            }
            if(talentNum.contains(">")){
                String[] qualitys = talentNum.split(">");
                queryWrapper.gt("talent_num",new BigDecimal(qualitys[1]));
            }
        }
        //单品总数
        String totalSingleGoodsNum = purchaserOrganHeadQueryDto.getTotalSingleGoodsNum();
        // The one-sided forms for total_single_goods_num parse with BigDecimal, so "-2.5" gives
        // total_single_goods_num < 2.5, while the two-sided "1.5-3" is rejected by
        // Integer.valueOf.
        if(StringUtils.isNotBlank(totalSingleGoodsNum)){
            if(totalSingleGoodsNum.contains("-")){
                if(totalSingleGoodsNum.startsWith("-")){
                    String[] split = totalSingleGoodsNum.split("-");
                    queryWrapper.lt("total_single_goods_num",new BigDecimal(split[1]));
                }else if(totalSingleGoodsNum.endsWith("-")){
                    String[] split = totalSingleGoodsNum.split("-");
                    queryWrapper.gt("total_single_goods_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = totalSingleGoodsNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    // Integer comparison with > unboxes both values, so "12-7" is compared
                    // numerically and becomes BETWEEN 7 AND 12.
                    if(from > to){
                        queryWrapper.between("total_single_goods_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("total_single_goods_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(totalSingleGoodsNum.contains("<")){
                String[] qualitys = totalSingleGoodsNum.split("<");
                queryWrapper.lt("total_single_goods_num",new BigDecimal(qualitys[1]));
            }
            if(totalSingleGoodsNum.contains(">")){
                String[] qualitys = totalSingleGoodsNum.split(">");
                queryWrapper.gt("total_single_goods_num",new BigDecimal(qualitys[1]));
            }
        }
        //平均佣金
        String commissionAvg = purchaserOrganHeadQueryDto.getCommissionAvg();
        // commission_avg works the same way, except that "-0.5", "0.5-" and "0.1-0.5" all parse
        // as decimals.
        if(StringUtils.isNotBlank(commissionAvg)){
            if(commissionAvg.contains("-")){
                if(commissionAvg.startsWith("-")){
                    String[] split = commissionAvg.split("-");
                    queryWrapper.lt("commission_avg",new BigDecimal(split[1]));
                }else if(commissionAvg.endsWith("-")){
                    String[] split = commissionAvg.split("-");
                    queryWrapper.gt("commission_avg",new BigDecimal(split[0]));
                }else{
                    String[] quality = commissionAvg.split("-");
                    BigDecimal from = new BigDecimal(quality[0]);
                    BigDecimal to = new BigDecimal(quality[1]);
                    // Only strictly reversed bounds are swapped: "0.5-0.1" becomes BETWEEN 0.1 AND
                    // 0.5, and "0.3-0.3" stays as is.
                    if(from.compareTo(to) > 0){
                        queryWrapper.between("commission_avg",to,from);
                    }else{
                        queryWrapper.between("commission_avg",from,to);
                    }
                }
            }
            if(commissionAvg.contains("<")){
                String[] qualitys = commissionAvg.split("<");
                // "<0.2" gives commission_avg < 0.2; the "<" and ">" forms read index 1, so
                // whatever comes before the sign is ignored.
                queryWrapper.lt("commission_avg",new BigDecimal(qualitys[1]));
            }
            if(commissionAvg.contains(">")){
                String[] qualitys = commissionAvg.split(">");
                queryWrapper.gt("commission_avg",new BigDecimal(qualitys[1]));
            }
        }
        //单品件数均值
        String singleQuantityAvg = purchaserOrganHeadQueryDto.getSingleQuantityAvg();
        // The two-sided range for single_quantity_avg goes through Integer.valueOf like the count
        // columns, so "1.2-3.4" throws NumberFormatException while ">1.2" and "1.2-" are accepted.
        if(StringUtils.isNotBlank(singleQuantityAvg)){
            if(singleQuantityAvg.contains("-")){
                if(singleQuantityAvg.startsWith("-")){
                    String[] split = singleQuantityAvg.split("-");
                    queryWrapper.lt("single_quantity_avg",new BigDecimal(split[1]));
                }else if(singleQuantityAvg.endsWith("-")){
                    String[] split = singleQuantityAvg.split("-");
                    queryWrapper.gt("single_quantity_avg",new BigDecimal(split[0]));
                }else{
                    String[] quality = singleQuantityAvg.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("single_quantity_avg",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("single_quantity_avg",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(singleQuantityAvg.contains("<")){
                String[] qualitys = singleQuantityAvg.split("<");
                queryWrapper.lt("single_quantity_avg",new BigDecimal(qualitys[1]));
            }
            if(singleQuantityAvg.contains(">")){
                String[] qualitys = singleQuantityAvg.split(">");
                queryWrapper.gt("single_quantity_avg",new BigDecimal(qualitys[1]));
            }
        }
        //服务商品总数
        String serviceGoodsNum = purchaserOrganHeadQueryDto.getServiceGoodsNum();
        // A bare number such as "5", with no "-", "<" or ">", matches none of the branches and
        // adds no condition for service_goods_num.
        if(StringUtils.isNotBlank(serviceGoodsNum)){
            if(serviceGoodsNum.contains("-")){
                if(serviceGoodsNum.startsWith("-")){
                    String[] split = serviceGoodsNum.split("-");
                    queryWrapper.lt("service_goods_num",new BigDecimal(split[1]));
                }else if(serviceGoodsNum.endsWith("-")){
                    String[] split = serviceGoodsNum.split("-");
                    queryWrapper.gt("service_goods_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = serviceGoodsNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("service_goods_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("service_goods_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(serviceGoodsNum.contains("<")){
                String[] qualitys = serviceGoodsNum.split("<");
                queryWrapper.lt("service_goods_num",new BigDecimal(qualitys[1]));
            }
            if(serviceGoodsNum.contains(">")){
                String[] qualitys = serviceGoodsNum.split(">");
                queryWrapper.gt("service_goods_num",new BigDecimal(qualitys[1]));
            }
        }
        //单品数
        String singleGoodsNum = purchaserOrganHeadQueryDto.getSingleGoodsNum();
        // The dash, "<" and ">" checks are three separate ifs rather than else-if, so each one
        // that matches runs on the same single_goods_num value.
        if(StringUtils.isNotBlank(singleGoodsNum)){
            if(singleGoodsNum.contains("-")){
                if(singleGoodsNum.startsWith("-")){
                    String[] split = singleGoodsNum.split("-");
                    queryWrapper.lt("single_goods_num",new BigDecimal(split[1]));
                }else if(singleGoodsNum.endsWith("-")){
                    String[] split = singleGoodsNum.split("-");
                    queryWrapper.gt("single_goods_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = singleGoodsNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("single_goods_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("single_goods_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(singleGoodsNum.contains("<")){
                String[] qualitys = singleGoodsNum.split("<");
                queryWrapper.lt("single_goods_num",new BigDecimal(qualitys[1]));
            }
            if(singleGoodsNum.contains(">")){
                String[] qualitys = singleGoodsNum.split(">");
                queryWrapper.gt("single_goods_num",new BigDecimal(qualitys[1]));
            }
        }
        //单店铺数
        String singleStoreNum = purchaserOrganHeadQueryDto.getSingleStoreNum();
        if(StringUtils.isNotBlank(singleStoreNum)){
            if(singleStoreNum.contains("-")){
                // Negative numbers cannot be written: "-3" takes the leading-dash form and gives
                // single_store_num < 3.
                if(singleStoreNum.startsWith("-")){
                    String[] split = singleStoreNum.split("-");
                    queryWrapper.lt("single_store_num",new BigDecimal(split[1]));
                }else if(singleStoreNum.endsWith("-")){
                    String[] split = singleStoreNum.split("-");
                    queryWrapper.gt("single_store_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = singleStoreNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("single_store_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("single_store_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(singleStoreNum.contains("<")){
                String[] qualitys = singleStoreNum.split("<");
                queryWrapper.lt("single_store_num",new BigDecimal(qualitys[1]));
            }
            if(singleStoreNum.contains(">")){
                String[] qualitys = singleStoreNum.split(">");
                queryWrapper.gt("single_store_num",new BigDecimal(qualitys[1]));
            }
        }
        //服务店铺总数
        String serviceStoreNum = purchaserOrganHeadQueryDto.getServiceStoreNum();
        // service_store_num follows the same rules, and it is the last filter added before the
        // wrapper is returned.
        if(StringUtils.isNotBlank(serviceStoreNum)){
            if(serviceStoreNum.contains("-")){
                if(serviceStoreNum.startsWith("-")){
                    String[] split = serviceStoreNum.split("-");
                    queryWrapper.lt("service_store_num",new BigDecimal(split[1]));
                }else if(serviceStoreNum.endsWith("-")){
                    String[] split = serviceStoreNum.split("-");
                    queryWrapper.gt("service_store_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = serviceStoreNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("service_store_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("service_store_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(serviceStoreNum.contains("<")){
                String[] qualitys = serviceStoreNum.split("<");
                queryWrapper.lt("service_store_num",new BigDecimal(qualitys[1]));
            }
            if(serviceStoreNum.contains(">")){
                String[] qualitys = serviceStoreNum.split(">");
                queryWrapper.gt("service_store_num",new BigDecimal(qualitys[1]));
            }
        }

        // The wrapper holds only the WHERE conditions built above; no select list, ordering or
        // paging is set on it.
        return queryWrapper;
    }

    /**
     * Prints how the dash forms split for a hard-coded input, using the same three branches as
     * getQueryParam.
     */
    public static void main(String[] args) {

        // With "10-" the endsWith branch runs and prints 10, because split drops the trailing
        // empty string and leaves one element.
        String str="10-";
        //判断是否不为空且包含"-"；
        if(StringUtils.isNotBlank(str)&&str.contains("-")){
            //如果开始字符为"-",则代表小于；
            if(str.startsWith("-")){
                // For a leading dash the array has length 2 with an empty first element, so
                // split.length prints 2 and split[1] the number.
                String[] split = str.split("-");
                System.out.println(split.length);
                System.out.println(split[1]);
            }else if(str.endsWith("-")){
                String[] split = str.split("-");
                System.out.println(split[0]);
            }else{
                // For "3-8" both parts exist, so 3 and 8 are printed on separate lines.
                String[] split = str.split("-");
                System.out.println(split[0]);
                System.out.println(split[1]);
            }
        }

    }

}
