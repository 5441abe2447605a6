package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The talent comparison page of part 060 (/industryinfo/topMan): the comparison of up to three talents of a
 * platform gives one head per talent, fetched through the platform's talent service (here Kuaishou, whose
 * search the spider stand-in answers).
 */
class TalentContrastTest extends SrmTestSupport {

    /**
     * Sends the platform code and the list of talent ids as one body and parses the answer into a
     * JSON object.
     */
    private JSONObject contrast(String token, String platform, List<JSONObject> params) {
        JSONObject dto = new JSONObject().fluentPut("platform", platform).fluentPut("paramList", params);
        return JSONObject.parseObject(call(HttpMethod.POST, "/industryinfo/topMan/contrast", dto, token).getBody());
    }

    @Test
    void upToThreeKuaishouTalentsAreComparedOneHeadEach() {
        String token = token();
        List<JSONObject> params = List.of(new JSONObject().fluentPut("topManId", "快手达人甲"),
                new JSONObject().fluentPut("topManId", "快手达人乙"), new JSONObject().fluentPut("topManId", "快手达人丙"),
                new JSONObject().fluentPut("topManId", "快手达人丁"));

        // Platform "2" is Kuaishou. Four ids go in and only three heads come back.
        JSONObject done = contrast(token, "2", params);
        assertThat(done.getBoolean("success")).as(done.toJSONString()).isTrue();
        JSONArray heads = done.getJSONArray("result");
        // the fourth talent is dropped, the others keep the order of the request
        assertThat(heads).hasSize(3);
        assertThat(heads.getJSONObject(0).getString("name")).isEqualTo("快手达人甲");
        // The cast to long comes before Math.abs. A hashCode of Integer.MIN_VALUE then gives
        // 2147483648 rather than staying negative.
        assertThat(heads.getJSONObject(0).getLong("userId")).isEqualTo(Math.abs((long) "快手达人甲".hashCode()));
        assertThat(heads.getJSONObject(2).getString("name")).isEqualTo("快手达人丙");
    }

    @Test
    void anEmptyComparisonGivesNoHeadsAndAnUnknownPlatformIsRefused() {
        String token = token();
        JSONObject empty = contrast(token, "2", List.of());
        assertThat(empty.getBoolean("success")).as(empty.toJSONString()).isTrue();
        assertThat(empty.getJSONArray("result")).isEmpty();

        // "9" names no platform, so the answer carries success false.
        JSONObject refused = contrast(token, "9", List.of(new JSONObject().fluentPut("topManId", "x")));
        assertThat(refused.getBoolean("success")).isFalse();
    }
}
