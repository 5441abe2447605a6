/*
 * Fetches the member list for one past day from an HTTP data API. getMemberList builds a request
 * URL from the configured base url and a date minusDays before now, sends a GET, parses the JSON
 * into a GetMemberResponse and returns value.result only when the success flag is set.
 */
package com.selbelor.modules.system.manager;

import cn.hutool.core.date.DateUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.system.manager.dto.GetMemberResponse;
import com.selbelor.modules.system.manager.dto.MemberBody;
import com.selbelor.modules.system.manager.dto.MemberEntity;

import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 获取人员信息数据api
 */
@Component
public class MemberComponent {
    private static final Logger log = LoggerFactory.getLogger(MemberComponent.class);
    @Value("${dataapi.member.url:http://member-api.example:9998}")
    private String url;
    @Value("${dataapi.member.minusDays:1}")
    private int minusDays;
    public List<MemberEntity> getMemberList() {
        // With the default minusDays of 1 the query always targets the day before the current
        // local date, formatted as an eight-digit year-month-day string.
        DateTime dateTime = new DateTime().minusDays(minusDays);
        String beforeDay = DateUtil.format(dateTime.toDate(), "yyyyMMdd");
        // 获取人员列表
        String requestUrlTemplate = "%s/dataapi/dataway/dwd_oa_org_member_dd/get?DATE_NO=%s";
        // The base url is inserted as configured, so a trailing slash in the property gives a
        // double slash before dataapi.
        String requestUrl = String.format(requestUrlTemplate,url, beforeDay);
        log.info("EVENT=获取人员信息|REQUEST_URL={}", requestUrl);
        String responseContent = HttpUtil.get(requestUrl);
        GetMemberResponse getMemberResponse = JSON.parseObject(responseContent, GetMemberResponse.class);
        log.info("EVENT=获取人员信息|response_content={}", getMemberResponse.getMessage());
        if (getMemberResponse.getSuccess()) {
            // Callers get null, not an empty list, when success is false or when value or its
            // result is absent.
            return Optional.ofNullable(getMemberResponse.getValue()).map(MemberBody::getResult).orElse(null);
        }
        return null;
    }
}
