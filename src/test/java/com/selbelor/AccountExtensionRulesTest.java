/*
 * Calls services directly, with one HTTP check for the SSO token, to pin the rules the job
 * endpoints depend on. Rows are seeded through jdbcTemplate with rule-prefixed ids and deleted
 * first, so reruns replace them. The covered cases are subordinate lookup through a leader chain
 * that loops back, exact matching of leader codes, lookup by realname or email within one
 * enterprise, merging of calendar days off, token lifetime stored in Redis, defaults of an open
 * API user, and AI service lookup by bean name or by type.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.DingElsSubAccountDTO;
import com.selbelor.modules.account.DingSSOTokenService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.ai.service.SrmAiRpcService;
import com.selbelor.modules.calendar.api.dto.CalendarDTO;
import com.selbelor.modules.calendar.api.service.CalendarRpcService;
import com.selbelor.modules.extend.api.dto.SubAccountDTO;
import com.selbelor.modules.extend.api.system.SubAccountRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.ai.open.tool.service.PermissionRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.user.UserValidateService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import cn.hutool.core.date.DateUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Rules under those jobs: the subordinates of a leader reach down every level, under either form of the leader
 * field, and leave out the leader and other enterprises; an account is found by name or e-mail; the days off are
 * whole days of the enterprise's holidays, each once; a DingTalk SSO token logs in for the time it is given; the
 * AI module finds a service by bean name or by type.
 */
class AccountExtensionRulesTest extends SrmTestSupport {

    @Autowired
    private AccountExtendRpcService accountExtendRpcService;

    @Autowired
    private CalendarRpcService calendarRpcService;

    @Autowired
    private DingSSOTokenService dingSSOTokenService;

    @Autowired
    private SrmAiRpcService srmAiRpcService;

    @Autowired
    private SubAccountRpcService subAccountRpcService;

    /**
     * Unlike the helper in the job tests, this one also takes the enterprise and an email.
     * realname is still subAccount + " name", which the name lookup below relies on.
     */
    private void account(String id, String elsAccount, String subAccount, String superiorLeader, String email) {
        jdbcTemplate.update("delete from els_subaccount_info where id = ?", id);
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, email, password, status, superior_leader, is_deleted)"
                + " values (?, ?, ?, ?, ?, 'pw', 1, ?, 0)", id, elsAccount, subAccount, subAccount + " name", email, superiorLeader);
    }

    /**
     * Midnight of the day in the JVM's default zone, so the hour offsets below are counted from
     * local midnight.
     */
    private static Date date(LocalDate day) {
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    @Test
    void subordinatesReachEveryLevelAndLeaveOutTheLeaderAndOtherEnterprises() {
        // ruleBoss reports to ruleMid and ruleMid to ruleBoss, which makes a loop, and the two
        // rows use the plain and the underscore forms of the leader field. ruleNear's leader only
        // begins with ruleBoss, and ruleElsewhere belongs to enterprise 100998.
        account("ruleBossId", ELS_ACCOUNT, "ruleBoss", "ruleMid", null);
        account("ruleMidId", ELS_ACCOUNT, "ruleMid", "ruleBoss_ruleBoss name", null);
        account("ruleLowId", ELS_ACCOUNT, "ruleLow", "ruleMid", null);
        account("ruleNearId", ELS_ACCOUNT, "ruleNear", "ruleBoss2", null);
        account("ruleElsewhereId", "100998", "ruleElsewhere", "ruleBoss", null);

        List<String> ids = accountExtendRpcService.getAccountIdListByLeader(ELS_ACCOUNT, "ruleBoss");

        // The expected result is ruleMid, found directly, and ruleLow, found one level further
        // down through ruleMid. The loop back to ruleBoss, the look-alike leader code and the
        // other enterprise all stay out.
        assertThat(ids).containsExactlyInAnyOrder("ruleMidId", "ruleLowId");
        // A user with no subordinates gets an empty list, not null.
        assertThat(accountExtendRpcService.getAccountIdListByLeader(ELS_ACCOUNT, "ruleLow")).isEmpty();
        // the lists add the user's own id to it
        ids.add("ruleBossId");
    }

    @Test
    void accountsUnderALeaderLeaveOutThoseOfALeaderWhoseCodeOnlyStartsTheSame() {
        account("ruleHeadUnderId", ELS_ACCOUNT, "ruleHeadUnder", "ruleHead_ruleHead name", null);
        account("ruleHead2UnderId", ELS_ACCOUNT, "ruleHead2Under", "ruleHead2_ruleHead2 name", null);

        // ruleHead2Under's leader code begins with ruleHead, yet only ruleHeadUnderId may come
        // back.
        assertThat(subAccountRpcService.listBySuperiorLeader(ELS_ACCOUNT, "ruleHead"))
                .extracting(SubAccountDTO::getId).containsExactly("ruleHeadUnderId");
    }

    @Test
    void accountIsFoundByNameOrEmail() {
        account("ruleNamedId", ELS_ACCOUNT, "ruleNamed", null, "rule.named@example.com");

        // The name here is the realname that account() builds, not the sub_account.
        assertThat(accountExtendRpcService.getAccountByName(ELS_ACCOUNT, "ruleNamed name").getId()).isEqualTo("ruleNamedId");
        assertThat(accountExtendRpcService.getAccountByName(ELS_ACCOUNT, "rule.named@example.com").getId()).isEqualTo("ruleNamedId");
        // Lookups stay within the given enterprise: the same realname under 100998 finds nothing
        // and returns null.
        assertThat(accountExtendRpcService.getAccountByName("100998", "ruleNamed name")).isNull();
        // An empty id list gives an empty result.
        assertThat(accountExtendRpcService.listByIds(List.of())).isEmpty();
    }

    @Test
    void daysOffAreWholeHolidaysOfTheEnterpriseEachOnce() {
        LocalDate day = LocalDate.now().minusDays(40);
        jdbcTemplate.update("delete from els_calendar_item where id like 'ruleDay%'");
        // Two calendars both mark day as a holiday, day+1 has a null type, day+2 is a 'visit', and
        // day+3 is a holiday.
        jdbcTemplate.update("insert into els_calendar_item (id, els_account, head_id, day_off, day_type, is_deleted) values"
                + " ('ruleDay1', ?, 'ruleCalendarA', ?, 'holiday', 0), ('ruleDay2', ?, 'ruleCalendarB', ?, 'holiday', 0),"
                + " ('ruleDay3', ?, 'ruleCalendarA', ?, null, 0), ('ruleDay4', ?, 'ruleCalendarA', ?, 'visit', 0),"
                + " ('ruleDay5', ?, 'ruleCalendarA', ?, 'holiday', 0)",
                ELS_ACCOUNT, day.toString(), ELS_ACCOUNT, day.toString(), ELS_ACCOUNT, day.plusDays(1).toString(),
                ELS_ACCOUNT, day.plusDays(2).toString(), ELS_ACCOUNT, day.plusDays(3).toString());

        // the end is taken as the whole day: noon of the start day to the morning of the last one
        List<CalendarDTO> days = calendarRpcService.findDayOffList(ELS_ACCOUNT,
                DateUtil.offsetHour(date(day), 12), DateUtil.offsetHour(date(day.plusDays(3)), 1));

        // Expected dates, ascending: day once despite two calendars, day+1 because a null type
        // counts as a day off, and day+3 because the 01:00 end still covers that whole day. day+2
        // is dropped as a 'visit', and the noon start still includes day.
        assertThat(days.stream().map(dto -> DateUtil.formatDate(dto.getDayOff())).collect(Collectors.toList()))
                .containsExactly(day.toString(), day.plusDays(1).toString(), day.plusDays(3).toString());
    }

    @Test
    void dingTalkTokenLogsInForTheTimeItIsGiven() {
        DingElsSubAccountDTO admin = new DingElsSubAccountDTO();
        admin.setElsAccount(ELS_ACCOUNT);
        admin.setSubAccount(SUB_ACCOUNT);
        // The stored password is read back so that the token is built for the real administrator
        // row.
        admin.setPassword(jdbcTemplate.queryForObject("select password from els_subaccount_info where els_account = ? and sub_account = ?",
                String.class, ELS_ACCOUNT, SUB_ACCOUNT));

        // 2 * 3600 * 1000 ms is 7,200,000 ms, or 7200 s.
        String token = dingSSOTokenService.saveToken(admin, 2 * 3600 * 1000L);

        // The key's remaining lifetime in seconds must lie between 7000 and 7200, which allows up
        // to 200 seconds between saving the token and this check.
        assertThat(redisUtil.getExpire("sys:token:" + token)).isBetween(7000L, 7200L);
        assertThat(call(HttpMethod.GET, "/project/projectBaseInfo/otherModulelist", null, token).getBody()).contains("\"success\":true");
        // Appending a character gives a token with no stored key, so the same request must not
        // succeed.
        assertThat(call(HttpMethod.GET, "/project/projectBaseInfo/otherModulelist", null, token + "x").getBody()).doesNotContain("\"success\":true");
    }

    @Test
    void openApiUserWithoutADeletedFlagKeepsTheStatusItIsGiven() {
        // The input has status 0 but no deleted flag, and the built user must keep status 0 while
        // the deleted flag defaults to 0.
        ElsSubAccount user = SpringContextUtils.getBean(UserValidateService.class)
                .buildElsSubAccount(JSONObject.parseObject("{\"elsSubAccount\":\"ruleOff\",\"status\":0}"), ELS_ACCOUNT, null);
        assertThat(user.getStatus()).isZero();
        assertThat(user.getDeleted()).isZero();
    }

    @Test
    void aiModuleFindsAServiceByBeanNameOrByType() {
        // A lookup by bean name must return the same instance as SrmRpcUtil's lookup with the same
        // arguments.
        assertThat(srmAiRpcService.getExecuteServiceImpl("openServiceToAip_queryRolePermission", SimpleOpenApiRpcService.class))
                .isSameAs(SrmRpcUtil.getExecuteServiceImpl("openServiceToAip_queryRolePermission", SimpleOpenApiRpcService.class));
        // With the enterprise account as its first argument, the lookup must return a non-null
        // instance, and it must be the very instance that the type-only overload returns.
        assertThat(srmAiRpcService.getExecuteServiceImpl(ELS_ACCOUNT, PermissionRpcService.class)).isNotNull()
                .isSameAs(srmAiRpcService.getExecuteServiceImpl(PermissionRpcService.class));
    }
}
