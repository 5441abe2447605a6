/*
 * Runs jobs that call outside servers configured for the test environment: a GreenMail mail
 * server, the interface platform at interface.url, the e-signature platform reached through iPaaS
 * configs, and the RocketMQ broker. Each test inserts the config or data rows it needs and, where
 * the server caches configs in Redis, deletes those keys so the new rows are read. It then calls a
 * route and checks the answer, the mail received or the rows written. Work done by a message
 * consumer arrives later, so those tests wait for it with waitFor before asserting.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.icegreen.greenmail.util.GreenMail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs that call an outside server, run against its stand-in on this machine: the mail server, the
 * interface platform (and the tenant's interface configs), the e-signature platform behind iPaaS and
 * the message broker of RocketMQTemplate.
 */
class OutsideServersTest extends SrmTestSupport {

    /**
     * The mail server collects every mail the application sends; getReceivedMessages returns all
     * of them, mails from other tests included.
     */
    @Autowired
    private GreenMail mailServer;

    @Value("${interface.url}")
    private String interfaceUrl;

    private JSONObject get(String url, String token) {
        return JSONObject.parseObject(call(HttpMethod.GET, url, null, token).getBody());
    }

    /**
     * Runs the count query up to 100 times, 200 ms apart (20 s in all), until it is non-zero; on
     * timeout it returns quietly, so the caller's own assertion reports the failure.
     */
    private void waitFor(String sql, Object... args) throws InterruptedException {
        for (int i = 0; i < 100 && jdbcTemplate.queryForObject(sql, Integer.class, args) == 0; i++) {
            Thread.sleep(200);
        }
    }

    @Test
    void passwordResetByEmailArrivesInTheInbox() throws Exception {
        // The user who has forgotten the password has no token: every step goes without one.
        String sub = "mail" + System.nanoTime() % 100000;
        // sub is "mail" followed by the last five digits of nanoTime, for example "mail12345", so
        // that reruns are unlikely to collide.
        String email = sub + "@example.test";
        // The sub-account is written straight into the table with its email and status 1, with no
        // route involved.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, email, status, is_deleted) values (?, ?, ?, ?, 1, 0)",
                sub, ELS_ACCOUNT, sub, email);
        // The captcha is placed in Redis under the key that randomKey names below, so verifyEmail
        // finds "ab12" there.
        redisUtil.set("captcha" + sub, "ab12", 60);
        JSONObject form = new JSONObject();
        form.put("account", ELS_ACCOUNT + "_" + sub);
        form.put("email", email);
        form.put("captcha", "ab12");
        form.put("randomKey", "captcha" + sub);
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/account/forgetPassword/verifyEmail", form, null).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();

        // Picks the mail whose first recipient is this address; a mail whose headers cannot be
        // read counts as no match.
        MimeMessage mail = Arrays.stream(mailServer.getReceivedMessages())
                .filter(m -> { try { return email.equals(m.getAllRecipients()[0].toString()); } catch (Exception e) { return false; } })
                .findFirst().orElseThrow(() -> new AssertionError("no mail to " + email));
        assertThat(mail.getSubject()).isEqualTo("找回密码验证码");
        assertThat(mail.getContent().toString()).startsWith("验证码为：");
        JSONObject reset = new JSONObject();
        reset.put("account", ELS_ACCOUNT + "_" + sub);
        // The code is the six characters right after the fixed prefix of the body.
        reset.put("code", mail.getContent().toString().substring("验证码为：".length(), "验证码为：".length() + 6));
        reset.put("password", "New@mail1");
        reset.put("newPassword", "New@mail1");
        JSONObject first = JSONObject.parseObject(call(HttpMethod.POST, "/account/forgetPassword/resetPassword", reset, null).getBody());
        assertThat(first.getString("result")).as(first.toJSONString()).isEqualTo("修改密码成功。");
        // The same code is refused the second time.
        JSONObject again = JSONObject.parseObject(call(HttpMethod.POST, "/account/forgetPassword/resetPassword", reset, null).getBody());
        assertThat(again.getBooleanValue("success")).as(again.toJSONString()).isFalse();

        // The new password is used to log in, and the answer's message must contain the fixed text
        // checked below.
        JSONObject login = JSONObject.parseObject(call(HttpMethod.POST, "/account/login",
                Map.of("elsAccount", ELS_ACCOUNT, "subAccount", sub, "password", "New@mail1"), null).getBody());
        assertThat(login.getString("message")).as(login.toJSONString()).contains("系统未授权");
        // Removes the account only when every assertion above has passed.
        jdbcTemplate.update("delete from els_subaccount_info where id = ?", sub);
    }

    @Test
    void interfacePlatformCallAnswersWithItsToken() {
        String token = token();
        jdbcTemplate.update("delete from els_third_auth where els_account = ? and app_type = '0'", ELS_ACCOUNT);
        // The app_type '0' auth row points at the interface platform under interface.url with
        // fixed key and secret.
        jdbcTemplate.update("insert into els_third_auth (id, els_account, app_type, app_url, app_key, app_secret, is_deleted) values (?, ?, '0', ?, 'srm', 'secret', 0)",
                "thirdAuthStandIn", ELS_ACCOUNT, interfaceUrl);
        jdbcTemplate.update("delete from els_company_interface_config where els_account = ? and srm_interface_code = 'getInterfaceSsoToken'", ELS_ACCOUNT);
        // Maps the code getInterfaceSsoToken to the platform's interface code SSO_TOKEN.
        jdbcTemplate.update("insert into els_company_interface_config (id, els_account, srm_interface_code, interface_code, is_deleted) values (?, ?, 'getInterfaceSsoToken', 'SSO_TOKEN', 0)",
                "interfaceConfigStandIn", ELS_ACCOUNT);
        // Deletes the cached auth row, the cached platform token and the cached interface config,
        // so the route reads the rows just inserted.
        redisUtil.del("sys:thirdAuth:" + ELS_ACCOUNT + "0", "sys:thirdAuth:interfaceToken:" + ELS_ACCOUNT,
                "sys:company:interface:" + ELS_ACCOUNT + "getInterfaceSsoToken");

        JSONObject answer = get("/system/thirdAuth/getInterfaceToken", token);
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The result wraps the platform's own answer, with its code and its result.
        JSONObject platform = answer.getJSONObject("result");
        assertThat(platform.getIntValue("code")).as(platform.toJSONString()).isEqualTo(200);
        assertThat(platform.getJSONObject("result").getString("interface_code")).isEqualTo("SSO_TOKEN");
        // The platform's answer must name the token's own sub-account.
        assertThat(platform.getJSONObject("result").getString("subAccount")).isEqualTo(SUB_ACCOUNT);
    }

    @Test
    void interfaceConfigSavedWithItsLinesKeepsThemUnderIt() {
        String token = token();
        // The items are deleted before their heads.
        jdbcTemplate.update("delete from els_company_interface_config_item where srm_interface_code = 'cfg45Lines'");
        jdbcTemplate.update("delete from els_company_interface_config where srm_interface_code = 'cfg45Lines'");
        // One config head with a single item line in companyInterfaceConfigItemList.
        Map<String, Object> config = Map.of("srmInterfaceCode", "cfg45Lines", "interfaceCode", "CFG45",
                "companyInterfaceConfigItemList", List.of(Map.of("companyCode", "C45", "interfaceCode", "CFG45")));

        JSONObject saved = JSONObject.parseObject(call(HttpMethod.POST, "/base/companyInterfaceConfig/editItem", config, token).getBody());

        assertThat(saved.getBooleanValue("success")).as(saved.toJSONString()).isTrue();
        // The server creates the id, so it is looked up by the unique code.
        String id = jdbcTemplate.queryForObject("select id from els_company_interface_config where srm_interface_code = 'cfg45Lines'", String.class);
        JSONObject read = get("/base/companyInterfaceConfig/queryById?id=" + id, token);
        assertThat(read.getJSONObject("result").getJSONArray("companyInterfaceConfigItemList")).as(read.toJSONString()).hasSize(1);
    }

    @Test
    void anotherTenantsInterfaceConfigIsNotReadByItsId() {
        jdbcTemplate.update("delete from els_company_interface_config where id in ('cfg45Own', 'cfg45Other')");
        String insert = "insert into els_company_interface_config (id, els_account, srm_interface_code, interface_code, is_deleted) values (?, ?, 'cfg45', 'CFG45', 0)";
        jdbcTemplate.update(insert, "cfg45Own", ELS_ACCOUNT);
        // The second row belongs to another account but otherwise looks the same.
        jdbcTemplate.update(insert, "cfg45Other", "4500045");

        JSONObject own = get("/base/companyInterfaceConfig/queryById?id=cfg45Own", token());
        JSONObject other = get("/base/companyInterfaceConfig/queryById?id=cfg45Other", token());

        assertThat(own.getJSONObject("result").getString("interfaceCode")).as(own.toJSONString()).isEqualTo("CFG45");
        // Reading the other tenant's row by its id fails and returns no result.
        assertThat(other.getBooleanValue("success")).isFalse();
        assertThat(other.get("result")).isNull();
    }

    @Test
    void sealImageUploadedToTheESignaturePlatformGetsItsSealId() throws Exception {
        String token = token();
        File image = File.createTempFile("seal", ".png");
        // The file starts with the PNG signature bytes followed by a few more bytes, which is
        // enough as a file to upload.
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Each of the three iPaaS configs maps its code to an interface code of the same name.
        for (String code : new String[] {"e3-upload-seals", "e3-push-org-seals", "create-ipass-callback"}) {
            jdbcTemplate.update("delete from els_ipaas_config where els_account = ? and srm_interface_code = ?", ELS_ACCOUNT, code);
            jdbcTemplate.update("insert into els_ipaas_config (id, els_account, srm_interface_code, interface_code, is_deleted) values (?, ?, ?, ?, 0)",
                    "standIn" + code, ELS_ACCOUNT, code, code);
        }
        String id = "seal" + System.nanoTime();
        // The seal row points at the temporary file by its absolute path.
        jdbcTemplate.update("insert into sale_esign_v3_seals (id, els_account, bus_account, seal_type, seal_name, file_path, is_deleted) values (?, ?, ?, '1', '合同章', ?, 0)",
                id, ELS_ACCOUNT, ELS_ACCOUNT, image.getAbsolutePath());

        JSONObject answer = get("/esignv3/saleEsignV3Seals/uploadToEsign?id=" + id, token);
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        // The upload writes the platform's seal id back to the row.
        assertThat(jdbcTemplate.queryForObject("select seal_id from sale_esign_v3_seals where id = ?", String.class, id)).isNotBlank();
        jdbcTemplate.update("delete from sale_esign_v3_seals where id = ?", id);
    }

    @Test
    void printTemplateSharedThroughRocketMQTemplateReachesItsConsumer() throws Exception {
        // The nanoTime in the name keeps each run's template apart from earlier ones.
        String name = "standIn" + System.nanoTime() + ".ureport.xml";
        jdbcTemplate.update("insert into ureport_file (id, els_account, name, content, is_deleted) values (?, ?, ?, ?, 0)",
                "f" + name, ELS_ACCOUNT, name, "<ureport/>".getBytes());
        jdbcTemplate.update("insert into els_print_config (id, els_account, print_type, print_name, status, is_deleted) values (?, ?, 'ureport', ?, '1', 0)",
                "p" + name, ELS_ACCOUNT, name);

        // The route shares the template; the copies are written later by the consumer behind
        // RocketMQTemplate, hence the wait.
        JSONObject answer = get("/system/elsPrintConfig/addBy100000?id=p" + name, token());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        String copies = "select count(*) from ureport_file where els_account = ? and name like ?";
        // The escaped underscore in the LIKE pattern matches a literal underscore, so only names
        // that end in "_" plus the original name count, for example "x_" + name, and the original
        // row itself is not counted.
        waitFor(copies, ELS_ACCOUNT, "%\\_" + name);
        assertThat(jdbcTemplate.queryForObject(copies, Integer.class, ELS_ACCOUNT, "%\\_" + name)).isPositive();
    }

    @Test
    void printTemplateSharedFrom100000IsThatAccountsFileWhenAnotherTenantHasOneOfTheSameName() throws Exception {
        String name = "standIn" + System.nanoTime() + ".ureport.xml";
        jdbcTemplate.update("insert into ureport_file (id, els_account, name, content, is_deleted) values (?, ?, ?, ?, 0)",
                "f" + name, ELS_ACCOUNT, name, "<ureport/>".getBytes());
        // Account 200000 holds a file of the same name with different content.
        jdbcTemplate.update("insert into ureport_file (id, els_account, name, content, is_deleted) values (?, ?, ?, ?, 0)",
                "g" + name, "200000", name, "<ureport>200000</ureport>".getBytes());
        jdbcTemplate.update("insert into els_print_config (id, els_account, print_type, print_name, status, is_deleted) values (?, ?, 'ureport', ?, '1', 0)",
                "p" + name, ELS_ACCOUNT, name);

        JSONObject answer = get("/system/elsPrintConfig/addBy100000?id=p" + name, token());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        String copies = "select count(*) from ureport_file where els_account = ? and name like ?";
        waitFor(copies, ELS_ACCOUNT, "%\\_" + name);
        // Every copy must carry ELS_ACCOUNT's content "<ureport/>", none of them account 200000's.
        assertThat(jdbcTemplate.queryForList("select content from ureport_file where els_account = ? and name like ?", byte[].class, ELS_ACCOUNT, "%\\_" + name))
                .extracting(String::new).containsOnly("<ureport/>");
    }

    @Test
    void printTemplatesOfABusinessTypeAreOnlyTheTenantsOwn() {
        String type = "standIn" + System.nanoTime();
        String insert = "insert into els_print_config (id, els_account, business_type, print_name, status, is_deleted) values (?, ?, ?, ?, '1', 0)";
        jdbcTemplate.update(insert, "own" + type, ELS_ACCOUNT, type, "own");
        // Another tenant has a template of the same business type, which must not be listed.
        jdbcTemplate.update(insert, "other" + type, "3454046", type, "other tenant's");

        JSONObject answer = get("/system/elsPrintConfig/getPrintListByType?businessType=" + type, token());
        // Only the tenant's own template is listed.
        assertThat(answer.getJSONArray("result").toJavaList(JSONObject.class)).as(answer.toJSONString())
                .extracting(template -> template.getString("printName")).containsExactly("own");
    }
}
