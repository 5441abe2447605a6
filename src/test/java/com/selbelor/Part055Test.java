package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 055: the interface file structure, the bidding sync, the RoHS submit and the mass production
 * PPAP confirmation.
 */
class Part055Test extends SrmTestSupport {

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    private void collectRowIds(JSONArray nodes, List<String> ids) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            ids.add(nodes.getJSONObject(i).getString("_row_id"));
            collectRowIds(nodes.getJSONObject(i).getJSONArray("children"), ids);
        }
    }

    @Test
    void jsonStructGivesEveryNodeItsOwnRowId() {
        JSONObject sample = JSONObject.parseObject("{\"a\":{\"x\":\"v\",\"y\":\"v\"},\"b\":[{\"p\":\"v\",\"q\":\"v\"}],\"c\":{\"r\":\"v\",\"s\":\"v\"}}");

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/interfaceFile/elsInterfaceFile/handleJsonStruct", sample, token()).getBody());

        List<String> ids = new ArrayList<>();
        collectRowIds(answer.getJSONArray("result"), ids);
        assertThat(ids).hasSize(9).doesNotHaveDuplicates();
    }
}
