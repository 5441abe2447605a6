/*
 * Covers the audit configuration Excel export, the supplier's mould scrap and maintenance order
 * workflows, DateUtils.parseDate, and ExcelImportUtil on formula cells. The export test calls the
 * endpoint through rest.exchange with the token in an X-Access-Token header, so the byte body can
 * be read back with Apache POI. The workflow tests seed a sale-side order, send it once, try
 * again, and check that the purchase-side copy linked by relation_id exists exactly once. The
 * utility tests build their input in memory and touch no table.
 */
package com.selbelor;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.DateUtils;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.modules.uflo.entity.AuditConfig;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Part 088 and shared utilities: the audit configuration export, the supplier's mould scrap and
 * maintenance orders, the lenient date parse and the Excel import of formula cells.
 */
class AuditExportMouldOrdersAndUtilitiesTest extends SrmTestSupport {

    @Test
    void auditConfigExportHoldsOnlyTheConfigsOfTheTenant() throws Exception {
        // One config belongs to the test account and one to another account. Both ids are
        // selected, so only tenant filtering can keep the other account's config out of the file.
        jdbcTemplate.update("delete from els_audit_config where id in ('p088AcOwn', 'p088AcOther')");
        jdbcTemplate.update("insert into els_audit_config (id, els_account, process_name, is_deleted) values ('p088AcOwn', ?, 'p088OwnFlow', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into els_audit_config (id, els_account, process_name, is_deleted) values ('p088AcOther', '880088', 'p088OtherFlow', 0)");
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("X-Access-Token", token());

        // The body is read as byte[] rather than through call(...) because the response is a
        // workbook, not JSON.
        byte[] file = rest.exchange("/elsUflo/auditConfig/exportXls", HttpMethod.POST,
                new HttpEntity<>(Map.of("selections", List.of("p088AcOwn", "p088AcOther")), headers), byte[].class).getBody();

        List<String> texts = new ArrayList<>();
        // WorkbookFactory detects the format from the bytes. DataFormatter renders every cell as
        // its display text, so names are found whatever the cell type.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            DataFormatter formatter = new DataFormatter();
            for (Row row : workbook.getSheetAt(0)) {
                for (Cell cell : row) {
                    texts.add(formatter.formatCellValue(cell));
                }
            }
        }
        assertThat(texts).contains("p088OwnFlow").doesNotContain("p088OtherFlow");
    }

    @Test
    void noScrapOrderIsMadeForAMouldThatIsNotAvailable() {
        String token = token();
        // Numbering is configured first, so the expected rejection has to come from the mould row
        // itself.
        defaultNumberRule("mouldScrapped", "MS", token);
        jdbcTemplate.update("delete from sale_mould_scrapped where mould_data_id = 'p088MouldGone'");
        jdbcTemplate.update("delete from sale_mould_data where id = 'p088MouldGone'");
        // The stored mould_status differs from the '1' sent in the request. The expected failure
        // shows the service judges the mould by its stored row.
        jdbcTemplate.update("insert into sale_mould_data (id, els_account, bus_account, to_els_account, mould_number, mould_status, is_deleted)"
                + " values ('p088MouldGone', ?, ?, '200088', 'M-P088', '4', 0)", ELS_ACCOUNT, ELS_ACCOUNT);

        JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/mould/saleMouldScrapped/add",
                Map.of("id", "p088MouldGone", "mouldStatus", "1"), token).getBody());

        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isFalse();
        // The rejected add must leave no scrap order behind.
        assertThat(jdbcTemplate.queryForObject("select count(*) from sale_mould_scrapped where mould_data_id = 'p088MouldGone'", Integer.class)).isZero();
    }

    @Test
    void aSentScrapOrderIsNeitherEditedNorSentAgain() {
        String token = token();
        jdbcTemplate.update("delete from purchase_mould_scrapped where relation_id = 'p088Scrap'");
        jdbcTemplate.update("delete from sale_mould_scrapped where id = 'p088Scrap'");
        // The order starts at scrapped_status '0'. After a successful send, the status must read
        // '1' and one purchase_mould_scrapped row with this id as relation_id must exist.
        jdbcTemplate.update("insert into sale_mould_scrapped (id, els_account, to_els_account, scrapped_number, scrapped_status, is_deleted)"
                + " values ('p088Scrap', ?, '200088', 'MS-P088', '0', 0)", ELS_ACCOUNT);
        Map<String, Object> order = Map.of("id", "p088Scrap", "scrappedWay", "1");
        JSONObject sent = JSONObject.parseObject(call(HttpMethod.POST, "/mould/saleMouldScrapped/send", order, token).getBody());
        assertThat(sent.getBooleanValue("success")).as(sent.toJSONString()).isTrue();

        // The edit and the second send reuse the same body and must both fail once the order has
        // been sent.
        JSONObject edited = JSONObject.parseObject(call(HttpMethod.POST, "/mould/saleMouldScrapped/edit", order, token).getBody());
        JSONObject sentAgain = JSONObject.parseObject(call(HttpMethod.POST, "/mould/saleMouldScrapped/send", order, token).getBody());

        assertThat(edited.getBooleanValue("success")).as(edited.toJSONString()).isFalse();
        assertThat(sentAgain.getBooleanValue("success")).as(sentAgain.toJSONString()).isFalse();
        assertThat(jdbcTemplate.queryForObject("select scrapped_status from sale_mould_scrapped where id = 'p088Scrap'", String.class)).isEqualTo("1");
        // A single purchase copy shows the rejected resend created nothing new.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_mould_scrapped where relation_id = 'p088Scrap'", Integer.class)).isEqualTo(1);
    }

    @Test
    void aSentMaintenanceOrderIsNotSentAgain() {
        String token = token();
        jdbcTemplate.update("delete from purchase_mould_maintain where relation_id = 'p088Fix'");
        jdbcTemplate.update("delete from sale_mould_maintain where id = 'p088Fix'");
        jdbcTemplate.update("insert into sale_mould_maintain (id, els_account, to_els_account, maintain_number, maintain_status, is_deleted)"
                + " values ('p088Fix', ?, '200088', 'MM-P088', '0', 0)", ELS_ACCOUNT);
        Map<String, Object> order = Map.of("id", "p088Fix", "planStartTime", "2026-03-01 08:00:00", "planFinishTime", "2026-03-05 18:00:00",
                "maintainWay", "1", "maintainReason", "worn");
        JSONObject sent = JSONObject.parseObject(call(HttpMethod.POST, "/mould/saleMouldMaintain/send", order, token).getBody());
        assertThat(sent.getBooleanValue("success")).as(sent.toJSONString()).isTrue();

        // The same body is sent a second time; it now has to be refused.
        JSONObject sentAgain = JSONObject.parseObject(call(HttpMethod.POST, "/mould/saleMouldMaintain/send", order, token).getBody());

        assertThat(sentAgain.getBooleanValue("success")).as(sentAgain.toJSONString()).isFalse();
        // Exactly one purchase row linked by relation_id shows that the refused resend made no
        // second copy.
        assertThat(jdbcTemplate.queryForObject("select count(*) from purchase_mould_maintain where relation_id = 'p088Fix'", Integer.class)).isEqualTo(1);
    }

    @Test
    void isoAndCompactDateTimesKeepTheirTimeOfDay() throws Exception {
        // Expected values are parsed in the default time zone, so the test expects parseDate to
        // read local times the same way.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The cast to Object selects that parseDate overload. Both the ISO form with a T separator
        // and the compact fourteen-digit form must keep the time of day, not just the date.
        assertThat(DateUtils.parseDate((Object) "2024-05-10T08:30:15")).isEqualTo(format.parse("2024-05-10 08:30:15"));
        assertThat(DateUtils.parseDate((Object) "20240510083015")).isEqualTo(format.parse("2024-05-10 08:30:15"));
    }

    @Test
    void anImportedFormulaCellGivesItsValue() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // Row 0 holds the header text the importer matches to an AuditConfig field; row 1
            // holds a formula instead of a literal value.
            sheet.createRow(0).createCell(0).setCellValue("流程名称");
            sheet.createRow(1).createCell(0).setCellFormula("CONCATENATE(\"p088\",\"Flow\")");
            workbook.write(out);
        }

        // Nothing here evaluates the formula before the workbook is written, yet the imported
        // process name must come out as the formula's text result.
        List<AuditConfig> rows = ExcelImportUtil.importExcel(new ByteArrayInputStream(out.toByteArray()), AuditConfig.class, new ImportParams());

        assertThat(rows).extracting(AuditConfig::getProcessName).containsExactly("p088Flow");
    }
}
