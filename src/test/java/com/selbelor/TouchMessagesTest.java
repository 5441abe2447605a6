package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.dto.TopManMsgCaptchaDto;
import com.selbelor.modules.touch.dto.TopManMsgReplyDto;
import com.selbelor.modules.touch.dto.TopmanMsgRqDto;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.service.PdCustomerItemService;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.selbelor.modules.touch.service.TopManMsgTaskService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bson.Document;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The talent touch messages of part 060: the message jobs of part 027 (send, reply, SMS, private
 * message), a touch task started and stopped from its page, and the rules the send results, replies
 * and captchas rest on. The message spider answers through its stand-in, here replaced path by path
 * to see what the program sends it.
 */
class TouchMessagesTest extends SrmTestSupport {

    @Value("${spider-api.msgUrl}")
    private String msgUrl;

    @Autowired
    private TopManMsgRecordService recordService;

    @Autowired
    private TopManMsgTaskService taskService;

    @Autowired
    private MongoTemplate mongoTemplate;

    @Autowired
    private PdCustomerItemService customerItemService;

    /**
     * The HTTP handlers may add calls from the server's threads while the test thread reads them.
     */
    private final List<JSONObject> spiderCalls = new CopyOnWriteArrayList<>();

    @BeforeEach
    void clean() {
        // Cleanup touches only the "tm" ids and this tenant's sub-account, so rows of other tests
        // stay.
        jdbcTemplate.update("delete from mcn_top_man_msg_task where els_account = ?", ELS_ACCOUNT);
        jdbcTemplate.update("delete from mcn_top_man_msg_config where id like 'tmc%' or (els_account = ? and sub_account = ?)", ELS_ACCOUNT, SUB_ACCOUNT);
        // History rows point at records through task_id, so they are removed by the "tmr" record
        // ids.
        jdbcTemplate.update("delete from mcn_top_man_msg_record_his where task_id like 'tmr%'");
        jdbcTemplate.update("delete from mcn_top_man_msg_record where id like 'tmr%' or (els_account = ? and sub_account = ?)", ELS_ACCOUNT, SUB_ACCOUNT);
        spiderCalls.clear();
        // Every spider path is served again before each test, so each call is recorded and
        // answered with code 200.
        for (String path : List.of("/douyin/login", "/douyin/message", "/douyin/stop", "/douyin/reply", "/douyin/smsLogin")) {
            StandInHttpServers.serve(msgUrl + path, exchange -> {
                JSONObject body = StandInHttpServers.body(exchange);
                // The recorded path is the full request path. For example, a msgUrl ending in
                // "/msg" gives "/msg/douyin/reply", which is why lookups use endsWith.
                body.put("path", exchange.getRequestURI().getPath());
                spiderCalls.add(body);
                StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("code", 200).fluentPut("msg", "ok"));
            });
        }
    }

    /**
     * A status of "1" is a running task: the reply job asks only for those, and startUp and stop
     * set "1" and "0".
     */
    private void task(String id, String account, String touchType, boolean autoStart, boolean autoReply, String status) {
        jdbcTemplate.update("insert into mcn_top_man_msg_task (id, els_account, sub_account, platform, platform_account, platform_psd,"
                        + " touch_type, status, is_auto_start, is_auto_reply, is_deleted) values (?, ?, ?, '1', ?, 'pwd', ?, ?, ?, ?, 0)",
                id, ELS_ACCOUNT, SUB_ACCOUNT, account, touchType, status, autoStart, autoReply);
    }

    private void config(String id, String touchType, String msgType, int sortNum, String content) {
        jdbcTemplate.update("insert into mcn_top_man_msg_config (id, els_account, sub_account, platform, touch_type, msg_type, sort_num,"
                + " msg_content, is_deleted) values (?, ?, ?, '1', ?, ?, ?, ?, 0)", id, ELS_ACCOUNT, SUB_ACCOUNT, touchType, msgType, sortNum, content);
    }

    /**
     * Rows start as added by the sub-account (is_sub_add "1"), unreplied, with zero counts and
     * update_time now, which the day-old rule of the private-message job reads.
     */
    private void record(String id, String name, String touchType, String push, String sendStatus, String contact) {
        jdbcTemplate.update("insert into mcn_top_man_msg_record (id, els_account, sub_account, platform, topman_name, topman_id, touch_type,"
                        + " is_sub_add, is_push, send_status, reply_status, send_count, reply_count, contact, is_deleted, update_time)"
                        + " values (?, ?, ?, '1', ?, ?, ?, '1', ?, ?, '0', 0, 0, ?, 0, now())",
                id, ELS_ACCOUNT, SUB_ACCOUNT, name, "uid-" + id, touchType, push, sendStatus, contact);
    }

    /**
     * The job bean is found by name and run for the tenant, e.g. {"tenantId":"<ELS_ACCOUNT>"}.
     */
    private void runJob(String bean) {
        SpringContextUtils.getBean(bean, JobRpcService.class).execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
    }

    private JSONObject json(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    private Map<String, Object> row(String sql, Object... args) {
        return jdbcTemplate.queryForMap(sql, args);
    }

    @Test
    void messageJobHandsTheFirstGreetingOfEachAddedTalentToTheSpider() {
        task("tmTask1", "dy-account-1", "1", true, false, "0");
        config("tmcCall1", "1", "1", 1, "您好，可以合作吗？");
        record("tmrA", "达人甲", "1", "0", "0", null);

        runJob("topManMsgJobRpcServiceImpl");

        JSONObject send = spiderCalls.stream().filter(c -> c.getString("path").endsWith("/douyin/message")).findFirst().orElseThrow();
        assertThat(send.getString("userName")).isEqualTo("dy-account-1");
        JSONObject talent = send.getJSONArray("topmanList").getJSONObject(0);
        assertThat(talent.getString("topmanName")).isEqualTo("达人甲");
        // The message carries the history row's id as its taskId, while the history row's task_id
        // holds the record id, so the two ids point in opposite directions.
        String hisId = talent.getJSONArray("msg").getJSONObject(0).getString("taskId");
        assertThat(row("select is_push, task_id, msg_id from mcn_top_man_msg_record where id = 'tmrA'"))
                .containsEntry("is_push", "1").containsEntry("task_id", "tmTask1").containsEntry("msg_id", "tmcCall1");
        assertThat(row("select task_id, sort_num, msg_type, send_msg_content from mcn_top_man_msg_record_his where id = ?", hisId))
                .containsEntry("task_id", "tmrA").containsEntry("msg_type", "1").containsEntry("send_msg_content", "您好，可以合作吗？");
        assertThat(row("select status from mcn_top_man_msg_task where id = 'tmTask1'")).containsEntry("status", "1");
    }

    @Test
    void replyJobAsksTheSpiderForTheRepliesOfRunningTasksOnly() {
        task("tmTask2", "dy-account-2", "1", false, true, "1");
        task("tmTask3", "dy-account-3", "1", false, true, "0");

        runJob("topManMsgReplyJobRpcServiceImpl");

        assertThat(spiderCalls).extracting(c -> c.getString("path") + ":" + c.getString("userName"))
                .containsExactly("/msg/douyin/reply:dy-account-2");
        assertThat(row("select reply_status from mcn_top_man_msg_task where id = 'tmTask2'")).containsEntry("reply_status", "1");
    }

    @Test
    void smsJobHandsThePendingSmsRecordsWithTheirNumbersToTheSpider() {
        task("tmTask4", "sms-account", "2", true, false, "0");
        config("tmcSms1", "2", "3", 1, "短信内容");
        record("tmrS", "达人乙", "2", "0", "0", "13800000000");
        // A record without a contact is not handed over and stays is_push "0".
        record("tmrN", "达人丙", "2", "0", "0", null);

        runJob("topManMsgSmsJobRpcServiceImpl");

        JSONObject login = spiderCalls.stream().filter(c -> c.getString("path").endsWith("/douyin/smsLogin")).findFirst().orElseThrow();
        JSONArray list = login.getJSONArray("topmanList");
        assertThat(list).hasSize(1);
        assertThat(list.getJSONObject(0).getString("contact")).isEqualTo("13800000000");
        assertThat(row("select is_push from mcn_top_man_msg_record where id = 'tmrS'")).containsEntry("is_push", "1");
        assertThat(row("select is_push from mcn_top_man_msg_record where id = 'tmrN'")).containsEntry("is_push", "0");
        assertThat(row("select status from mcn_top_man_msg_task where id = 'tmTask4'")).containsEntry("status", "1");
    }

    @Test
    void privateMessageJobHandsOutAgainWhatTheAppDidNotReportWithinADay() {
        record("tmrOld", "达人丁", "4", "1", "0", null);
        record("tmrNew", "达人戊", "4", "1", "0", null);
        record("tmrSent", "达人己", "4", "1", "1", null);
        jdbcTemplate.update("update mcn_top_man_msg_record set update_time = now() - interval 2 day where id in ('tmrOld', 'tmrSent')");

        runJob("topManMsgDmRpcServiceImpl");

        assertThat(row("select is_push from mcn_top_man_msg_record where id = 'tmrOld'")).containsEntry("is_push", "0");
        assertThat(row("select is_push from mcn_top_man_msg_record where id = 'tmrNew'")).containsEntry("is_push", "1");
        assertThat(row("select is_push from mcn_top_man_msg_record where id = 'tmrSent'")).containsEntry("is_push", "1");
    }

    @Test
    void touchTaskIsSavedStartedAndStoppedFromItsPage() {
        String token = token();
        JSONObject account = new JSONObject().fluentPut("platform", "1").fluentPut("platformAccount", "dy-page")
                .fluentPut("platformPsd", "secret");
        // Saving the account makes exactly one spider call, the login.
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/saveBySubAccount/2", account, token).getBooleanValue("success")).isTrue();
        assertThat(spiderCalls).extracting(c -> c.getString("path")).containsExactly("/msg/douyin/login");

        config("tmcCall2", "1", "1", 1, "第一条招呼");
        record("tmrB", "达人庚", "1", "0", "0", null);
        JSONObject started = json(HttpMethod.GET, "/msg/topManMsgTask/startUp?platform=1", null, token);
        assertThat(started.getBooleanValue("success")).as(started.toJSONString()).isTrue();
        assertThat(json(HttpMethod.GET, "/msg/topManMsgTask/getData?platform=1&touchType=1", null, token)
                .getJSONObject("result").getString("status")).isEqualTo("1");

        assertThat(json(HttpMethod.GET, "/msg/topManMsgTask/stop?platform=1", null, token).getBooleanValue("success")).isTrue();
        assertThat(spiderCalls).extracting(c -> c.getString("path")).contains("/msg/douyin/stop");
        assertThat(row("select status from mcn_top_man_msg_task where platform_account = 'dy-page'")).containsEntry("status", "0");
        // the added talent was not reported sent: it waits to be handed over again
        assertThat(row("select is_push from mcn_top_man_msg_record where id = 'tmrB'")).containsEntry("is_push", "0");
    }

    @Test
    void startUpAnswersWhyATaskCannotStart() {
        String token = token();
        assertThat(json(HttpMethod.GET, "/msg/topManMsgTask/startUp?platform=1", null, token).getString("message"))
                .contains("该子账号下还未设置达人触达消息任务");
        task("tmTask5", "dy-account-5", "1", false, false, "0");
        assertThat(json(HttpMethod.GET, "/msg/topManMsgTask/startUp?platform=1", null, token).getString("message"))
                .contains("该子账号下还未设置达人消息设置");
        config("tmcChat", "1", "2", 1, "聊天");
        assertThat(json(HttpMethod.GET, "/msg/topManMsgTask/startUp?platform=1", null, token).getString("message"))
                .contains("该子账号下还未设置达人招呼消息设置");
        config("tmcCall3", "1", "1", 1, "招呼");
        assertThat(json(HttpMethod.GET, "/msg/topManMsgTask/startUp?platform=1", null, token).getString("message"))
                .contains("未找到可触达的达人");
        assertThat(spiderCalls).isEmpty();
    }

    @Test
    void anImAccountServesOneSubAccountOnly() {
        jdbcTemplate.update("insert into mcn_top_man_msg_task (id, els_account, sub_account, platform, platform_account, touch_type, is_deleted)"
                + " values ('tmTask6', ?, 'other', '1', 'dy-shared', '1', 0)", ELS_ACCOUNT);
        JSONObject account = new JSONObject().fluentPut("platform", "1").fluentPut("platformAccount", "dy-shared")
                .fluentPut("platformPsd", "secret");
        JSONObject answer = json(HttpMethod.POST, "/msg/topManMsgTask/saveBySubAccount/2", account, token());
        assertThat(answer.getBooleanValue("success")).isFalse();
        assertThat(answer.getString("message")).contains("此IM账号已被other所使用");
        assertThat(spiderCalls).isEmpty();
    }

    @Test
    void sendResultsCountSuccessfulSendsAndMarkFailedOnes() {
        // The service is called directly, not through a request, so the tenant is set on the
        // context here.
        TenantContext.setTenant(ELS_ACCOUNT);
        config("tmcCall4", "1", "1", 1, "招呼");
        record("tmrC", "达人辛", "1", "1", "0", null);
        record("tmrD", "达人壬", "1", "1", "0", null);
        jdbcTemplate.update("update mcn_top_man_msg_record set msg_id = 'tmcCall4', msg_content = '招呼' where id in ('tmrC', 'tmrD')");
        jdbcTemplate.update("insert into mcn_top_man_msg_record_his (id, els_account, task_id, is_deleted) values ('tmhC', ?, 'tmrC', 0), ('tmhD', ?, 'tmrD', 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);

        TopmanMsgRqDto sent = new TopmanMsgRqDto();
        sent.setTaskId("tmhC");
        sent.setCode("200");
        recordService.handleMsg(sent);
        TopmanMsgRqDto failed = new TopmanMsgRqDto();
        failed.setTaskId("tmhD");
        failed.setStatus(false);
        recordService.handleMsg(failed);

        assertThat(row("select send_status, send_count from mcn_top_man_msg_record where id = 'tmrC'"))
                .containsEntry("send_status", "1").containsEntry("send_count", 1);
        assertThat(row("select send_msg_content, sort_num, reply_status from mcn_top_man_msg_record_his where id = 'tmhC'"))
                .containsEntry("send_msg_content", "招呼").containsEntry("reply_status", "0");
        assertThat(row("select send_status, send_count from mcn_top_man_msg_record where id = 'tmrD'"))
                .containsEntry("send_status", "3").containsEntry("send_count", 0);
    }

    @Test
    void aReplyCountsOnlyWhatTheTalentWroteAfterTheSentMessage() {
        TenantContext.setTenant(ELS_ACCOUNT);
        task("tmTask7", "dy-reply", "1", false, false, "1");
        record("tmrE", "达人癸", "1", "1", "1", null);
        jdbcTemplate.update("insert into mcn_top_man_msg_record_his (id, els_account, task_id, send_msg_content, is_deleted)"
                + " values ('tmhE', ?, 'tmrE', '您好', 0)", ELS_ACCOUNT);
        TopManMsgReplyDto reply = new TopManMsgReplyDto();
        reply.setPlatform("1");
        reply.setUserName("dy-reply");
        reply.setTaskId("tmhE");
        reply.setMsgList(List.of(msg("早前的话", "1"), msg("您好", "2"), msg("可以", "1"), msg("报价多少", "1")));

        recordService.handleReplyMsg(reply);

        assertThat(row("select reply_status, reply_content, reply_count from mcn_top_man_msg_record where id = 'tmrE'"))
                .containsEntry("reply_status", "1").containsEntry("reply_content", "可以,报价多少").containsEntry("reply_count", 1);
        assertThat(row("select reply_status, reply_content from mcn_top_man_msg_record_his where id = 'tmhE'"))
                .containsEntry("reply_content", "可以,报价多少");
    }

    private TopManMsgReplyDto.Msg msg(String text, String chatUserType) {
        TopManMsgReplyDto.Msg msg = new TopManMsgReplyDto.Msg();
        msg.setMsg(text);
        msg.setChatUserType(chatUserType);
        return msg;
    }

    @Test
    void aCaptchaOfTheSpiderIsShownOnceAndTheAnswerWrittenBack() {
        // Emptied first so cap1 is the only captcha the endpoints can find.
        mongoTemplate.remove(new org.springframework.data.mongodb.core.query.Query(), TopManMsgCaptchaDto.COLLECTION_NAME);
        mongoTemplate.getCollection(TopManMsgCaptchaDto.COLLECTION_NAME).insertOne(new Document("_id", "cap1")
                .append("type", "1").append("userName", "dy-cap").append("image", "pic"));
        task("tmTask8", "dy-cap", "1", false, false, "0");
        String token = token();
        JSONObject notice = new JSONObject().fluentPut("id", "cap1").fluentPut("type", "1").fluentPut("userName", "dy-cap");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/noToken/captcha", notice, null).getBooleanValue("success")).isTrue();

        JSONObject ask = new JSONObject().fluentPut("type", "1").fluentPut("userName", "dy-cap");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/captcha", ask, token).getJSONObject("result").getString("image")).isEqualTo("pic");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/captcha", ask, token).get("result")).isNull();

        ask.put("captcha", "4821");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/enterCaptcha", ask, token).getBooleanValue("success")).isTrue();
        assertThat(mongoTemplate.getCollection(TopManMsgCaptchaDto.COLLECTION_NAME).find(new Document("_id", "cap1")).first().getString("captcha"))
                .isEqualTo("4821");
        assertThat(row("select verification_code from mcn_top_man_msg_task where id = 'tmTask8'")).containsEntry("verification_code", "4821");

        JSONObject unknown = new JSONObject().fluentPut("id", "nothing").fluentPut("type", "1").fluentPut("userName", "dy-cap");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/noToken/captcha", unknown, null).getString("message")).contains("未获取到数据");
    }

    @Test
    void theSpidersNoticeOfAFailedStartStopsTheTask() {
        task("tmTask9", "dy-notice", "1", false, false, "1");
        JSONObject notice = new JSONObject().fluentPut("type", "1").fluentPut("userName", "dy-notice").fluentPut("platform", "1")
                .fluentPut("optType", "2").fluentPut("success", "0");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/noToken/notice", notice, null).getBooleanValue("success")).isTrue();
        assertThat(row("select status, start_status from mcn_top_man_msg_task where id = 'tmTask9'"))
                .containsEntry("status", "0").containsEntry("start_status", "0");

        notice.remove("optType");
        assertThat(json(HttpMethod.POST, "/msg/topManMsgTask/noToken/notice", notice, null).getString("message")).contains("optType不能为空");
    }

    @Test
    void appAuthorisationCodesRunOnPerAccount() {
        jdbcTemplate.update("delete from mcn_touch_app_auth where to_els_account = 'tmAcct'");
        String token = token();
        assertThat(json(HttpMethod.GET, "/msg/touchAppAuth/getAuthCode?toElsAccount=tmAcct", null, token).getString("result"))
                .isEqualTo("tmAcct-001");
        jdbcTemplate.update("insert into mcn_touch_app_auth (id, els_account, to_els_account, auth_no, auth_type, is_deleted) values"
                + " ('tmAuth1', ?, 'tmAcct', 'tmAcct-002', '1', 0), ('tmAuth2', ?, 'tmAcct', 'tmAcct-010', '1', 1)", ELS_ACCOUNT, ELS_ACCOUNT);
        // a deleted code is not issued again
        assertThat(json(HttpMethod.GET, "/msg/touchAppAuth/getAuthCode?toElsAccount=tmAcct", null, token).getString("result"))
                .isEqualTo("tmAcct-011");
    }

    @Test
    void customerBehavioursAreCountedOntoTheCustomer() {
        TenantContext.setTenant(ELS_ACCOUNT);
        // Items are removed before their head.
        jdbcTemplate.update("delete from mcn_pd_customer_item where customer_id = 'tmCust'");
        jdbcTemplate.update("delete from mcn_pd_customer_head where customer_id = 'tmCust'");
        jdbcTemplate.update("insert into mcn_pd_customer_head (id, els_account, platform, customer_id, is_deleted) values ('tmHead', ?, '1', 'tmCust', 0)",
                ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_pd_customer_item (id, els_account, head_id, customer_id, attention_type, is_deleted) values"
                + " ('tmI1', ?, 'tmHead', 'tmCust', '1', 0), ('tmI2', ?, 'tmHead', 'tmCust', '1', 0),"
                + " ('tmI3', ?, 'tmHead', 'tmCust', '3', 0), ('tmI4', ?, 'tmHead', 'tmCust', '1', 1)",
                ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT, ELS_ACCOUNT);

        customerItemService.updateNum(ELS_ACCOUNT, List.of("tmCust"));

        assertThat(row("select likes_num, collection_num, comment_num from mcn_pd_customer_head where id = 'tmHead'"))
                .containsEntry("likes_num", 2).containsEntry("collection_num", 0).containsEntry("comment_num", 1);
    }

    @Test
    void aSearchedTalentCountsAsAddedWhenItIsOnTheManualList() {
        TenantContext.setTenant(ELS_ACCOUNT);
        record("tmrM", "达人子", "1", "0", "0", null);
        record("tmrAuto", "达人子", "1", "0", "0", null);
        record("tmrOther", "达人丑", "1", "0", "0", null);
        jdbcTemplate.update("update mcn_top_man_msg_record set is_sub_add = '2' where id in ('tmrAuto', 'tmrOther')");

        TopManMsgRecord searched = recordService.getById("tmrAuto");
        assertThat(recordService.checkIsAdded(searched)).isEqualTo("1");
        assertThat(recordService.checkIsAdded(recordService.getById("tmrOther"))).isEqualTo("0");
    }
}
