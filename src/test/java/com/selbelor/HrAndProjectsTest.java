/*
 * Tests the HR, project, workflow and customer services by calling them directly after seeding
 * rows with jdbcTemplate. The leave check is run with explicit tenants and approved audit outcomes
 * are played into the resignation and department-change callbacks. The tenant context is
 * thread-wide state, so every test that sets it relies on the after-each hook to clear it. Rows
 * use fixed test ids and are deleted before being inserted again, so reruns are repeatable.
 */
package com.selbelor;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.modules.manleave.api.service.ManLeaveRpcService;
import com.selbelor.modules.project.job.BpProjectAccountingServiceImpl;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * HR, projects and customers: work hours reported on a day of approved leave may not exceed the day;
 * the project jobs need the account they run for; a document goes to approval only with its business
 * type; a customer's number is its ELS account.
 */
class HrAndProjectsTest extends SrmTestSupport {

    @Autowired
    private ManLeaveRpcService manLeaveRpcService;

    @Autowired
    private BpProjectAccountingServiceImpl projectAccountingJob;

    @Autowired
    private WorkflowAuditRpcService workflowAuditRpcService;

    @Autowired
    private CustomerMasterDataAPiService customerMasterDataAPiService;

    /**
     * Several AuditOptCallBackService beans exist, so each adapter is picked by its bean name.
     */
    @Autowired
    @Qualifier("purchaseResignationApplyAuditCallBackServiceImpl")
    private AuditOptCallBackService resignationAuditAdapter;

    @Autowired
    @Qualifier("purchaseChangeApplyAuditCallBackServiceImpl")
    private AuditOptCallBackService changeAuditAdapter;

    /**
     * Clears the tenant after every test so one test's account does not leak into the next.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    @Test
    void workHoursOnADayOfLeaveMayNotExceedTheDay() {
        LocalDate day = LocalDate.now().minusDays(1);
        jdbcTemplate.update("delete from purchase_man_leave where user_name = 'hrTestUser'");
        // a leave from 9:00 to 19:00 of that day counts 4 hours on it
        jdbcTemplate.update("insert into purchase_man_leave (id, els_account, user_name, audit_status, leave_type, "
                + "leave_start_date, leave_end_date, is_deleted) values ('hrTestLeave', '1517606', 'hrTestUser', '2', '1', ?, ?, 0)",
                day + " 09:00:00", day + " 19:00:00");
        // Converts the day to a Date at local midnight, the form the leave check takes for the
        // work date.
        Date workDate = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // the leave check reads the leaves of the account it names
        TenantContext.setTenant("1517606");

        // 4 reported hours fit into the day beside the 4 hours of leave and pass without an
        // exception.
        manLeaveRpcService.selectManLeaveByWorkDate(workDate, "hrTestUser", null, new BigDecimal("4"));
        // 4.5 hours on top of the leave exceeds the day, so the check throws.
        assertThatThrownBy(() -> manLeaveRpcService.selectManLeaveByWorkDate(workDate, "hrTestUser", null, new BigDecimal("4.5")))
                .isInstanceOf(ELSBootException.class);
        // A user with no leave on that day can report a full 8 hours.
        manLeaveRpcService.selectManLeaveByWorkDate(workDate, "otherTestUser", null, new BigDecimal("8"));
    }

    @Test
    void workHoursOnAMiddleDayOfLeaveAreChecked() {
        LocalDate day = LocalDate.now().minusDays(3);
        jdbcTemplate.update("delete from purchase_man_leave where user_name = 'hrTestLongLeaver'");
        // a leave from the day before to the day after takes in the whole day between
        jdbcTemplate.update("insert into purchase_man_leave (id, els_account, user_name, audit_status, leave_type, "
                + "leave_start_date, leave_end_date, is_deleted) values ('hrTestLongLeave', '1517606', 'hrTestLongLeaver', '2', '1', ?, ?, 0)",
                day.minusDays(1) + " 09:00:00", day.plusDays(1) + " 18:00:00");
        Date workDate = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        TenantContext.setTenant("1517606");

        // A day wholly inside the leave leaves no room, so even 8 hours is refused.
        assertThatThrownBy(() -> manLeaveRpcService.selectManLeaveByWorkDate(workDate, "hrTestLongLeaver", null, new BigDecimal("8")))
                .isInstanceOf(ELSBootException.class);
    }

    @Test
    void approvedResignationDisablesOnlyTheApplicantsAccount() {
        jdbcTemplate.update("delete from els_subaccount_info where id in ('hrTestLeaver', 'hrTestNamesake')");
        // Both accounts share the real name hrTestName, so the test shows that the callback finds
        // the applicant by apply_user_id and not by name.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) values "
                + "('hrTestLeaver', ?, 'hrTestLeaver', 'hrTestName', 1, 0), ('hrTestNamesake', ?, 'hrTestNamesake', 'hrTestName', 1, 0)",
                ELS_ACCOUNT, ELS_ACCOUNT);
        jdbcTemplate.update("delete from purchase_resignation_apply where id = 'hrTestResignation'");
        jdbcTemplate.update("insert into purchase_resignation_apply (id, els_account, apply_user, apply_user_id, agree_resignation_time, "
                + "system_message, is_deleted) values ('hrTestResignation', ?, 'hrTestName', 'hrTestLeaver', ?, 'none', 0)",
                ELS_ACCOUNT, LocalDate.now().minusDays(1) + " 00:00:00");
        TenantContext.setTenant(ELS_ACCOUNT);
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("hrTestResignation");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        // Status "2" is the audit outcome that lets the callback apply the resignation.
        output.setAuditStatus("2");

        resignationAuditAdapter.cancelCallBack(input, output);
        // Status 2 on the applicant's account marks it disabled, while the namesake keeps status
        // 1.
        assertThat(jdbcTemplate.queryForObject("select status from els_subaccount_info where id = 'hrTestLeaver'", Integer.class)).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("select status from els_subaccount_info where id = 'hrTestNamesake'", Integer.class)).isEqualTo(1);
    }

    @Test
    void approvedDepartmentChangeMovesTheApplicantsAccount() {
        jdbcTemplate.update("delete from els_subaccount_info where id in ('hrTestApplicant', 'hrTestSubmitter')");
        // Two accounts of the same ELS account with no department, so a move shows in org_code
        // alone.
        jdbcTemplate.update("insert into els_subaccount_info (id, els_account, sub_account, realname, status, is_deleted) values "
                + "('hrTestApplicant', '1517606', 'hrTestApplicant', 'hrTestApplicant', 1, 0), "
                + "('hrTestSubmitter', '1517606', 'hrTestSubmitter', 'hrTestSubmitter', 1, 0)");
        jdbcTemplate.update("delete from purchase_organization_info where id = 'hrTestDept'");
        // The department's executive_person becomes the applicant's superior leader after the
        // move.
        jdbcTemplate.update("insert into purchase_organization_info (id, els_account, org_code, org_category_code, executive_person, is_deleted) "
                + "values ('hrTestDept', '1517606', 'hrTestDept', 'dept', 'hrTestLeader', 0)");
        jdbcTemplate.update("delete from purchase_change_apply where id = 'hrTestChange'");
        // the submitter applies on behalf of the applicant
        jdbcTemplate.update("insert into purchase_change_apply (id, els_account, create_by, apply_user_id, change_type, after_pridep, is_deleted) "
                + "values ('hrTestChange', '1517606', 'hrTestSubmitter', 'hrTestApplicant', '1', 'hrTestDept', 0)");
        TenantContext.setTenant("1517606");
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("hrTestChange");
        AuditOutputParamDTO output = new AuditOutputParamDTO();
        output.setAuditStatus("2");

        changeAuditAdapter.cancelCallBack(input, output);
        // The applicant takes the department from after_pridep and its executive person as
        // superior leader.
        assertThat(jdbcTemplate.queryForMap("select org_code, superior_leader from els_subaccount_info where id = 'hrTestApplicant'"))
                .containsEntry("org_code", "hrTestDept").containsEntry("superior_leader", "hrTestLeader");
        // The submitter who created the application keeps no department, so only apply_user_id is
        // moved.
        assertThat(jdbcTemplate.queryForObject("select org_code from els_subaccount_info where id = 'hrTestSubmitter'", String.class)).isNull();
    }

    @Test
    void projectJobsNeedTheirAccount() {
        // An empty JSON parameter has no elsAccount and the job refuses to run.
        assertThatThrownBy(() -> projectAccountingJob.execute("{}")).isInstanceOf(ELSBootException.class);
        projectAccountingJob.execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
    }

    @Test
    void documentGoesToApprovalOnlyWithItsBusinessType() {
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("hrTestDocument");
        // Only the business id is set, with no business type, so the submit throws.
        assertThatThrownBy(() -> workflowAuditRpcService.submit(input)).isInstanceOf(ELSBootException.class);
    }

    @Test
    void customerNumberIsItsElsAccount() {
        jdbcTemplate.update("delete from customer_master_data where id = 'customerTest'");
        // The customer's number is stored in to_els_account, not in its own els_account.
        jdbcTemplate.update("insert into customer_master_data (id, els_account, to_els_account, customer_name, is_deleted) "
                + "values ('customerTest', ?, '300001', 'customerTestName', 0)", ELS_ACCOUNT);

        // Looking up by customer name and by row id both give the to_els_account 300001.
        assertThat(customerMasterDataAPiService.getCustomerNumber("customerTestName")).isEqualTo("300001");
        assertThat(customerMasterDataAPiService.selectCustomerId("customerTest")).isEqualTo("300001");
        // An unknown id gives null rather than an exception.
        assertThat(customerMasterDataAPiService.selectCustomerId("noSuchCustomer")).isNull();
    }
}
