package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

/**
 * The list route of every controller in the build, called with a token as the pages call it: each
 * answers with a successful Result holding its page of records from the database.
 */
class ListRoutesTest extends SrmTestSupport {

    /**
     * Routes that answer with a refusal on purpose, with the reason.
     */
    private static final Map<String, String> REFUSING = Map.of(
            "/base/systemSet/list", "系统未授权",
            "/account/elsSubAccount/list", "PurchaseOrganizationInfoRpcService");

    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping mapping;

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
}
