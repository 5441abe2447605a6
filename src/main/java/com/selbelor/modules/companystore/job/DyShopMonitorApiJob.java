/*
 * Picks the stores to monitor and posts them in a single request to the configured URL. Only
 * stores with platform "1", not deleted and data type "2" are chosen, and only when their
 * monitorVersion is empty or differs from today's yyyyMMdd string. Duplicates by shopId are
 * removed, never-monitored stores are placed first, and the rest follow from oldest version to
 * newest. The response is only logged and no store record is updated here.
 */
package com.selbelor.modules.companystore.job;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class DyShopMonitorApiJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(DyShopMonitorApiJob.class);

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private CompanyStoreHeadService companyStoreHeadService;

    /**
     * Read from the spider-api.dyMonitorUrl property; with no default given, the bean cannot be
     * created if the property is missing.
     */
    @Value("${spider-api.dyMonitorUrl}")
    private String dyMonitorUrl;

    public void execute(String parameter) {
        log.info("==============监控抖店定时任务启动================");

        // A store whose monitorVersion already equals today's yyyyMMdd string is skipped, so
        // running again on the same day resends only stores not yet stamped for today.
        List<CompanyStoreHead> companyStoreHeadList = companyStoreHeadService.list(Wrappers.<CompanyStoreHead>lambdaQuery()
                .eq(CompanyStoreHead::getPlatform, "1")
                .eq(CompanyStoreHead::getDeleted, "0")
                .eq(CompanyStoreHead::getDataType, "2")
                .and(wrapper -> wrapper.isNull(CompanyStoreHead::getMonitorVersion).or()
                        .ne(CompanyStoreHead::getMonitorVersion, DateUtil.format(new Date(), "yyyyMMdd"))));
        if (CollUtil.isEmpty(companyStoreHeadList)) {
            log.info("无可监控店铺");
            return;
        }
        // A TreeSet keyed on shopId keeps only the first store it meets for each shopId; a null
        // shopId makes the comparator throw.
        companyStoreHeadList = companyStoreHeadList.stream().collect(
                Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(CompanyStoreHead::getShopId))), ArrayList::new));
        List<CompanyStoreHead> noVersion = companyStoreHeadList.stream().filter(x -> StrUtil.isBlank(x.getMonitorVersion())).collect(Collectors.toList());
        List<CompanyStoreHead> versions = companyStoreHeadList.stream().filter(x -> StrUtil.isNotBlank(x.getMonitorVersion())).collect(Collectors.toList());
        // yyyyMMdd strings sort in date order, so the stores monitored longest ago come first
        // after the never-monitored ones.
        versions = versions.stream().sorted(Comparator.comparing(CompanyStoreHead::getMonitorVersion)).collect(Collectors.toList());

        List<CompanyStoreHead> end = Lists.newArrayList();
        end.addAll(noVersion);
        end.addAll(versions);

        List<Map<String,Object>> shops = Lists.newArrayList();
        end.forEach(x -> {
            Map<String, Object> shopMap = Maps.newHashMap();
            shopMap.put("shopId",x.getShopId());
            // needShopData is true only when isPageAdd is exactly "1".
            shopMap.put("needShopData","1".equals(x.getIsPageAdd()));
            shopMap.put("shopName",x.getName());
            shopMap.put("monitorVersion",x.getMonitorVersion());
            shops.add(shopMap);
        });
        Map<String, Object> params = Maps.newHashMap();
        params.put("platform", "1");
        params.put("shops",shops);
        // The map is sent as the request body; a non-2xx reply makes RestTemplate's default error
        // handler throw, and nothing here catches it.
        ResponseEntity<String> res = restTemplate.postForEntity(dyMonitorUrl, params, String.class);
        // DisableCircularReferenceDetect makes fastjson write each shop map in full instead of
        // using $ref markers, so the log shows the exact body that was sent.
        log.info("监控抖店调用python接口，url[{}],入参:[{}],响应:[{}]", dyMonitorUrl, JSON.toJSONString(params, SerializerFeature.DisableCircularReferenceDetect), res);
        log.info("==============监控抖店定时任务结束================");
    }
}
