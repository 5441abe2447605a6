/*
 * Turns the order and column values of a query VO into an ORDER BY on a MyBatis-Plus QueryWrapper,
 * and splits a hyphen-joined category string into a list. getOrder converts the column with
 * camelToUnderline first and then checks the result against a pattern of allowed characters.
 * Anything else falls back to update_time. getSearchCategory works on its own and shares no state
 * with the other methods.
 */
package com.selbelor.modules.enterpriseorgan.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CommonSortUtils {

    /**
     * 获取排序规则
     * @param purchaserOrganHeadQueryDto
     * @param queryMcnWrapper
     */
    public static void getOrder(ElsTopManEnterpriseOrganHeadQueryVo purchaserOrganHeadQueryDto, QueryWrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryMcnWrapper) {
        String order = purchaserOrganHeadQueryDto.getOrder(); //升序或者降序
        String column = purchaserOrganHeadQueryDto.getColumn();//排序的列名，根据前端传递的列名 camelToUnderline转换为表字段

        order = StringUtils.isEmpty(order)?"desc":order;
        // A column of "fansCount" becomes "fans_count". An empty column falls back to update_time
        // without being converted.
        column = StringUtils.isEmpty(column)?"update_time":camelToUnderline(column);
        // 列名直接拼入SQL，只允许合法字段名
        if(!column.matches("[a-z0-9_.]+")){
            column = "update_time";
        }

        // Only the exact lowercase values "desc" and "asc" add ordering. A value such as "DESC"
        // leaves the wrapper unsorted.
        switch (order) {
            case "desc":
                queryMcnWrapper.orderByDesc(column);
                break;
            case "asc":
                queryMcnWrapper.orderByAsc(column);
                break;
            default:
                break;
        }
    }

    /**
     * 方法实现说明：驼峰命名转下划线
     * @param para
     * @return
     */
    public static String camelToUnderline(String para) {
        // Strings shorter than three characters are only lower-cased.
        if(para.length()<3){  //说明没有下划线，直接转小写
            return para.toLowerCase();
        }

        StringBuilder sb=new StringBuilder(para);
        int temp=0;//定位
        // Scanning starts at index 2, so uppercase letters in the first two positions get no
        // underscore. temp counts the underscores already inserted and shifts each insert index in
        // sb. Example: "aBcD" skips B at index 1, inserts before D at 3 + 0, and gives "abc_d".
        for(int i=2;i<para.length();i++){
            if(Character.isUpperCase(para.charAt(i))){  //字符是大写
                sb.insert(i+temp,"_");
                temp+=1;
            }
        }
        return sb.toString().toLowerCase();
    }
    /**
     * 获取类目列表
     * @param purchaserOrganHeadQueryDto
     * @return
     */
    public static List<String> getSearchCategory(ElsTopManEnterpriseOrganHeadQueryVo purchaserOrganHeadQueryDto) {
        String category = purchaserOrganHeadQueryDto.getCategory();
        List<String> categoryList=new ArrayList<>();
        if(StringUtils.isNotBlank(purchaserOrganHeadQueryDto.getCategory())&&StringUtils.isNotBlank(category)){

                if(category.contains("-")){
                    // "a-b" gives [a, b]. Arrays.asList returns a fixed-size list, unlike the
                    // ArrayList built for a single category.
                    categoryList=Arrays.asList(category.split("-"));
                } else {
                    categoryList.add(category);
                }

        }
        return categoryList;
    }
}
