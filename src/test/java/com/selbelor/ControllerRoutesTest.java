package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.controller.ElsMsgRecordController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The routes of the controllers in the build, called with a token as the pages call them: each list
 * route answers with its page of records; a record added through a controller's add route is listed
 * and deleted through its list and delete routes.
 */
class ControllerRoutesTest extends SrmTestSupport {

    /**
     * Routes that answer with a refusal on purpose, with the reason.
     */
    private static final Map<String, String> REFUSING = Map.ofEntries(
            Map.entry("/base/systemSet/list", "系统未授权"),
            // the supplier's enquiry list runs the licence check first (EnquiryDictAspect)
            Map.entry("/enquiry/saleEnquiryHead/list", "系统未授权"),
            // the goods square of the mobile page is listed for the account and user given in the call
            Map.entry("/alliance/goodsSquare/h5/list", "Required request parameter 'elsAccount'"),
            // the collusion probe results are listed for the e-bidding given in the call
            Map.entry("/ebidding/probeResult/list", "Required request parameter 'relationId'"),
            // the materials and members of a tender project are listed for the project given in the call
            Map.entry("/tender/purchaseTenderProjectHead/material/list", "招标项目Id不能为空"),
            Map.entry("/tender/project/purchaseTenderProjectMember/list", "Required request parameter 'headId'"),
            // the questions of a subpackage and the quote rounds a supplier is asked to are listed for the subpackage given in the call
            // (without one, the questions' list finds no subpackage and fails on it)
            Map.entry("/tender/purchaseTenderMentoringHead/list", " is null"),
            Map.entry("/tender/sale/tenderEvaQuotedPriceHead/list", "Required request parameter 'subpackageId'"),
            // the supplier's clarifications are listed only for a tender it takes part in
            Map.entry("/tender/saleTenderClarificationInfo/list", "当前账号未参与此次招标"),
            // the similar talents of a Bilibili talent and the posts of a Weibo blogger are listed for the talent given in the call
            Map.entry("/bs/topMan/fan/basic_analysis/list", "Required request parameter 'bStationId'"),
            Map.entry("/bs/topMan/content/basic_analysis/list", "Required request parameter 'bStationId'"),
            Map.entry("/blog/topMan/original_hot/analysis/list", "Required request parameter 'topmanId'"),
            // the lives and videos of a Douyin talent are listed for the talent given in the call
            Map.entry("/topMan/live/details/list", "Required request parameter 'uid'"),
            Map.entry("/topMan/video/details/list", "Required request parameter 'uid'"),
            // the enterprise's organisations are listed for the platform given in the call
            Map.entry("/enterpriseorgan/elsTopManEnterpriseOrganHead/list", "参数平台不能为空"));

    /**
     * Add routes whose records always carry some fields, which their list reads.
     */
    private static final Map<String, Map<String, Object>> ADD_BODIES = Map.of(
            // an app authorisation holds its authorisation items, which the list splits
            "/msg/touchAppAuth/add", Map.of("authType", "1"));

    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping mapping;

    @Test
    void aControllerCallThatFailsLeavesNoTenantOnItsThread() {
        TenantContext.setTenant(ELS_ACCOUNT);
        assertThatThrownBy(() -> SpringContextUtils.getBean(ElsMsgRecordController.class).queryBacklogCount()).isNotNull();
        assertThat(TenantContext.getTenant()).isNull();
    }

    @Test
    void everyListRouteAnswersWithItsPage() {
        String token = token();
        List<String> failed = new ArrayList<>();
        int called = 0;
        for (Map.Entry<RequestMappingInfo, HandlerMethod> entry : mapping.getHandlerMethods().entrySet()) {
            Set<RequestMethod> methods = entry.getKey().getMethodsCondition().getMethods();
            if (!entry.getValue().getBeanType().getName().startsWith("com.selbelor")
                    || (!methods.isEmpty() && !methods.contains(RequestMethod.GET))) {
                continue;
            }
            for (String path : entry.getKey().getPatternValues()) {
                if (!path.endsWith("/list") || path.contains("{") || path.contains("/noToken/")) {
                    continue;
                }
                called++;
                ResponseEntity<String> response = call(HttpMethod.GET, path + "?pageNo=1&pageSize=5", null, token);
                JSONObject result = JSONObject.parseObject(response.getBody());
                String refusal = REFUSING.get(path);
                boolean answered = response.getStatusCodeValue() == 200 && (refusal == null
                        ? result.getBooleanValue("success")
                        : !result.getBooleanValue("success") && result.getString("message").contains(refusal));
                if (!answered) {
                    failed.add(path + " -> " + response.getBody());
                }
            }
        }
        assertThat(called).isGreaterThan(100);
        assertThat(failed).isEmpty();
    }

    @Test
    void addedRecordsAreListedAndDeleted() {
        String token = token();
        Map<String, Set<RequestMethod>> routes = new TreeMap<>();
        for (Map.Entry<RequestMappingInfo, HandlerMethod> entry : mapping.getHandlerMethods().entrySet()) {
            if (entry.getValue().getBeanType().getName().startsWith("com.selbelor")) {
                for (String path : entry.getKey().getPatternValues()) {
                    routes.computeIfAbsent(path, key -> new HashSet<>()).addAll(entry.getKey().getMethodsCondition().getMethods());
                }
            }
        }
        List<String> failed = new ArrayList<>();
        int deleted = 0;
        for (String path : routes.keySet()) {
            String base = path.substring(0, path.length() - "/add".length());
            if (!path.endsWith("/add") || !routes.containsKey(base + "/list") || !routes.containsKey(base + "/delete")) {
                continue;
            }
            // An add route that needs fields answers with its validation message; nothing to list then.
            if (!JSONObject.parseObject(call(HttpMethod.POST, path, ADD_BODIES.getOrDefault(path, new HashMap<>()), token).getBody()).getBooleanValue("success")) {
                continue;
            }
            Object page = JSONObject.parseObject(call(HttpMethod.GET,
                    base + "/list?pageNo=1&pageSize=1&column=createTime&order=desc", null, token).getBody()).get("result");
            JSONArray records = page instanceof JSONObject ? ((JSONObject) page).getJSONArray("records") : null;
            if (records == null || records.isEmpty()) {
                continue;
            }
            Set<RequestMethod> deleteMethods = routes.get(base + "/delete");
            // a delete route that takes only POST reads the ids from the body
            HttpMethod delete = deleteMethods.contains(RequestMethod.DELETE) ? HttpMethod.DELETE
                    : deleteMethods.contains(RequestMethod.POST) && !deleteMethods.contains(RequestMethod.GET) ? HttpMethod.POST : HttpMethod.GET;
            String id = records.getJSONObject(0).getString("id");
            JSONObject result = JSONObject.parseObject(call(delete, base + "/delete?id=" + id,
                    delete == HttpMethod.POST ? List.of(id) : null, token).getBody());
            if (result.getBooleanValue("success")) {
                deleted++;
            } else if (!result.getString("message").startsWith("Required request parameter")
                    // a POST delete route that takes the record itself (not a list of ids) in its body
                    && !(delete == HttpMethod.POST && result.getString("message").startsWith("JSON parse error"))) {
                failed.add(base + " -> " + result);
            }
        }
        assertThat(deleted).isGreaterThan(40);
        assertThat(failed).isEmpty();
    }

    @Test
    void theTextListAnswersWithThePageSizeAsked() {
        String key = "routesPage" + System.nanoTime();
        text(key + "a", ELS_ACCOUNT, "a");
        text(key + "b", ELS_ACCOUNT, "b");
        try {
            JSONObject page = JSONObject.parseObject(call(HttpMethod.GET,
                    "/i18n/list?pageNo=1&pageSize=1&i18nKey=" + key, null, token()).getBody()).getJSONObject("result");
            assertThat(page.getIntValue("total")).isEqualTo(2);
            assertThat(page.getIntValue("size")).isEqualTo(1);
            assertThat(page.getIntValue("pages")).isEqualTo(2);
        } finally {
            jdbcTemplate.update("delete from els_i18n where i18n_key like ?", key + "%");
        }
    }

    @Test
    void thePlatformEditingATextLeavesTheTextsOfOtherAccounts() {
        String key = "routesEdit" + System.nanoTime();
        String other = "335045";
        String mine = text(key, ELS_ACCOUNT, "old");
        String theirs = text(key, other, "theirs");
        try {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/i18n/editNew",
                    Map.of("i18nKey", key, "english", "new"), token()).getBody());
            assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
            String value = "select i18n_value from els_i18n where id = ?";
            assertThat(jdbcTemplate.queryForObject(value, String.class, mine)).isEqualTo("new");
            assertThat(jdbcTemplate.queryForObject(value, String.class, theirs)).isEqualTo("theirs");
        } finally {
            jdbcTemplate.update("delete from els_i18n where i18n_key = ?", key);
        }
    }

    @Test
    void editingATextWithItsOwnKeyAndLanguageSavesIt() {
        String key = "routesOwnEdit" + System.nanoTime();
        String mine = text(key, ELS_ACCOUNT, "old");
        try {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/base/i18n/edit",
                    Map.of("id", mine, "i18nKey", key, "language", "en", "i18nValue", "new"), token()).getBody());
            assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
            assertThat(jdbcTemplate.queryForObject("select i18n_value from els_i18n where id = ?", String.class, mine)).isEqualTo("new");
        } finally {
            jdbcTemplate.update("delete from els_i18n where i18n_key = ?", key);
        }
    }

    @Test
    void theTextSummaryFindsTheTextsContainingTheChineseAsked() {
        String key = "routesSummary" + System.nanoTime();
        jdbcTemplate.update("insert into els_i18n (id, els_account, i18n_key, language, i18n_value, is_deleted) values (?, ?, ?, 'zh', ?, 0)",
                "t" + System.nanoTime(), ELS_ACCOUNT, key, key + "中文");
        try {
            JSONObject page = JSONObject.parseObject(call(HttpMethod.GET,
                    "/base/i18n/listAll?chinese=" + key, null, token()).getBody()).getJSONObject("result");
            assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("i18nKey")).containsExactly(key);
            assertThat(page.getIntValue("total")).isEqualTo(1);
        } finally {
            jdbcTemplate.update("delete from els_i18n where i18n_key = ?", key);
        }
    }

    /** An English text of an account, given back by its id */
    private String text(String key, String account, String value) {
        String id = "t" + System.nanoTime();
        jdbcTemplate.update("insert into els_i18n (id, els_account, i18n_key, language, i18n_value, is_deleted) values (?, ?, ?, 'en', ?, 0)",
                id, account, key, value);
        return id;
    }
}
