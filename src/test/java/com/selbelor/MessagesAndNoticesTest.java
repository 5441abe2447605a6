/*
 * Runs message, notice, news, survey and chat behaviour through the inherited test support. HTTP
 * calls go through call() with a token from token(). Fixtures are written and checked directly
 * with jdbcTemplate, and the job and services are called as injected beans. Each test first
 * deletes the rows with its own fixed ids, so a rerun against the same database starts from the
 * same state. The survey test sets a tenant in TenantContext, and clearTenant resets it after
 * every test.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.service.PurchaseNoticeRpcService;
import com.selbelor.modules.survey.job.PurchaseSurveyJob;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Messages, notices, news and surveys: portal news is shown only once published; the survey job ends
 * the published surveys past their end date and aborts their answers; the notice RPC service moves
 * the expiry of a business document's notices.
 */
class MessagesAndNoticesTest extends SrmTestSupport {

    @Autowired
    private PurchaseSurveyJob purchaseSurveyJob;

    @Autowired
    private PurchaseNoticeRpcService purchaseNoticeRpcService;

    @Autowired
    private IImMessageService imMessageService;

    /**
     * Runs after every test, including failed ones, so the tenant set by the survey test cannot
     * scope the queries of whichever test runs next.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Sends the request and parses the response body as JSON. The noToken detail reads below pass
     * null for both the body and the token.
     */
    private JSONObject body(HttpMethod method, String url, Object body, String token) {
        return JSONObject.parseObject(call(method, url, body, token).getBody());
    }

    @Test
    void portalNewsIsShownOnceItIsPublished() {
        String token = token();
        JSONObject added = body(HttpMethod.POST, "/news/elsTenantPortalNews/add",
                Map.of("portalNewsTitle", "messagesAndNoticesTest", "portalNewsType", "1"), token);
        assertThat(added.getBooleanValue("success")).as(added.toJSONString()).isTrue();
        // A newly added item is stored unpublished: the result carries its generated id and status
        // "0".
        String id = added.getJSONObject("result").getString("id");
        assertThat(added.getJSONObject("result").getString("status")).isEqualTo("0");

        // Before publishing, the detail read without a token must fail, so unpublished news cannot
        // be read anonymously. After publish the same read succeeds and reports status "1".
        assertThat(body(HttpMethod.GET, "/news/elsTenantPortalNews/noToken/detail?id=" + id, null, null)
                .getBooleanValue("success")).isFalse();
        assertThat(body(HttpMethod.POST, "/news/elsTenantPortalNews/publish/" + id, null, token)
                .getBooleanValue("success")).isTrue();
        JSONObject detail = body(HttpMethod.GET, "/news/elsTenantPortalNews/noToken/detail?id=" + id, null, null);
        assertThat(detail.getBooleanValue("success")).as(detail.toJSONString()).isTrue();
        assertThat(detail.getJSONObject("result").getString("status")).isEqualTo("1");
    }

    @Test
    void aMessageIsOpenedAndMarkedReadOnlyByItsOwnSubAccount() {
        // The two rows differ only in sub_account. One belongs to the logged-in SUB_ACCOUNT and
        // the other to buyer, and both start unhandled with handle_flag '0'.
        jdbcTemplate.update("delete from els_msg_record where id in ('msgRecordOwn', 'msgRecordOther')");
        String message = "insert into els_msg_record (id, els_account, sub_account, msg_title, handle_flag, is_deleted) values (?, ?, ?, 'message', '0', 0)";
        jdbcTemplate.update(message, "msgRecordOwn", ELS_ACCOUNT, SUB_ACCOUNT);
        jdbcTemplate.update(message, "msgRecordOther", ELS_ACCOUNT, "buyer");
        String token = token();

        // Both reads use the same token, so only the first may return its row.
        JSONObject own = body(HttpMethod.GET, "/message/elsMsgRecord/queryById?id=msgRecordOwn", null, token);
        JSONObject other = body(HttpMethod.GET, "/message/elsMsgRecord/queryById?id=msgRecordOther", null, token);

        assertThat(own.getJSONObject("result").getString("id")).as(own.toJSONString()).isEqualTo("msgRecordOwn");
        assertThat(other.get("result")).as(other.toJSONString()).isNull();
        // Reading one's own message also sets its handle_flag to '1'. The other row must stay '0',
        // so containsExactly fails if a read of someone else's message marks it.
        assertThat(jdbcTemplate.queryForList("select id from els_msg_record where id in ('msgRecordOwn', 'msgRecordOther') and handle_flag = '1'",
                String.class)).containsExactly("msgRecordOwn");
    }

    @Test
    void surveyJobEndsPublishedSurveysPastTheirEndDate() {
        jdbcTemplate.update("delete from purchase_survey_head where id in ('surveyJobOld', 'surveyJobOpen')");
        jdbcTemplate.update("delete from purchase_survey_item where head_id in ('surveyJobOld', 'surveyJobOpen')");
        // Both surveys are published with status '1'. One ended three days ago and one ends in
        // three days, so the job's date check should pick only surveyJobOld.
        jdbcTemplate.update("insert into purchase_survey_head (id, els_account, survey_status, end_date, is_deleted) "
                + "values ('surveyJobOld', ?, '1', now() - interval 3 day, 0), ('surveyJobOpen', ?, '1', now() + interval 3 day, 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("insert into purchase_survey_item (id, els_account, head_id, answer_status, is_deleted) "
                + "values ('surveyJobOldItem', ?, 'surveyJobOld', '0', 0), ('surveyJobOpenItem', ?, 'surveyJobOpen', '0', 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);

        // The job is called directly rather than through a request, so the tenant is set here by
        // hand. The empty string is the job's parameter.
        TenantContext.setTenant(ELS_ACCOUNT);
        purchaseSurveyJob.execute("");

        // One query reads all four statuses. The ended head moves to '2' and its unanswered item
        // to '2'. The open survey and its item keep '1' and '0'.
        assertThat(jdbcTemplate.queryForMap("select (select survey_status from purchase_survey_head where id = 'surveyJobOld') old_head, "
                + "(select survey_status from purchase_survey_head where id = 'surveyJobOpen') open_head, "
                + "(select answer_status from purchase_survey_item where id = 'surveyJobOldItem') old_item, "
                + "(select answer_status from purchase_survey_item where id = 'surveyJobOpenItem') open_item"))
                .containsEntry("old_head", "2").containsEntry("open_head", "1")
                .containsEntry("old_item", "2").containsEntry("open_item", "0");
    }

    @Test
    void noticeRpcServiceMovesTheExpiryOfTheDocumentsNotices() {
        jdbcTemplate.update("delete from purchase_notice where business_id = 'noticeRpcTest'");
        // The two notices of the same business document differ only in business_type.
        jdbcTemplate.update("insert into purchase_notice (id, els_account, business_id, business_type, is_deleted) "
                + "values ('noticeRpcTest1', ?, 'noticeRpcTest', 'bidding', 0), ('noticeRpcTest2', ?, 'noticeRpcTest', 'ebidding', 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusinessId("noticeRpcTest");
        notice.setBusinessType("bidding");
        // The expiry is one day ahead: 86,400,000 ms = 24 h × 3,600 s × 1,000 ms.
        notice.setExpiryTime(new Date(System.currentTimeMillis() + 86_400_000L));

        purchaseNoticeRpcService.update(notice);

        // Only the bidding notice gets an expiry, so the update must match on both business id and
        // business type, not on the business id alone.
        assertThat(jdbcTemplate.queryForList("select id from purchase_notice where business_id = 'noticeRpcTest' and expiry_time is not null",
                String.class)).containsExactly("noticeRpcTest1");
    }

    @Test
    void unreadChatMessagesAreDeliveredOnceAndMarkedRead() {
        jdbcTemplate.update("delete from im_message where id in ('imUnread', 'imRead')");
        // Both chat messages go from imFrom to imTo in a friend chat and differ only in
        // message_status: '0' for imUnread and '1' for imRead.
        String message = "insert into im_message (id, message_to_id, message_from_id, message_chat_type, message_status, message_undo_status)"
                + " values (?, 'imTo', 'imFrom', 'friend', ?, 0)";
        jdbcTemplate.update(message, "imUnread", "0");
        jdbcTemplate.update(message, "imRead", "1");

        // The first call returns only the unread row. The second identical call must find nothing,
        // so a message is delivered once and then no longer counts as unread.
        assertThat(imMessageService.getUnReadMessage("imTo", "imFrom", "friend")).extracting(ImMessage::getId).containsExactly("imUnread");
        assertThat(imMessageService.getUnReadMessage("imTo", "imFrom", "friend")).isEmpty();
    }
}
