package com.selbelor;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.modules.manleave.api.service.ManLeaveRpcService;
import com.selbelor.modules.project.job.BpProjectAccountingServiceImpl;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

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
        Date workDate = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // the leave check reads the leaves of the account it names
        TenantContext.setTenant("1517606");

        manLeaveRpcService.selectManLeaveByWorkDate(workDate, "hrTestUser", null, new BigDecimal("4"));
        assertThatThrownBy(() -> manLeaveRpcService.selectManLeaveByWorkDate(workDate, "hrTestUser", null, new BigDecimal("4.5")))
                .isInstanceOf(ELSBootException.class);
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

        assertThatThrownBy(() -> manLeaveRpcService.selectManLeaveByWorkDate(workDate, "hrTestLongLeaver", null, new BigDecimal("8")))
                .isInstanceOf(ELSBootException.class);
    }

    @Test
    void projectJobsNeedTheirAccount() {
        assertThatThrownBy(() -> projectAccountingJob.execute("{}")).isInstanceOf(ELSBootException.class);
        projectAccountingJob.execute("{\"elsAccount\":\"" + ELS_ACCOUNT + "\"}");
    }

    @Test
    void documentGoesToApprovalOnlyWithItsBusinessType() {
        AuditInputParamDTO input = new AuditInputParamDTO();
        input.setBusinessId("hrTestDocument");
        assertThatThrownBy(() -> workflowAuditRpcService.submit(input)).isInstanceOf(ELSBootException.class);
    }

    @Test
    void customerNumberIsItsElsAccount() {
        jdbcTemplate.update("delete from customer_master_data where id = 'customerTest'");
        jdbcTemplate.update("insert into customer_master_data (id, els_account, to_els_account, customer_name, is_deleted) "
                + "values ('customerTest', ?, '300001', 'customerTestName', 0)", ELS_ACCOUNT);

        assertThat(customerMasterDataAPiService.getCustomerNumber("customerTestName")).isEqualTo("300001");
        assertThat(customerMasterDataAPiService.selectCustomerId("customerTest")).isEqualTo("300001");
        assertThat(customerMasterDataAPiService.selectCustomerId("noSuchCustomer")).isNull();
    }
}
