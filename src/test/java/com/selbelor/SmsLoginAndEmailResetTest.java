/*
 * Drives the account routes over HTTP against seeded rows and Redis keys: login by SMS code, the
 * password reset by emailed code, and the bulk password reset called without a token. Each test
 * writes its own subaccount row and stores the code it expects in Redis under the key the service
 * reads. It then checks the JSON answer and the stored password. The tenant held in TenantContext
 * is cleared after every test so no test passes its tenant to the next.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 085: login by SMS code and the password reset by email; the bulk reset of the user push.
 */
class SmsLoginAndEmailResetTest extends SrmTestSupport {

    /**
     * Tenant account for the rows this class seeds; it also forms the account string tenant plus
     * underscore plus id, which the lock key and the reset routes use.
     */
    private static final String TENANT = "850070";

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Replaces the subaccount row with the given id; deleting first keeps the insert from
     * colliding with a row left by an earlier run. The id doubles as sub account and real name,
     * the password is fixed to pw085, and phone or email may be null.
     */
    private void user(String id, String phone, String email) {
        jdbcTemplate.update("delete from els_subaccount_info where id = ?", id);
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, phone, email, status, is_deleted)"
                + " values (?, ?, ?, ?, 'pw085', ?, ?, 1, 0)", id, TENANT, id, id, phone, email);
    }

    /**
     * Posts the mobile number and captcha to the SMS login route without a token and parses the
     * body, so callers read success and message directly.
     */
    private JSONObject phoneLogin(String phone, String captcha) {
        JSONObject body = new JSONObject();
        body.put("mobile", phone);
        body.put("captcha", captcha);
        return JSONObject.parseObject(call(HttpMethod.POST, "/account/phoneLogin", body, null).getBody());
    }

    @Test
    void phoneLoginLocksAfterTheAllowedWrongCodes() {
        // The security row sets error_lock 2 and error_lock_time 10 for the tenant, so two wrong
        // codes should be enough to lock the user.
        jdbcTemplate.update("delete from els_password_security where id = 'pwSec085'");
        jdbcTemplate.update("insert into els_password_security (id, els_account, error_lock, error_lock_time, is_deleted) values ('pwSec085', ?, 2, 10, 0)",
                TENANT);
        user("p085lock", "13850070001", null);
        // Clears the error counter for this tenant and user so a previous run does not add to the
        // two wrong tries.
        redisUtil.del("CACHE_LOGIN_ERROR_LOCK_" + TENANT + "_p085lock");
        // The SMS code is stored in Redis keyed by the bare phone number, living 600 seconds.
        redisUtil.set("13850070001", "246810", 600L);
        try {
            assertThat(phoneLogin("13850070001", "000000").getString("message")).isEqualTo("手机验证码错误");
            assertThat(phoneLogin("13850070001", "000000").getString("message")).isEqualTo("手机验证码错误");

            // After the two wrong codes even the correct code must fail, and with neither the
            // licence refusal nor the wrong-code message, which shows the lock stopped it before
            // the code check.
            JSONObject right = phoneLogin("13850070001", "246810");
            assertThat(right.getBoolean("success")).isFalse();
            assertThat(right.getString("message")).as(right.toJSONString()).doesNotContain("系统未授权").isNotEqualTo("手机验证码错误");
        } finally {
            jdbcTemplate.update("delete from els_password_security where id = 'pwSec085'");
        }
    }

    @Test
    void smsCodeServesOneLoginOnly() {
        user("p085once", "13850070002", null);
        redisUtil.set("13850070002", "135790", 600L);

        // The right code passes the code check and reaches the licence check, which refuses.
        assertThat(phoneLogin("13850070002", "135790").getString("message")).contains("系统未授权");
        // The same code sent again is answered as a wrong code, so the first attempt used it up
        // even though that login was refused.
        assertThat(phoneLogin("13850070002", "135790").getString("message")).isEqualTo("手机验证码错误");
    }

    @Test
    void emailResetSendsACodeAndTheCodeSetsTheNewPassword() {
        String account = TENANT + "_p085mail";
        user("p085mail", null, "p085mail@example.test");
        // Image captcha cd34 under key captcha085, living 60 seconds; the form's captcha and
        // randomKey point at it.
        redisUtil.set("captcha085", "cd34", 60L);
        JSONObject form = new JSONObject();
        form.put("account", account);
        form.put("email", "p085mail@example.test");
        form.put("captcha", "cd34");
        form.put("randomKey", "captcha085");
        JSONObject sent = JSONObject.parseObject(call(HttpMethod.POST, "/account/forgetPassword/verifyEmail", form, token()).getBody());
        assertThat(sent.getBooleanValue("success")).as(sent.toJSONString()).isTrue();
        // Verifying only sends a code; the password must still be the seeded pw085.
        assertThat(jdbcTemplate.queryForObject("select password from els_subaccount_info where id = 'p085mail'", String.class)).isEqualTo("pw085");

        JSONObject reset = new JSONObject();
        reset.put("account", account);
        // The emailed code is read back from Redis under account:verifyCode plus the account, here
        // account:verifyCode850070_p085mail.
        reset.put("code", redisUtil.get("account:verifyCode" + account));
        reset.put("password", "New@085x");
        reset.put("newPassword", "New@085x");
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/account/forgetPassword/resetPassword", reset, token()).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(jdbcTemplate.queryForObject("select password from els_subaccount_info where id = 'p085mail'", String.class)).isNotEqualTo("pw085");
        // After a successful reset the code key is gone, so the same code cannot reset the
        // password twice.
        assertThat(redisUtil.get("account:verifyCode" + account)).isNull();
    }

    @Test
    void bulkResetWithoutAPasswordLeavesNoFixedPassword() {
        // This row belongs to ELS_ACCOUNT from the support class, not to TENANT, because the login
        // below uses that account.
        jdbcTemplate.update("delete from els_subaccount_info where id = 'p085bulk'");
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, password, status, is_deleted)"
                + " values ('p085bulk', ?, 'p085bulk', 'p085bulk', 'pw085', 1, 0)", ELS_ACCOUNT);

        // The bulk reset gets only a sub account, no password and no token.
        call(HttpMethod.POST, "/account/elsSubAccount/noToken/updatePasswordAll", Map.of("subAccount", "p085bulk"), null);

        assertThat(jdbcTemplate.queryForObject("select password from els_subaccount_info where id = 'p085bulk'", String.class)).isNotEqualTo("pw085");
        // Logging in with a fixed default guess must fail with the wrong-credentials message, so
        // the reset did not set that value.
        JSONObject login = JSONObject.parseObject(call(HttpMethod.POST, "/account/login",
                Map.of("elsAccount", ELS_ACCOUNT, "subAccount", "p085bulk", "password", "changeme@123456"), null).getBody());
        assertThat(login.getString("message")).as(login.toJSONString()).contains("用户名或密码错误");
    }
}
