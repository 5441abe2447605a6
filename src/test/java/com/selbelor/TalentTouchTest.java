/*
 * Tests for talent touch, mixing route calls with direct calls to services and utilities. Before
 * each test an app authorization with auth_no p60tAuthNo, auth_type '7' and status and startup '1'
 * is recreated, which the receive and reply cases name by that code. Cases that call services
 * outside a request set TenantContext to ELS_ACCOUNT themselves, and the AfterEach hook clears it
 * so no tenant leaks into the next test. OutputCaptureExtension hands the send-step test the
 * console output, so it can check what the job wrote to the log.
 */
package com.selbelor;

import cn.hutool.core.date.DateUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.common.spider.entity.DouYinTopManInfoEntity;
import com.selbelor.modules.common.utils.MsgConvertUtil;
import com.selbelor.modules.touch.dto.PdAppRp;
import com.selbelor.modules.touch.dto.PdAppRq;
import com.selbelor.modules.touch.dto.TouchAppRq;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.service.PdCustomerHeadService;
import com.selbelor.modules.touch.service.TouchAppAuthService;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 060 talent touch: the private-domain customer app, its QR code page, private message replies,
 * the SMS configuration page, the conversion of searched talents and the send step of a touch task.
 */
@ExtendWith(OutputCaptureExtension.class)
class TalentTouchTest extends SrmTestSupport {

    @Value("${spider-api.msgUrl}")
    private String msgUrl;

    @Autowired
    private PdCustomerHeadService customerHeadService;

    @Autowired
    private TouchAppAuthService appAuthService;

    /**
     * Recreated before every test, so each starts with one enabled authorization whatever an
     * earlier test did to it.
     */
    @BeforeEach
    void appAuth() {
        jdbcTemplate.update("delete from mcn_touch_app_auth where id = 'p60tAuth'");
        jdbcTemplate.update("insert into mcn_touch_app_auth (id, els_account, to_els_account, auth_no, auth_type, auth_status, startup_status,"
                + " is_deleted) values ('p60tAuth', ?, ?, 'p60tAuthNo', '7', '1', '1', 0)", ELS_ACCOUNT, ELS_ACCOUNT);
    }

    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Returns the parsed answer without checking success, leaving that to each test.
     */
    private JSONObject json(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    /**
     * Two messages are configured with sort_num 1 and 2 and reset_num 7; customer A last got the
     * sort 1 message, B got sort 2, both just now, so receive answers A with the sort 2 message
     * and skips B.
     */
    @Test
    void customersReportedAgainGetTheNextMessageOrWaitForTheResetDays() {
        jdbcTemplate.update("delete from mcn_pd_msg_config where id in ('p60tCfg1', 'p60tCfg2')");
        jdbcTemplate.update("delete from mcn_pd_customer_head where id in ('p60tHeadA', 'p60tHeadB')");
        jdbcTemplate.update("insert into mcn_pd_msg_config (id, els_account, platform, auth_code, msg_content, sort_num, reset_num, is_deleted)"
                + " values ('p60tCfg1', ?, '1', 'p60tAuthNo', '你好', 1, 7, 0), ('p60tCfg2', ?, '1', 'p60tAuthNo', '再见', 2, 7, 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_pd_customer_head (id, els_account, platform, customer_id, msg_id, last_contact_time, is_deleted)"
                + " values ('p60tHeadA', ?, '1', 'p60tCustA', 'p60tCfg1', now(), 0), ('p60tHeadB', ?, '1', 'p60tCustB', 'p60tCfg2', now(), 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        PdAppRq.Receive rq = new PdAppRq.Receive();
        rq.setAuthCode("p60tAuthNo");
        rq.setAuthType("7");
        PdAppRq.Customer a = new PdAppRq.Customer();
        a.setCustomerId("p60tCustA");
        PdAppRq.Customer b = new PdAppRq.Customer();
        b.setCustomerId("p60tCustB");
        rq.setCustomers(List.of(a, b));
        // The service runs outside a request, so the tenant must be set by hand before the call.
        TenantContext.setTenant(ELS_ACCOUNT);

        List<PdAppRp.MsgRp> answer = customerHeadService.receive(rq);

        // the last message went out today: the customer waits for the reset days
        assertThat(answer).hasSize(1);
        assertThat(answer.get(0).getCustomerId()).isEqualTo("p60tCustA");
        assertThat(answer.get(0).getMsgId()).isEqualTo("p60tCfg2");
    }

    /**
     * Saves the same QR code config twice with the same fileId; the attachment row must still
     * exist and not be marked deleted after the second save.
     */
    @Test
    void savingTheQrCodeAgainWithTheSameFileKeepsItsAttachment() {
        jdbcTemplate.update("delete from mcn_pd_qrcode_config where els_account = ? and platform = 'p60t'", ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_attachment where id = 'p60tFile'");
        jdbcTemplate.update("insert into purchase_attachment (id, els_account, file_name, file_path, is_deleted)"
                + " values ('p60tFile', ?, 'qr.png', '/p60t/qr.png', 0)", ELS_ACCOUNT);
        String token = token();
        JSONObject config = new JSONObject().fluentPut("platform", "p60t").fluentPut("fileId", "p60tFile")
                .fluentPut("qrcodePath", "/p60t/qr.png").fluentPut("tipsContent", "扫码添加");
        assertThat(json(HttpMethod.POST, "/pd/pdQrcodeConfig/save", config, token).getBooleanValue("success")).isTrue();

        // Only the tips text changes, so the second save is an update of the same file.
        config.put("tipsContent", "扫码添加好友");
        assertThat(json(HttpMethod.POST, "/pd/pdQrcodeConfig/save", config, token).getBooleanValue("success")).isTrue();

        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_attachment where id = 'p60tFile' and is_deleted = 0",
                Integer.class)).isEqualTo(1);
    }

    /**
     * The record and its history row, which points at it through task_id, both start unreplied;
     * handling a reply must write the reply's optTime to the second into both tables.
     */
    @Test
    void aReplyKeepsTheDayOfItsTime() {
        jdbcTemplate.update("delete from mcn_top_man_msg_record where id = 'p60tRec'");
        jdbcTemplate.update("delete from mcn_top_man_msg_record_his where id = 'p60tHis'");
        jdbcTemplate.update("insert into mcn_top_man_msg_record (id, els_account, sub_account, platform, topman_code, touch_type, send_status,"
                + " reply_status, is_deleted) values ('p60tRec', ?, ?, '1', 'p60tDy', '4', '1', '0', 0)", ELS_ACCOUNT, SUB_ACCOUNT);
        jdbcTemplate.update("insert into mcn_top_man_msg_record_his (id, els_account, task_id, reply_status, create_time, is_deleted)"
                + " values ('p60tHis', ?, 'p60tRec', '0', now(), 0)", ELS_ACCOUNT);
        TouchAppRq.TouchAppRqNotify.Reply reply = new TouchAppRq.TouchAppRqNotify.Reply();
        reply.setTopManId("p60tDy");
        reply.setMsgContent("可以合作");
        reply.setOptTime(DateUtil.parse("2032-03-04 10:20:30"));
        TouchAppRq.TouchAppRqNotify rq = new TouchAppRq.TouchAppRqNotify();
        rq.setAuthCode("p60tAuthNo");
        rq.setReplys(List.of(reply));
        TenantContext.setTenant(ELS_ACCOUNT);

        appAuthService.handleReply(rq, "p60tAuthNo");

        // reply_time is read as a string, so its stored format is part of what is checked.
        assertThat(jdbcTemplate.queryForObject("select reply_time from mcn_top_man_msg_record where id = 'p60tRec'", String.class))
                .isEqualTo("2032-03-04 10:20:30");
        assertThat(jdbcTemplate.queryForObject("select reply_time from mcn_top_man_msg_record_his where id = 'p60tHis'", String.class))
                .isEqualTo("2032-03-04 10:20:30");
    }

    /**
     * The author base has level, gender and nickname but no avatar, and the sale object is empty;
     * conversion with a "{}" payload must still succeed, copy the name and leave the avatar null.
     */
    @Test
    void aSearchedTalentWithoutAvatarLiveOrVideoIsConverted() {
        DouYinTopManInfoEntity.AuthorBase base = new DouYinTopManInfoEntity.AuthorBase();
        base.setAuthorLevel(3);
        base.setGender(1);
        base.setNickname("达人无头像");
        DouYinTopManInfoEntity data = new DouYinTopManInfoEntity();
        data.setAuthorBase(base);
        data.setAuthorSale(new DouYinTopManInfoEntity.AuthorSale());
        TopManMsgTask task = new TopManMsgTask();
        task.setId("p60tTask");

        TopManMsgRecord record = MsgConvertUtil.convertDyList(task, "{}", data);

        assertThat(record.getTopmanName()).isEqualTo("达人无头像");
        assertThat(record.getAvatar()).isNull();
    }

    /**
     * The config points at template_id p60tGone, which no row holds; the template list must still
     * answer successfully and include the config.
     */
    @Test
    void smsConfigsAreListedWhenTheirTemplateIsGone() {
        jdbcTemplate.update("delete from mcn_top_man_msg_config where id = 'p60tSms'");
        jdbcTemplate.update("insert into mcn_top_man_msg_config (id, els_account, sub_account, platform, touch_type, msg_type, sort_num,"
                + " template_id, is_deleted) values ('p60tSms', ?, ?, '1', '2', '3', 1, 'p60tGone', 0)", ELS_ACCOUNT, SUB_ACCOUNT);

        JSONObject answer = json(HttpMethod.GET, "/msg/topManMsgConfig/templateList", null, token());

        // The row is removed before the assertions so it is gone even when one of them fails.
        jdbcTemplate.update("delete from mcn_top_man_msg_config where id = 'p60tSms'");
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        assertThat(answer.getJSONArray("result").toJavaList(JSONObject.class))
                .anySatisfy(c -> assertThat(c.getString("id")).isEqualTo("p60tSms"));
    }

    @Test
    void theSendStepLogsNoPlatformPassword(CapturedOutput output) {
        // Both the login and the message path answer code 200, so the send step can go through to
        // marking the talent pushed.
        for (String path : List.of("/douyin/login", "/douyin/message")) {
            StandInHttpServers.serve(msgUrl + path, exchange ->
                    StandInHttpServers.answer(exchange, 200, new JSONObject().fluentPut("code", 200).fluentPut("msg", "ok")));
        }
        // All tasks of the tenant are deleted so the job finds only the seeded task.
        jdbcTemplate.update("delete from mcn_top_man_msg_task where els_account = ?", ELS_ACCOUNT);
        jdbcTemplate.update("delete from mcn_top_man_msg_config where id = 'p60tCall'");
        jdbcTemplate.update("delete from mcn_top_man_msg_record where id = 'p60tTalent'");
        // The task is auto-start with auto-reply off and status '0', and carries a platform
        // account and password; the talent record of the same sub_account starts with is_push '0'.
        jdbcTemplate.update("insert into mcn_top_man_msg_task (id, els_account, sub_account, platform, platform_account, platform_psd,"
                + " touch_type, status, is_auto_start, is_auto_reply, is_deleted) values ('p60tTask', ?, ?, '1', 'dy-p60t', 'p60tSecretPsd',"
                + " '1', '0', 1, 0, 0)", ELS_ACCOUNT, SUB_ACCOUNT);
        jdbcTemplate.update("insert into mcn_top_man_msg_config (id, els_account, sub_account, platform, touch_type, msg_type, sort_num,"
                + " msg_content, is_deleted) values ('p60tCall', ?, ?, '1', '1', '1', 1, '您好', 0)", ELS_ACCOUNT, SUB_ACCOUNT);
        jdbcTemplate.update("insert into mcn_top_man_msg_record (id, els_account, sub_account, platform, topman_name, topman_id, touch_type,"
                + " is_sub_add, is_push, send_status, reply_status, send_count, reply_count, is_deleted, update_time)"
                + " values ('p60tTalent', ?, ?, '1', '达人p60', 'uid-p60t', '1', '1', '0', '0', '0', 0, 0, 0, now())", ELS_ACCOUNT, SUB_ACCOUNT);

        // The job bean is looked up by name and run with a JSON argument naming the tenant, just
        // as a scheduler would pass it.
        SpringContextUtils.getBean("topManMsgJobRpcServiceImpl", JobRpcService.class).execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        assertThat(jdbcTemplate.queryForObject("select is_push from mcn_top_man_msg_record where id = 'p60tTalent'", String.class))
                .isEqualTo("1");
        // The log must name the platform account but never contain the password of the task.
        assertThat(output.getAll()).contains("dy-p60t").doesNotContain("p60tSecretPsd");
    }
}
