package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Shared context of the tests: the program started on a random port against MariaDB and Redis.
 * <p>
 * Login refuses after the password check (the licence stand-in refuses), so a token is made the way
 * the login route makes it after that check: signed with the stored password and cached in Redis.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class SrmTestSupport {

    protected static final String ELS_ACCOUNT = "100000";

    protected static final String SUB_ACCOUNT = "admin";

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected RedisUtil redisUtil;

    /**
     * Token of account 100000/admin, signed with its stored password and cached in Redis under the
     * keys the token check reads. Only the token key gets an expiry here, 3600 seconds.
     */
    protected String token() {
        String password = jdbcTemplate.queryForObject(
                "select password from els_subaccount_info where els_account = ? and sub_account = ?",
                String.class, ELS_ACCOUNT, SUB_ACCOUNT);
        // Account key of the token, e.g. "100000_admin".
        String account = ELS_ACCOUNT + "_" + SUB_ACCOUNT;
        String token = JwtUtil.sign(account, password);
        redisUtil.set("sys:token:" + token, token);
        redisUtil.expire("sys:token:" + token, 3600L);
        redisUtil.set("sys:token:" + account, token);
        redisUtil.set("sys:token:role:" + token, "1");
        return token;
    }

    protected ResponseEntity<String> call(HttpMethod method, String url, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // A null token sends no header, for calls made without a login.
        if (token != null) {
            headers.set("X-Access-Token", token);
        }
        return rest.exchange(url, method, new HttpEntity<>(body, headers), String.class);
    }

    /** The tenant's default numbering rule of a code type, made once through the numbering route: the prefix, then six digits */
    protected void defaultNumberRule(String codeType, String prefix, String token) {
        // Counts only this tenant's undeleted rules of the code type, so the rule is added once
        // and later calls skip the add.
        Integer rules = jdbcTemplate.queryForObject("select count(*) from els_code_generator where code_type = ?"
                + " and els_account = ? and is_deleted = 0", Integer.class, codeType, ELS_ACCOUNT);
        if (rules == 0) {
            Map<String, Object> rule = new HashMap<>();
            rule.put("generatorCode", prefix);
            rule.put("generatorName", codeType);
            rule.put("codeType", codeType);
            rule.put("defaultGenerator", 1);
            // A fixed part holding the prefix at its own length, then a six-digit running number.
            rule.put("codeGeneratorDetailList", List.of(
                    Map.of("valueType", "0", "value", prefix, "valueLength", prefix.length()),
                    Map.of("valueType", "4", "valueLength", 6)));
            JSONObject saved = JSONObject.parseObject(call(HttpMethod.POST, "/system/codeGenerator/add", rule, token).getBody());
            // On failure the whole response body is shown.
            assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();
        }
    }
}
