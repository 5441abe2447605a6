package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferHead;
import com.selbelor.modules.mould.entity.PurchaseMouldTransferItem;
import com.selbelor.modules.mould.entity.SaleMouldTransferHead;
import com.selbelor.modules.mould.service.PurchaseMouldTransferHeadService;
import com.selbelor.modules.mould.service.SaleMouldTransferHeadService;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectService;

import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Part 055 (quality, inspection, moulds, RoHS, reports): its inspection plan job by bean name, a
 * controller by HTTP, and the mould transfer and RoHS collection flows of its services.
 */
class QualityTest extends SrmTestSupport {

    /**
     * Tests set the tenant on the thread, so it is cleared after each one to keep it from reaching
     * the next test.
     */
    @AfterEach
    void clearTenant() {
        TenantContext.clear();
    }

    /**
     * Jobs are looked up by bean name, as the scheduler would call them.
     */
    private JobRpcService job(String name) {
        return SpringContextUtils.getBean(name, JobRpcService.class);
    }

    @Test
    void inspectionPlanJobClosesAPlanWhoseItemsAreAllGenerated() {
        jdbcTemplate.update("delete from els_inspection_plan_item where head_id = 'planAllDone'");
        jdbcTemplate.update("delete from els_inspection_plan_head where id = 'planAllDone'");
        // The plan is at status 1 with one item. That item already has generate_inspection_status
        // 1 and an inspection number, so every item of the plan is generated.
        jdbcTemplate.update("insert into els_inspection_plan_head (id, els_account, plan_number, status, is_deleted) values ('planAllDone', ?, 'PLAN-1', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_inspection_plan_item (id, els_account, head_id, item_number, generate_inspection_status, inspection_number, is_deleted)"
                + " values ('planAllDone1', ?, 'planAllDone', '1', '1', 'INS-1', 0)", ELS_ACCOUNT);

        // The job takes the plan id and the tenant from its JSON parameter.
        job("srmInspectionPlanBeginJobServiceImpl").execute("{\"id\":\"planAllDone\",\"tenantId\":\"" + ELS_ACCOUNT + "\"}");

        assertThat(jdbcTemplate.queryForObject("select status from els_inspection_plan_head where id = 'planAllDone'", String.class)).isEqualTo("3");
        // a parameter without the plan id ends the run without touching any plan
        job("srmInspectionPlanBeginJobServiceImpl").execute("{\"tenantId\":\"" + ELS_ACCOUNT + "\"}");
    }

    @Test
    void moulds_transferMovesTheMouldToTheReceivingSupplierAfterBothConfirm() {
        // Items are deleted before their heads, on both the sale and the purchase side.
        jdbcTemplate.update("delete from purchase_mould_data where id = 'mouldT'");
        jdbcTemplate.update("delete from sale_mould_data where relation_id = 'mouldT'");
        jdbcTemplate.update("delete from sale_mould_transfer_item where transfer_number = 'TR-T'");
        jdbcTemplate.update("delete from sale_mould_transfer_head where transfer_number = 'TR-T'");
        jdbcTemplate.update("delete from purchase_mould_transfer_item where transfer_number = 'TR-T'");
        jdbcTemplate.update("delete from purchase_mould_transfer_head where transfer_number = 'TR-T'");
        // The purchase and sale mould rows point at each other through relation_id. Both are held
        // by supplier 200001, the sender of the transfer.
        jdbcTemplate.update("insert into purchase_mould_data (id, els_account, relation_id, to_els_account, mould_number, mould_status, is_deleted)"
                + " values ('mouldT', ?, 'mouldTSale', '200001', 'M-T', '1', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into sale_mould_data (id, els_account, relation_id, to_els_account, mould_number, mould_status, is_deleted)"
                + " values ('mouldTSale', '200001', 'mouldT', ?, 'M-T', '1', 0)", ELS_ACCOUNT);

        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseMouldTransferHead head = new PurchaseMouldTransferHead();
        head.setTransferNumber("TR-T");
        head.setSendElsAccount("200001");
        head.setReceiveElsAccount("200002");
        head.setReceiveSupplierName("receiver");
        head.setSendId("mouldTSend");
        head.setReceiveId("mouldTReceive");
        head.setTransferStatus("1");
        // save fills in the head id, which the item needs as its head_id.
        SpringContextUtils.getBean(PurchaseMouldTransferHeadService.class).save(head);
        PurchaseMouldTransferItem item = new PurchaseMouldTransferItem();
        item.setMouldDataId("mouldT");
        item.setTransferNumber("TR-T");
        item.setSendItemId("mouldTSendItem");
        item.setReceiveItemId("mouldTReceiveItem");
        item.setNeedSendTime(new Date());
        item.setHeadId(head.getId());
        item.setElsAccount(ELS_ACCOUNT);
        SpringContextUtils.getBean(com.selbelor.modules.mould.service.PurchaseMouldTransferItemService.class).save(item);

        SaleMouldTransferHeadService saleService = SpringContextUtils.getBean(SaleMouldTransferHeadService.class);
        // the published transfer gives the sending and the receiving supplier one each
        saleService.add(head, Collections.singletonList(item));
        assertThat(jdbcTemplate.queryForObject("select count(*) from sale_mould_transfer_head where transfer_number = 'TR-T'", Integer.class)).isEqualTo(2);
        SaleMouldTransferHead receive = new SaleMouldTransferHead();
        receive.setId(head.getReceiveId());
        // the receiver cannot confirm before the sender
        assertThatThrownBy(() -> saleService.confirm(receive, Collections.emptyList())).isInstanceOf(IllegalArgumentException.class);
        SaleMouldTransferHead send = new SaleMouldTransferHead();
        send.setId(head.getSendId());
        saleService.confirm(send, Collections.emptyList());
        saleService.confirm(receive, Collections.emptyList());

        // Once both sides confirm, the transfer is at status 4 and the mould belongs to 200002.
        // The receiver gets its own sale row, and the sender's row is no longer active.
        assertThat(jdbcTemplate.queryForObject("select transfer_status from purchase_mould_transfer_head where id = ?", String.class, head.getId())).isEqualTo("4");
        assertThat(jdbcTemplate.queryForObject("select to_els_account from purchase_mould_data where id = 'mouldT'", String.class)).isEqualTo("200002");
        assertThat(jdbcTemplate.queryForObject("select count(*) from sale_mould_data where relation_id = 'mouldT' and els_account = '200002'", Integer.class)).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("select count(*) from sale_mould_data where id = 'mouldTSale' and is_deleted = 0", Integer.class)).isZero();
    }

    @Test
    void rohsCollectionIsPublishedToTheSupplierAndConfirmedOnlyAfterSubmission() {
        jdbcTemplate.update("delete from sale_rohs_collect where relationid = 'rohsT'");
        jdbcTemplate.update("delete from purchase_rohs_collect where id = 'rohsT'");
        // The collection starts at status 0 for supplier 200001.
        jdbcTemplate.update("insert into purchase_rohs_collect (id, els_account, to_els_account, collect_number, collect_status, is_deleted) values ('rohsT', ?, '200001', 'RC-T', '0', 0)", ELS_ACCOUNT);

        TenantContext.setTenant(ELS_ACCOUNT);
        PurchaseRohsCollectService service = SpringContextUtils.getBean(PurchaseRohsCollectService.class);
        PurchaseRohsCollect collect = new PurchaseRohsCollect();
        collect.setId("rohsT");
        // publish gives the supplier a sale copy at status 1.
        service.publish(collect);

        assertThat(jdbcTemplate.queryForObject("select collect_status from sale_rohs_collect where relationid = 'rohsT' and els_account = '200001'", String.class)).isEqualTo("1");
        // Confirming is refused while the purchase collection is not yet at status 2, the
        // submitted state.
        assertThatThrownBy(() -> service.confirm(collect)).isInstanceOf(IllegalArgumentException.class);
        jdbcTemplate.update("update purchase_rohs_collect set collect_status = '2' where id = 'rohsT'");
        // Once the purchase row is at 2, confirm moves the supplier's copy to 3.
        service.confirm(collect);
        assertThat(jdbcTemplate.queryForObject("select collect_status from sale_rohs_collect where relationid = 'rohsT'", String.class)).isEqualTo("3");
        assertThat(service.getDataById("rohsT").getString("collectNumber")).isEqualTo("RC-T");
    }

    @Test
    void calendarControllerKeepsTheHolidayOfADay() {
        String token = token();
        // The day's entry is removed first so the setting is written fresh on each run.
        jdbcTemplate.update("delete from els_calendar_item where day_off = '2030-05-01' and els_account = ?", ELS_ACCOUNT);
        ResponseEntity<String> set = call(HttpMethod.POST, "/calendar/purchaseFactoryCalendar/settingCalendar",
                java.util.Map.of("currentDate", "2030-05-01", "holiday", "1", "visit", "0"), token);
        assertThat(set.getBody()).contains("\"success\":true");
        ResponseEntity<String> get = call(HttpMethod.GET, "/calendar/purchaseFactoryCalendar/getSettingConfig?currentDate=2030-05-01", null, token);
        assertThat(get.getBody()).contains("\"holiday\":\"1\"").contains("\"visit\":\"0\"");
    }
}
