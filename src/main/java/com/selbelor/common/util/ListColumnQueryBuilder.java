/*
 * Helpers that run a MyBatis-Plus query for every row whose column matches values taken from an
 * in-memory list. The values are split into batches that fit the IN-list limit, and each batch
 * becomes its own IN condition. Two small holder types describe extra equality filters and sort
 * columns, each by lambda or by column-name string. batchQueryByColumnList builds one QueryWrapper
 * from the batches, the filters and the sorts, then hands it to a caller-supplied function that
 * runs the query. The map variant groups those rows by the queried column.
 */
package com.selbelor.common.util;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.ListUtils;

public class ListColumnQueryBuilder {

    /**
     * 用于表达数据库in条件的列表最大值
     */
    private static final int DB_LIST_IN_MAX_SIZE = 998;

    /**
     * 按in条件最大数量分割映射后的列表
     * @param list
     * @param apply
     * @return
     * @param <T>
     * @param <U>
     */
    public static <T, U> List<List<U>> partitionList(List<T> list, java.util.function.Function<T, U> apply){
        // Values are mapped in list order and kept with duplicates. ListUtils.partition returns
        // consecutive sublists, the last one possibly shorter.
        List<U> fields = list.stream().map(apply).collect(Collectors.toList());
        return ListUtils.partition(fields, DB_LIST_IN_MAX_SIZE);
    }

    /**
     * A filter holds either a lambda column, when isLam is true, or a string column, when it is
     * false. The private constructor leaves the two builders as the only way to create one, and
     * each builder sets exactly one of the two forms.
     */
    @Data
    @NoArgsConstructor(access = AccessLevel.PRIVATE)
    public static class OtherEqColumnQuery<T,C>{
        /**
         * 是否是lambda字段
         */
        boolean isLam = true;
        /**
         * 其他列的column
         */
        String column;
        /**
         * 其他列的lambda
         */
        SFunction<T,C> otherEqColumn;
        /**
         * 其他列的值
         */
        C otherEqColumnValue;

        /**
         * 构造器：lambda字段
         * @param otherColumn 其他列
         * @param otherColumnValue 其他列的值
         * @return
         * @param <T>
         * @param <C>
         */
        public static <T,C> OtherEqColumnQuery<T,C> builder(SFunction<T,C> otherColumn,C otherColumnValue){
            OtherEqColumnQuery<T,C> o = new OtherEqColumnQuery<>();
            o.setOtherEqColumn(otherColumn);
            o.setOtherEqColumnValue(otherColumnValue);
            return o;
        }

        /**
         * 构造器：文本字段
         * @param column 其他列
         * @param otherColumnValue 其他列的值
         * @return
         * @param <T>
         * @param <C>
         */
        public static <T,C> OtherEqColumnQuery<T,C> builder(String column,C otherColumnValue){
            // Marking the filter as non-lambda makes batchQueryByColumnList read column instead of
            // otherEqColumn.
            OtherEqColumnQuery<T,C> o = new OtherEqColumnQuery<>();
            o.setColumn(column);
            o.setLam(false);
            o.setOtherEqColumnValue(otherColumnValue);
            return o;
        }
    }

    /**
     * Describes one ORDER BY entry. isLam chooses between the lambda and the string column, and
     * order sets its position among the other sort entries.
     */
    @Data
    @NoArgsConstructor(access = AccessLevel.PRIVATE)
    public static class SortColumn<T,C>{
        /**
         * 是否是lambda字段
         */
        boolean isLam = true;
        /**
         * 排序列的column
         */
        String sortColumn;
        /**
         * 排序列的lambda
         */
        SFunction<T,C> lamSortColumn;
        /**
         * 排序顺序
         */
        int order;

        /**
         * 是否倒序
         */
        boolean desc;

        /**
         * 构造器：lambda字段，默认触发顺序0
         * @param otherSortColumn 其他列
         * @return
         * @param <T>
         * @param <C>
         */
        public static <T,C> SortColumn<T,C> builder(SFunction<T,C> otherSortColumn,boolean desc){
            SortColumn<T,C> o = new SortColumn<>();
            o.setLamSortColumn(otherSortColumn);
            o.setDesc(desc);
            o.setOrder(0);
            return o;
        }

        /**
         * 构造器：lambda字段，自定义触发顺序
         * @param otherSortColumn 其他列
         * @param order  触发顺序，越小越先加入排序
         * @return
         * @param <T>
         * @param <C>
         */
        public static <T,C> SortColumn<T,C> builder(SFunction<T,C> otherSortColumn,boolean desc,Integer order){
            SortColumn<T,C> o = new SortColumn<>();
            o.setLamSortColumn(otherSortColumn);
            // A null order falls back to 0, the same position the two-argument lambda builder
            // uses.
            o.setOrder(null == order?0:order);
            o.setDesc(desc);
            return o;
        }

        /**
         * 构造器：文本字段
         * @param sortColumn 其他列
         * @param desc       是否反序
         * @return
         * @param <T>
         * @param <C>
         */
        public static <T,C> SortColumn<T,C> builder(String sortColumn,boolean desc){
            // order is never set here, so it stays at its int default of 0.
            SortColumn<T,C> o = new SortColumn<>();
            o.setSortColumn(sortColumn);
            o.setLam(false);
            o.setDesc(desc);
            return o;
        }
    }

    /**
     * 批量查询计算列
     * @param originList
     * @param listColumnApply
     * @param inField
     * @param serviceApply
     * @param otherEqColumnQueries
     * @param <O>
     * @param <T>
     * @param <C>
     * @param <E>
     * @return
     */
    public static <O,T,C,E,F> List<T> batchQueryByColumnList(List<O> originList, java.util.function.Function<O,C> listColumnApply, SFunction<T,C> inField,
                                                             java.util.function.Function<QueryWrapper<T>,List<T>> serviceApply,
                                                             List<OtherEqColumnQuery<T,E>> otherEqColumnQueries,
                                                             List<SortColumn<T,F>> sortColumns){
        // A batch can repeat a value if originList maps several elements to the same one.
        List<C> fields = originList.stream().map(listColumnApply).collect(Collectors.toList());
        List<List<C>> ids = ListUtils.partition(fields, DB_LIST_IN_MAX_SIZE);
        QueryWrapper<T> queryWrapper = Wrappers.<T>query();
        if(ids.isEmpty()){
            // With no values at all, only this inSql condition is added. The equality filters and
            // sorts are not applied on this path.
            queryWrapper.lambda().inSql(inField,null);
            return serviceApply.apply(queryWrapper);
        }else{
            if(null != otherEqColumnQueries){
                for (OtherEqColumnQuery<T,E> eqColumnQuery : otherEqColumnQueries){
                    if(eqColumnQuery.isLam){
                        // Lambda filters are added only when their value is non-null, through
                        // MyBatis-Plus's condition flag.
                        queryWrapper.lambda().eq(ObjectUtil.isNotNull(eqColumnQuery.getOtherEqColumnValue()), eqColumnQuery.getOtherEqColumn(), eqColumnQuery.getOtherEqColumnValue());
                    }else{
                        // String-column filters are added whatever their value, including null.
                        queryWrapper.eq(eqColumnQuery.getColumn(), eqColumnQuery.getOtherEqColumnValue());
                    }
                }
            }
            if(null != sortColumns){
                // 根据顺序进行排序
                sortColumns.sort(Comparator.comparingInt(SortColumn::getOrder));
                for (SortColumn<T,F> sortColumn:sortColumns){
                    if(sortColumn.desc){
                        if(sortColumn.isLam){
                            queryWrapper.lambda().orderByDesc(sortColumn.lamSortColumn);
                        }else{
                            queryWrapper.orderByDesc(sortColumn.sortColumn);
                        }
                    }else{
                        if(sortColumn.isLam){
                            queryWrapper.lambda().orderByAsc(sortColumn.lamSortColumn);
                        }else{
                            queryWrapper.orderByAsc(sortColumn.sortColumn);
                        }
                    }
                }
            }

            // 各批次的in条件以or连接
            queryWrapper.and((q)-> {
                    // Inside the nested and(), an or() follows every batch except the last. Three
                    // batches yield (col IN (b1) OR col IN (b2) OR col IN (b3)), and the
                    // parentheses keep these ORs from mixing with the equality filters.
                    for(int i=0;i<ids.size();i++){
                        if(i<ids.size()-1){
                            q.lambda().in(inField,ids.get(i)).or();
                        }else{
                            q.lambda().in(inField,ids.get(i));
                        }
                    }
                }
            );
            // The wrapper is executed only through serviceApply, so which table and service run
            // the query is up to the caller.
            return serviceApply.apply(queryWrapper);
        }
    }

    /**
     * 值为空时加isNull条件，否则加eq条件
     * @param wrapper
     * @param function
     * @param value
     * @param <T>
     * @param <V>
     */
    public static <T,V> void lambdaWrapperEqOrNullBuilder(LambdaQueryWrapper<T> wrapper,SFunction<T,V> function,V value){
        // A null value becomes IS NULL, because an equality comparison with NULL in SQL matches no
        // row.
        if(null == value){
            wrapper.isNull(function);
        }else{
            wrapper.eq(function,value);
        }
    }

    /**
     * 批量查询计算列,并且加了条件
     * @param originList
     * @param listColumnApply 原始列
     * @param inField 查询列
     * @param serviceApply
     * @param otherEqColumnQueries 其他列的值
     * @param sortColumns 排序列
     * @param <O>
     * @param <T>
     * @param <C>
     * @param <E>
     * @param <F>
     * @return
     */
    public static <O,T,C,E,F> Map<C,List<T>> batchQueryByColumnListToMap(
            List<O> originList, java.util.function.Function<O,C> listColumnApply, SFunction<T,C> inField,
            java.util.function.Function<QueryWrapper<T>,List<T>> serviceApply,
            List<OtherEqColumnQuery<T,E>> otherEqColumnQueries,
            List<SortColumn<T,F>> sortColumns){
        // The same wrapper-building rules apply, including skipping filters and sorts when
        // originList yields no values.
        List<T> result = batchQueryByColumnList(originList,listColumnApply,inField,serviceApply,otherEqColumnQueries,sortColumns);
        // SFunction extends Function, so the query column doubles as the grouping key. Each list
        // keeps the query's row order. Collectors.groupingBy throws NullPointerException for a row
        // whose column value is null.
        return result.stream().collect(Collectors.groupingBy(inField));
    }

}
