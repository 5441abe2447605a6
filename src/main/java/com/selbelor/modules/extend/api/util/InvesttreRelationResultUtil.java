/*
 * Turns a list of company relation probe results into one numbered, CRLF-separated text report.
 * Each result is formatted by its type code. Type 7 results also get an investment description,
 * taken either from a stored relation record or from NewSupplierIpassService; that description is
 * saved back whenever it did not come from the store. Type 6 results are held back and merged per
 * source name after the main loop, continuing the same numbering. callType decides whether stored
 * records are deleted and refreshed or reused, through NewSupplierRelationFindService.
 */
package com.selbelor.modules.extend.api.util;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.dto.NewSupplierRelationFindResultVO;
import com.selbelor.modules.extend.api.service.NewSupplierIpassService;
import com.selbelor.modules.extend.api.service.NewSupplierRelationFindService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 公司关系探查返回结果处理
 */
public class InvesttreRelationResultUtil {

    /**
     * 探查返回结果处理
     *
     * @param resultList 探查结果
     * @param callType   调用方式 0:每次调用都实时调用最新结果 非0： 实时调用一次后永久存储在els
     */
    public static String processProbeResult(List<NewSupplierRelationFindResultVO> resultList, String callType) {
        // A null or empty list yields a fixed message instead of an empty report.
        if (resultList == null || resultList.size() == 0) {
            return "检测公司间无共同数据";
        }
        NewSupplierIpassService supplierIpassService = SpringContextUtils.getBean(NewSupplierIpassService.class);
        StringBuffer resultSb = new StringBuffer();
        // index numbers the report lines from 1 and is shared with the grouped pass below; it is
        // not advanced for type 6 results or for type 7 results without a description.
        int index = 0;
        for (int j = 0; j < resultList.size(); j++) {
            NewSupplierRelationFindResultVO resultVO = resultList.get(j);
            // Type 6 results are skipped here because the grouped pass after this loop reports
            // them.
            if ("6".equals(resultVO.getType())) {
                continue;
            }
            if ("0".equals(resultVO.getType())) {
                String s = (index + 1) + "、" + resultVO.getSourceName() + "与" + resultVO.getToName() +
                        "在股权穿透存在相同结果：" + resultVO.getResult() + "\r\n";
                resultSb.append(s);
            } else if ("1".equals(resultVO.getType())) {
                String s = (index + 1) + "、" + resultVO.getSourceName() + "与" + resultVO.getToName() +
                        "在最终受益人存在相同结果：" + resultVO.getResult() + "\r\n";
                resultSb.append(s);
            } else if ("3".equals(resultVO.getType())) {
                String s = (index + 1) + "、" + resultVO.getSourceName() + "与" + resultVO.getToName() +
                        "在实控人存在相同结果：" + resultVO.getResult() + "\r\n";
                resultSb.append(s);
            } else if ("4".equals(resultVO.getType())) {
                String s = (index + 1) + "、" + resultVO.getSourceName() + "与" + resultVO.getToName() +
                        "在报价ip存在相同结果：" + resultVO.getResult() + "\r\n";
                resultSb.append(s);
            } else if ("7".equals(resultVO.getType())) {
                // 探查结果：投资关系, 供应商与供应商之间
                // 查缓存
                Map<String, String> cacheMap = checkCache(resultVO.getSourceName(), resultVO.getToName(), callType);
                // In mode 0 msg is always empty, so the service is always queried; in other modes
                // a stored description skips both service calls.
                String str = cacheMap.get("msg");
                if (StringUtils.isBlank(str)) {
                    str = supplierIpassService.InvestmentResultConvert(resultVO.getSourceName(), resultVO.getToName());
                }
                if (StringUtils.isBlank(str)) {
                    // When the first direction gives nothing, the service lookup is retried with
                    // the two names swapped.
                    str = supplierIpassService.InvestmentResultConvert(resultVO.getToName(), resultVO.getSourceName());
                }
                if (StringUtils.isBlank(str)) {
                    // With no description in either direction, the result adds no line and does
                    // not advance index.
                    continue;
                }
                String cache = cacheMap.get("cache");
                // Save only when the description did not come from the store: always in mode 0,
                // where the old rows were just deleted, and on a cache miss otherwise.
                if ("0".equals(cache)) {
                    saveSupplierRelation(resultVO.getSourceName(), resultVO.getToName(), str);
                }
                String s = (index + 1) + "、" + resultVO.getSourceName() + "与" + resultVO.getToName() +
                        "存在：" + resultVO.getResult() + "关系" + str + "\r\n";
                resultSb.append(s);
            } else if ("5".equals(resultVO.getType()) || "8".equals(resultVO.getType())) {
                String s = (index + 1) + "、" + resultVO.getSourceName() + "与" + resultVO.getToName() +
                        "存在：" + resultVO.getResult() + "关系" + "\r\n";
                resultSb.append(s);
            }
            index++;
        }
        // 根据投标人聚合6的情况
        List<NewSupplierRelationFindResultVO> serveAllList = resultList.stream()
                .filter(x -> "6".equals(x.getType()))
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(serveAllList)) {
            // 按照sourceName分组
            Map<String, List<NewSupplierRelationFindResultVO>> sourceNameMaps = serveAllList.stream()
                    .collect(Collectors.groupingBy(NewSupplierRelationFindResultVO::getSourceName));
            // groupingBy collects into a HashMap, so groups are emitted in hash order, not list
            // order.
            for (String sourceName : sourceNameMaps.keySet()) {
                List<NewSupplierRelationFindResultVO> groupValue = sourceNameMaps.get(sourceName);
                // Example: type 6 results A→B and A→C become one line, "n、A与B,C存在：…关系", using only
                // the first entry's result text.
                String toNameStr = groupValue.stream()
                        .map(NewSupplierRelationFindResultVO::getToName)
                        .collect(Collectors.joining(","));
                String s = (index + 1) + "、" + sourceName + "与" + toNameStr +
                        "存在：" + groupValue.get(0).getResult() + "关系" + "\r\n";
                resultSb.append(s);
                index++;
            }
        }
        return resultSb.toString();
    }

    /**
     * 查询探查结果是否已经存在，存在直接返回
     *
     * @param sourceName 源
     * @param toName     目标
     * @param callType   调用方式 0:每次调用都实时调用最新结果 非0： 实时调用一次后永久存储在els
     * @return map:msg结果、cache是否已存在
     */
    private static Map<String, String> checkCache(String sourceName, String toName, String callType) {
        // Returns "msg" (stored description or empty) and "cache", where "0" tells the caller to
        // save a fresh description and "1" means it was found stored.
        Map<String, String> resultMap = new HashMap<>();
        if ("0".equals(callType)) {
            NewSupplierRelationFindService findService = SpringContextUtils.getBean(NewSupplierRelationFindService.class);
            // 每次调用都实时调用最新结果，每次先删除本地缓存，再保存最新的数据
            findService.deleteByName(sourceName, toName);
            // Both name orders are deleted because the caller may find the relation with the names
            // in either order.
            findService.deleteByName(toName, sourceName);

            resultMap.put("msg", "");
            resultMap.put("cache", "0");
        } else {
            NewSupplierRelationFindService findService = SpringContextUtils.getBean(NewSupplierRelationFindService.class);
            String result = findService.querySupplierRelation(sourceName, toName);
            resultMap.put("msg", result);
            // A blank stored value counts as a miss, so the caller fetches and saves a new
            // description.
            String cache = StringUtils.isBlank(result) ? "0" : "1";
            resultMap.put("cache", cache);
        }
        return resultMap;
    }

    /**
     * 公司名间关系持久化
     *
     * @param sourceName 源
     * @param toName     目标
     * @param result     结果
     */
    private static void saveSupplierRelation(String sourceName, String toName, String result) {
        // Stores under the sourceName/toName order even when the description was found with the
        // names swapped.
        NewSupplierRelationFindService findService = SpringContextUtils.getBean(NewSupplierRelationFindService.class);
        findService.saveSupplierRelation(sourceName, toName, result);
    }
}
