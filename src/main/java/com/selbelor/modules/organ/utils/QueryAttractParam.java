/*
 * Turns the filter fields of a PurchaserOrganHeadQueryDto into a MyBatis-Plus QueryWrapper that a
 * mapper query can use. One static method reads a name keyword and twelve text range filters, each
 * mapped by hand to a snake_case column. It appends a LIKE, less-than, greater-than or BETWEEN
 * condition for every filter that is set. A new wrapper is built on each call and no state is
 * shared, so the only order that matters is the order in which conditions are appended, all joined
 * with AND.
 */
package com.selbelor.modules.organ.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds organ query conditions from range filters written as "a-b", "-b", "a-", "<b" or ">a".
 */
public class QueryAttractParam {

    /**
     * Reads each field once and appends conditions in a fixed order; a null or blank range field
     * adds nothing. The characters present decide how a range is parsed: a '-' selects the
     * open-below, open-above or two-sided form, and '<' and '>' are then checked on their own. For
     * example keyWord 'abc' with activityNum '10-20' yields organ_name LIKE '%abc%' AND
     * activity_num BETWEEN 10 AND 20. The dto must not be null, since its getters are called
     * without a check.
     */
    public static QueryWrapper<PurchaserOrganHeadQueryDto> getQueryParam(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto){
        QueryWrapper<PurchaserOrganHeadQueryDto> queryWrapper = new QueryWrapper<>();
        String keyWord = purchaserOrganHeadQueryDto.getKeyWord();
        // Uses isNotEmpty while the range filters use isNotBlank, so a keyword made only of spaces
        // still adds a LIKE on those spaces. MyBatis-Plus like wraps the value as %value%, so the
        // keyword matches anywhere in the name.
        if (StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getKeyWord())){
            queryWrapper.like("organ_name", keyWord);
        }
        String activityNum = purchaserOrganHeadQueryDto.getActivityNum();
        if (StringUtils.isNotBlank(activityNum)){
            // A '-' at the start is read as a missing lower bound, not as a minus sign, so a
            // negative value cannot be filtered on: '-500' splits into '' and '500' and becomes
            // activity_num < 500.
            if (activityNum.contains("-")){
                if (activityNum.startsWith("-")){
                    String[] split = activityNum.split("-");
                    queryWrapper.lt("activity_num",new BigDecimal(split[1]));
                }else if (activityNum.endsWith("-")){
                    String[] split = activityNum.split("-");
                    queryWrapper.gt("activity_num",new BigDecimal(split[0]));
                }else {
                    // The two bounds are parsed as doubles only so they can be compared. The
                    // smaller one is passed first, so BETWEEN still matches when the bounds are
                    // typed in reverse: '100-20' gives a=100 and b=20 and becomes BETWEEN 20 AND
                    // 100, inclusive at both ends.
                    String[] quality = activityNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        // new BigDecimal(double) keeps the exact binary value of the double. Whole
                        // numbers come out as written (20.0 becomes 20), but a bound such as 0.1
                        // becomes 0.1000000000000000055511151231257827021181583404541015625.
                        queryWrapper.between("activity_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("activity_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            // The '<' and '>' checks are separate ifs, not else branches of the '-' check, so they
            // run for every non-blank value. '<300' has no '-', splits into '' and '300', and
            // gives activity_num < 300.
            if (activityNum.contains("<")){
                String[] qualitys = activityNum.split("<");
                queryWrapper.lt("activity_num",new BigDecimal(qualitys[1]));
            }
            // The text after '>' becomes a strict lower bound: '>5' gives activity_num > 5. new
            // BigDecimal(String) is used here, so the text must be a plain number with no spaces,
            // or a NumberFormatException leaves the method.
            if (activityNum.contains(">")){
                String[] qualitys = activityNum.split(">");
                queryWrapper.gt("activity_num",new BigDecimal(qualitys[1]));
            }
        }

        // Same grammar as activityNum, applied to finish_activity_num. Each block repeats its
        // column name in five calls, so renaming a column means changing all five.
        String finishActivityNum = purchaserOrganHeadQueryDto.getFinishActivityNum();
        if (StringUtils.isNotBlank(finishActivityNum)){
            if (finishActivityNum.contains("-")){
                if (finishActivityNum.startsWith("-")){
                    String[] split = finishActivityNum.split("-");
                    queryWrapper.lt("finish_activity_num",new BigDecimal(split[1]));
                }else if (finishActivityNum.endsWith("-")){
                    String[] split = finishActivityNum.split("-");
                    queryWrapper.gt("finish_activity_num",new BigDecimal(split[0]));
                }else {
                    // Only the first two parts of the split are read, so '1-2-3' splits into three
                    // parts and becomes BETWEEN 1 AND 2, with the third part ignored.
                    String[] quality = finishActivityNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("finish_activity_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("finish_activity_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            // The text before the sign is ignored, so 'x<5' contains no '-', splits into 'x' and
            // '5', and still gives finish_activity_num < 5.
            if (finishActivityNum.contains("<")){
                String[] qualitys = finishActivityNum.split("<");
                queryWrapper.lt("finish_activity_num",new BigDecimal(qualitys[1]));
            }
            if (finishActivityNum.contains(">")){
                String[] qualitys = finishActivityNum.split(">");
                queryWrapper.gt("finish_activity_num",new BigDecimal(qualitys[1]));
            }
        }

        // total_sales follows the same grammar, but its two-sided form builds its bounds with
        // BigDecimal.valueOf instead of the constructor.
        String totalSales = purchaserOrganHeadQueryDto.getTotalSales();
        if (StringUtils.isNotBlank(totalSales)){
            if (totalSales.contains("-")){
                if (totalSales.startsWith("-")){
                    String[] split = totalSales.split("-");
                    queryWrapper.lt("total_sales",new BigDecimal(split[1]));
                }else if (totalSales.endsWith("-")){
                    String[] split = totalSales.split("-");
                    queryWrapper.gt("total_sales",new BigDecimal(split[0]));
                }else {
                    String[] quality = totalSales.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        // BigDecimal.valueOf goes through Double.toString, so '0.1-0.5' becomes
                        // BETWEEN 0.1 AND 0.5 as typed, while '10-20' becomes 10.0 and 20.0. The
                        // one-sided forms still use new BigDecimal(String) and keep the text
                        // exactly.
                        queryWrapper.between("total_sales",BigDecimal.valueOf(b),BigDecimal.valueOf(a));
                    }else {
                        queryWrapper.between("total_sales",BigDecimal.valueOf(a),BigDecimal.valueOf(b));
                    }
                }
            }
            if (totalSales.contains("<")){
                String[] qualitys = totalSales.split("<");
                queryWrapper.lt("total_sales",new BigDecimal(qualitys[1]));
            }
            if (totalSales.contains(">")){
                String[] qualitys = totalSales.split(">");
                queryWrapper.gt("total_sales",new BigDecimal(qualitys[1]));
            }
        }


        String talentNum = purchaserOrganHeadQueryDto.getTalentNum();
        if (StringUtils.isNotBlank(talentNum)){
            if (talentNum.contains("-")){
                if (talentNum.startsWith("-")){
                    String[] split = talentNum.split("-");
                    queryWrapper.lt("talent_num",new BigDecimal(split[1]));
                }else if (talentNum.endsWith("-")){
                    String[] split = talentNum.split("-");
                    // The open-above form passes the text before the dash straight to new
                    // BigDecimal(String), which rejects spaces. So '5 -' splits to '5 ' and fails
                    // with NumberFormatException, while Double.parseDouble in the two-sided form
                    // accepts spaces around each bound.
                    queryWrapper.gt("talent_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = talentNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("talent_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("talent_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (talentNum.contains("<")){
                String[] qualitys = talentNum.split("<");
                queryWrapper.lt("talent_num",new BigDecimal(qualitys[1]));
            }
            if (talentNum.contains(">")){
                String[] qualitys = talentNum.split(">");
                queryWrapper.gt("talent_num",new BigDecimal(qualitys[1]));
            }
        }

        String totalSingleGoodsNum = purchaserOrganHeadQueryDto.getTotalSingleGoodsNum();
        if (StringUtils.isNotBlank(totalSingleGoodsNum)){
            if (totalSingleGoodsNum.contains("-")){
                if (totalSingleGoodsNum.startsWith("-")){
                    String[] split = totalSingleGoodsNum.split("-");
                    queryWrapper.lt("total_single_goods_num",new BigDecimal(split[1]));
                }else if (totalSingleGoodsNum.endsWith("-")){
                    String[] split = totalSingleGoodsNum.split("-");
                    // Nothing here catches parse errors, so a bound that is not a number, such as
                    // 'abc-', throws out of getQueryParam. The caller then gets no wrapper at all,
                    // not one with that filter skipped.
                    queryWrapper.gt("total_single_goods_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = totalSingleGoodsNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("total_single_goods_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("total_single_goods_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (totalSingleGoodsNum.contains("<")){
                String[] qualitys = totalSingleGoodsNum.split("<");
                queryWrapper.lt("total_single_goods_num",new BigDecimal(qualitys[1]));
            }
            if (totalSingleGoodsNum.contains(">")){
                String[] qualitys = totalSingleGoodsNum.split(">");
                queryWrapper.gt("total_single_goods_num",new BigDecimal(qualitys[1]));
            }
        }



        // commission_avg is the only filter whose two-sided bounds are trimmed before parsing, and
        // like total_sales it builds them with BigDecimal.valueOf.
        String commissionAvg = purchaserOrganHeadQueryDto.getCommissionAvg();
        if (StringUtils.isNotBlank(commissionAvg)){
            if (commissionAvg.contains("-")){
                if (commissionAvg.startsWith("-")){
                    String[] split = commissionAvg.split("-");
                    queryWrapper.lt("commission_avg",new BigDecimal(split[1]));
                }else if (commissionAvg.endsWith("-")){
                    String[] split = commissionAvg.split("-");
                    queryWrapper.gt("commission_avg",new BigDecimal(split[0]));
                }else {
                    // ' 1.5 - 3 ' starts and ends with a space, so it skips both one-sided checks
                    // and reaches this branch. Its parts trim to '1.5' and '3' and give BETWEEN
                    // 1.5 AND 3.0.
                    String[] quality = commissionAvg.split("-");
                    double a =  Double.parseDouble(quality[0].trim());
                    double b =  Double.parseDouble(quality[1].trim());
                    if (a > b){
                        queryWrapper.between("commission_avg",BigDecimal.valueOf(b),BigDecimal.valueOf(a));
                    }else {
                        queryWrapper.between("commission_avg",BigDecimal.valueOf(a),BigDecimal.valueOf(b));
                    }
                }
            }
            if (commissionAvg.contains("<")){
                String[] qualitys = commissionAvg.split("<");
                queryWrapper.lt("commission_avg",new BigDecimal(qualitys[1]));
            }
            if (commissionAvg.contains(">")){
                String[] qualitys = commissionAvg.split(">");
                queryWrapper.gt("commission_avg",new BigDecimal(qualitys[1]));
            }
        }

        String singleQuantityAvg = purchaserOrganHeadQueryDto.getSingleQuantityAvg();
        if (StringUtils.isNotBlank(singleQuantityAvg)){
            if (singleQuantityAvg.contains("-")){
                if (singleQuantityAvg.startsWith("-")){
                    String[] split = singleQuantityAvg.split("-");
                    queryWrapper.lt("single_quantity_avg",new BigDecimal(split[1]));
                }else if (singleQuantityAvg.endsWith("-")){
                    String[] split = singleQuantityAvg.split("-");
                    queryWrapper.gt("single_quantity_avg",new BigDecimal(split[0]));
                }else {
                    String[] quality = singleQuantityAvg.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    // Equal bounds are allowed: '5-5' gives a > b false and then BETWEEN 5 AND 5,
                    // which matches only rows equal to 5.
                    if (a > b){
                        queryWrapper.between("single_quantity_avg",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_quantity_avg",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (singleQuantityAvg.contains("<")){
                String[] qualitys = singleQuantityAvg.split("<");
                queryWrapper.lt("single_quantity_avg",new BigDecimal(qualitys[1]));
            }
            if (singleQuantityAvg.contains(">")){
                String[] qualitys = singleQuantityAvg.split(">");
                queryWrapper.gt("single_quantity_avg",new BigDecimal(qualitys[1]));
            }
        }

        // service_goods_num uses constructor-built bounds in every branch, the same as
        // activity_num.
        String serviceGoodsNum = purchaserOrganHeadQueryDto.getServiceGoodsNum();
        if (StringUtils.isNotBlank(serviceGoodsNum)){
            if (serviceGoodsNum.contains("-")){
                if (serviceGoodsNum.startsWith("-")){
                    String[] split = serviceGoodsNum.split("-");
                    queryWrapper.lt("service_goods_num",new BigDecimal(split[1]));
                }else if (serviceGoodsNum.endsWith("-")){
                    String[] split = serviceGoodsNum.split("-");
                    queryWrapper.gt("service_goods_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = serviceGoodsNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("service_goods_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("service_goods_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (serviceGoodsNum.contains("<")){
                String[] qualitys = serviceGoodsNum.split("<");
                queryWrapper.lt("service_goods_num",new BigDecimal(qualitys[1]));
            }
            if (serviceGoodsNum.contains(">")){
                String[] qualitys = serviceGoodsNum.split(">");
                queryWrapper.gt("service_goods_num",new BigDecimal(qualitys[1]));
            }
        }

        // single_goods_num and the two store-count filters below repeat the activity_num block
        // line for line, apart from the getter and the column name.
        String singleGoodsNum = purchaserOrganHeadQueryDto.getSingleGoodsNum();
        if (StringUtils.isNotBlank(singleGoodsNum)){
            if (singleGoodsNum.contains("-")){
                if (singleGoodsNum.startsWith("-")){
                    String[] split = singleGoodsNum.split("-");
                    queryWrapper.lt("single_goods_num",new BigDecimal(split[1]));
                }else if (singleGoodsNum.endsWith("-")){
                    String[] split = singleGoodsNum.split("-");
                    queryWrapper.gt("single_goods_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = singleGoodsNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("single_goods_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_goods_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (singleGoodsNum.contains("<")){
                String[] qualitys = singleGoodsNum.split("<");
                queryWrapper.lt("single_goods_num",new BigDecimal(qualitys[1]));
            }
            if (singleGoodsNum.contains(">")){
                String[] qualitys = singleGoodsNum.split(">");
                queryWrapper.gt("single_goods_num",new BigDecimal(qualitys[1]));
            }
        }

        String singleStoreNum = purchaserOrganHeadQueryDto.getSingleStoreNum();
        if (StringUtils.isNotBlank(singleStoreNum)){
            if (singleStoreNum.contains("-")){
                if (singleStoreNum.startsWith("-")){
                    String[] split = singleStoreNum.split("-");
                    queryWrapper.lt("single_store_num",new BigDecimal(split[1]));
                }else if (singleStoreNum.endsWith("-")){
                    String[] split = singleStoreNum.split("-");
                    queryWrapper.gt("single_store_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = singleStoreNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("single_store_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("single_store_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (singleStoreNum.contains("<")){
                String[] qualitys = singleStoreNum.split("<");
                queryWrapper.lt("single_store_num",new BigDecimal(qualitys[1]));
            }
            if (singleStoreNum.contains(">")){
                String[] qualitys = singleStoreNum.split(">");
                queryWrapper.gt("single_store_num",new BigDecimal(qualitys[1]));
            }
        }

        String serviceStoreNum = purchaserOrganHeadQueryDto.getServiceStoreNum();
        if (StringUtils.isNotBlank(serviceStoreNum)){
            if (serviceStoreNum.contains("-")){
                if (serviceStoreNum.startsWith("-")){
                    String[] split = serviceStoreNum.split("-");
                    queryWrapper.lt("service_store_num",new BigDecimal(split[1]));
                }else if (serviceStoreNum.endsWith("-")){
                    String[] split = serviceStoreNum.split("-");
                    queryWrapper.gt("service_store_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = serviceStoreNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("service_store_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("service_store_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (serviceStoreNum.contains("<")){
                String[] qualitys = serviceStoreNum.split("<");
                queryWrapper.lt("service_store_num",new BigDecimal(qualitys[1]));
            }
            if (serviceStoreNum.contains(">")){
                String[] qualitys = serviceStoreNum.split(">");
                queryWrapper.gt("service_store_num",new BigDecimal(qualitys[1]));
            }
        }

        // customer_price is the third filter, after total_sales and commission_avg, whose
        // two-sided bounds use BigDecimal.valueOf. Its one-sided, '<' and '>' forms still use the
        // String constructor.
        String customerPrice = purchaserOrganHeadQueryDto.getCustomerPrice();
        if (StringUtils.isNotBlank(customerPrice)){
            if (customerPrice.contains("-")){
                if (customerPrice.startsWith("-")){
                    String[] split = customerPrice.split("-");
                    queryWrapper.lt("customer_price",new BigDecimal(split[1]));
                }else if (customerPrice.endsWith("-")){
                    String[] split = customerPrice.split("-");
                    queryWrapper.gt("customer_price",new BigDecimal(split[0]));
                }else {
                    String[] quality = customerPrice.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("customer_price",BigDecimal.valueOf(b),BigDecimal.valueOf(a));
                    }else {
                        queryWrapper.between("customer_price",BigDecimal.valueOf(a),BigDecimal.valueOf(b));
                    }
                }
            }
            if (customerPrice.contains("<")){
                String[] qualitys = customerPrice.split("<");
                queryWrapper.lt("customer_price",new BigDecimal(qualitys[1]));
            }
            if (customerPrice.contains(">")){
                String[] qualitys = customerPrice.split(">");
                queryWrapper.gt("customer_price",new BigDecimal(qualitys[1]));
            }
        }
        // Returns only WHERE conditions, with no select list or ordering. When every field is
        // empty the wrapper holds no condition, and a query that uses it is unfiltered.
        return queryWrapper;
    }

    public static void main(String[] args) {
    }


}
