package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.mq.api.service.MqMessageRecordRpcService;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.service.SupplierInfoChangeItemService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Columns, tables and settings that the read routes and saves need: each route answers with the
 * data of a stored row, the snapshots and message contents are stored whole, dates come in the
 * pages' form and an uploaded file's address answers on the port the program answers on.
 */
class SchemaColumnsTest extends SrmTestSupport {

    @Autowired
    private SupplierInfoChangeItemService changeItems;

    @LocalServerPort
    private int port;

    private JSONObject get(String url) {
        JSONObject answer = JSONObject.parseObject(call(HttpMethod.GET, url, null, token()).getBody());
        assertThat(answer.getBooleanValue("success")).as(url + " " + answer).isTrue();
        return answer;
    }

    /**
     * A null value finds the tab that has no value. Gives -1 when no tab matches.
     */
    private static int total(JSONArray tabs, String value) {
        for (int i = 0; i < tabs.size(); i++) {
            JSONObject tab = tabs.getJSONObject(i);
            if (value == null ? tab.get("value") == null : value.equals(tab.getString("value"))) {
                return tab.getIntValue("total");
            }
        }
        return -1;
    }

    /**
     * Items go before their dictionary. The cached entry is removed so the route reads the new
     * item.
     */
    private void dictionary(String id, String dictCode, String value) {
        jdbcTemplate.update("delete from els_dict_item where dict_id = ?", id);
        jdbcTemplate.update("delete from els_dict where id = ?", id);
        jdbcTemplate.update("insert into els_dict (id, els_account, dict_code, dict_name, is_deleted) values (?, ?, ?, ?, 0)", id, ELS_ACCOUNT, dictCode, dictCode);
        jdbcTemplate.update("insert into els_dict_item (id, els_account, dict_id, item_value, item_text, sort_order, status, is_deleted)"
                + " values (?, ?, ?, ?, ?, 1, 1, 0)", id + "I", ELS_ACCOUNT, id, value, value);
        redisUtil.del("sys:cache:dict" + ELS_ACCOUNT + ":" + dictCode + ":zh");
    }

    @Test
    void knowledgeCountsGroupTheRecordsByTheAccountsClassification() {
        jdbcTemplate.update("delete from els_knowledge_base where id like 'scKb%'");
        jdbcTemplate.update("delete from els_knowledge_base_catalogue where id like 'scKb%'");
        String insert = "insert into els_knowledge_base (id, els_account, knowledge_title, status, visitor_perm, is_deleted) values (?, ?, ?, '1', '0', 0)";
        jdbcTemplate.update(insert, "scKbOwn", ELS_ACCOUNT, "own");
        // Two records of another account: one without a catalogue row, waiting for classification,
        // and one classified by this account's catalogue row.
        jdbcTemplate.update(insert, "scKbWait", "scKbOther", "waiting");
        jdbcTemplate.update(insert, "scKbDone", "scKbOther", "classified");
        jdbcTemplate.update("insert into els_knowledge_base_catalogue (id, els_account, knowledge_id, sale_knowledge_status, is_deleted)"
                + " values ('scKbC', ?, 'scKbDone', 'beenClassified', 0)", ELS_ACCOUNT);

        JSONArray sale = get("/knowledge/saleKnowledgeBase/counts").getJSONArray("result");
        // At least, not exactly: the table may hold other rows.
        assertThat(total(sale, null)).isGreaterThanOrEqualTo(3);
        // The title narrows the list to this test's record.
        JSONArray waiting = get("/knowledge/saleKnowledgeBase/list?saleKnowledgeStatus=stayClassify&knowledgeTitle=waiting")
                .getJSONObject("result").getJSONArray("records");
        assertThat(waiting).extracting(r -> ((JSONObject) r).getString("id")).containsExactly("scKbWait");
        JSONArray classified = get("/knowledge/saleKnowledgeBase/list?saleKnowledgeStatus=beenClassified&knowledgeTitle=classified")
                .getJSONObject("result").getJSONArray("records");
        assertThat(classified).extracting(r -> ((JSONObject) r).getString("id")).containsExactly("scKbDone");

        assertThat(total(get("/knowledge/purchaseKnowledgeBase/counts").getJSONArray("result"), null)).isGreaterThanOrEqualTo(1);
    }

    @Test
    void tenderCountsCountTheSuppliersByTheStatusOfTheirSubpackage() {
        // Gives status 97 a dictionary entry, so the counts have a tab for it.
        dictionary("scTenderDict", "subpackageStageStatus", "97");
        jdbcTemplate.update("delete from purchase_tender_subpackage_info where id = 'scSub'");
        jdbcTemplate.update("delete from tender_project_supplier where id like 'scTps%'");
        jdbcTemplate.update("insert into purchase_tender_subpackage_info (id, els_account, status, is_deleted) values ('scSub', 'scBuyer', 97, 0)");
        String insert = "insert into tender_project_supplier (id, els_account, supplier_account, subpackage_id, is_effective, is_deleted) values (?, 'scBuyer', ?, 'scSub', '1', 0)";
        // Two suppliers on the same subpackage; only the first is this account, so the tab for 97
        // counts 1.
        jdbcTemplate.update(insert, "scTps1", ELS_ACCOUNT);
        jdbcTemplate.update(insert, "scTps2", "scOtherSupplier");

        JSONArray tabs = get("/tender/sale/supplierTenderProjectMasterInfo/counts").getJSONArray("result");
        assertThat(total(tabs, "97")).isEqualTo(1);
    }

    @Test
    void materialCategorySuppliersListTheirCompaniesAndSuppliersOnce() {
        jdbcTemplate.update("delete from material_category_supplier_item where id like 'scMcs%'");
        String insert = "insert into material_category_supplier_item (id, els_account, head_id, company, company_name, to_els_account, supplier_name, is_deleted)"
                + " values (?, ?, 'scMcsHead', 'scCo', 'Company SC', ?, ?, 0)";
        jdbcTemplate.update(insert, "scMcs1", ELS_ACCOUNT, "scSup1", "Supplier One");
        // scSup1 stands on two rows but must be listed once.
        jdbcTemplate.update(insert, "scMcs2", ELS_ACCOUNT, "scSup1", "Supplier One");
        jdbcTemplate.update(insert, "scMcs3", ELS_ACCOUNT, "scSup2", "Supplier Two");

        JSONArray companies = get("/material/materialCategorySupplierHead/queryCompanyList?headId=scMcsHead")
                .getJSONObject("result").getJSONArray("records");
        assertThat(companies).extracting(r -> ((JSONObject) r).getString("companyName")).containsExactly("Company SC");
        JSONArray suppliers = get("/material/materialCategorySupplierHead/queryCategorySupplierList?headId=scMcsHead&company=scCo")
                .getJSONObject("result").getJSONArray("records");
        assertThat(suppliers).extracting(r -> ((JSONObject) r).getString("supplierName"))
                .containsExactlyInAnyOrder("Supplier One", "Supplier Two");
    }

    @Test
    void reportDesignerRoutesReadTheirTables() {
        // Reports and maps are stored under account_subaccount, the form the report routes read
        // the user in.
        String user = ELS_ACCOUNT + "_" + SUB_ACCOUNT;
        jdbcTemplate.update("delete from jimu_report where id like 'scJr%'");
        jdbcTemplate.update("insert into jimu_report (id, name, create_by, del_flag) values ('scJr1', 'report one', ?, 0), ('scJr2', 'report two', ?, 0),"
                + " ('scJr3', 'removed', ?, 1)", user, user, user);
        JSONArray reports = get("/jmreport/getReportByUser?reportId=scJr2").getJSONArray("result");
        // The report named by reportId and the removed one (del_flag 1) are both left out.
        assertThat(reports).extracting(r -> ((JSONObject) r).getString("id")).contains("scJr1").doesNotContain("scJr2", "scJr3");

        jdbcTemplate.update("delete from jimu_report_share where id = 'scShare'");
        jdbcTemplate.update("insert into jimu_report_share (id, report_id, preview_lock, preview_lock_status, status, term_of_validity, last_update_time)"
                + " values ('scShare', 'scJr1', 'scLock', '1', '0', '0', now())");
        assertThat(get("/jmreport/share/queryJurisdiction?reportId=scJr1").getJSONObject("result").getString("previewLock")).isEqualTo("scLock");
        // "0" for the right lock, "2" for a wrong one.
        assertThat(get("/jmreport/share/verification?reportId=scJr1&lock=scLock").getString("result")).isEqualTo("0");
        assertThat(get("/jmreport/share/verification?reportId=scJr1&lock=wrong").getString("result")).isEqualTo("2");

        jdbcTemplate.update("delete from jimu_report_map where id = 'scMap'");
        jdbcTemplate.update("insert into jimu_report_map (id, name, label, data, del_flag, create_by) values ('scMap', 'scMapName', 'map', '{}', '0', ?)", user);
        assertThat(get("/jmreport/map/mapList").getJSONObject("result").getJSONArray("records"))
                .extracting(r -> ((JSONObject) r).getString("name")).contains("scMapName");

        jdbcTemplate.update("delete from jimu_dict_item where dict_id = 'scJd'");
        jdbcTemplate.update("delete from jimu_dict where id = 'scJd'");
        jdbcTemplate.update("insert into jimu_dict (id, dict_name, dict_code, del_flag, create_by, create_time, type) values ('scJd', 'sc dict', 'scJdCode', 0, ?, now(), 0)", user);
        jdbcTemplate.update("insert into jimu_dict_item (id, dict_id, item_text, item_value, sort_order, status) values ('scJdI', 'scJd', 'one', '1', 1, 1)");
        assertThat(get("/jmreport/dict/list").getJSONObject("result").getJSONArray("records"))
                .extracting(r -> ((JSONObject) r).getString("dictCode")).contains("scJdCode");
        assertThat(get("/jmreport/dictItem/list?dictId=scJd").getJSONObject("result").getJSONArray("records"))
                .extracting(r -> ((JSONObject) r).getString("itemText")).containsExactly("one");
    }

    @Test
    void aChangeRecordKeepsItsWholeSnapshotsAndAMessageRecordItsWholeContent() {
        // 20019 characters: 20000 x's plus the 19 of the JSON around them. It is read back whole
        // to show no column cuts it.
        String snapshot = "{\"supplierName\":\"" + "x".repeat(20000) + "\"}";
        SupplierInfoChangeItem item = new SupplierInfoChangeItem();
        item.setId("scChangeItem");
        item.setHeadId("scChangeHead");
        item.setElsAccount(ELS_ACCOUNT);
        item.setUpdateBeforeData(snapshot);
        item.setUpdateAfterData(snapshot);
        item.setUpdateFieldData(snapshot);
        // Removed first, so that a rerun inserts again.
        changeItems.removeById("scChangeItem");
        changeItems.save(item);
        JSONArray items = get("/supplier/supplierInfoChangeHead/querySupplierInfoChangeItemByMainId?id=scChangeHead").getJSONArray("result");
        assertThat(items.getJSONObject(0).getString("updateBeforeData")).isEqualTo(snapshot);

        jdbcTemplate.update("delete from els_mq_record where id = 'scMsg'");
        SrmRpcUtil.getExecuteServiceImpl(MqMessageRecordRpcService.class).saveRecord(ELS_ACCOUNT, "scEnquiry", "scMsg", snapshot, "enquiry");
        assertThat(jdbcTemplate.queryForObject("select msg_content from els_mq_record where id = 'scMsg'", String.class)).isEqualTo(snapshot);
    }

    @Test
    void aDateInThePagesFormIsTakenAsIsADayAlone() {
        jdbcTemplate.update("delete from purchase_sample_head where sample_number like 'SC-DATE%'");
        // The order of posting does not matter; rows are read back sorted by number.
        Map<String, String> sent = Map.of("SC-DATE1", "2031-05-06 07:08:09", "SC-DATE2", "2031-05-07");
        sent.forEach((number, date) -> {
            JSONObject answer = JSONObject.parseObject(call(HttpMethod.POST, "/sample/purchaseSampleHead/add",
                    Map.of("sampleNumber", number, "applyEndTime", date), token()).getBody());
            assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        });
        assertThat(jdbcTemplate.queryForList("select date_format(apply_end_time, '%Y-%m-%d %H:%i:%s') from purchase_sample_head"
                + " where sample_number like 'SC-DATE%' order by sample_number", String.class))
                .containsExactly("2031-05-06 07:08:09", "2031-05-07 00:00:00");
    }

    @Test
    void anUploadedFilesAddressAnswersOnThePortTheProgramAnswersOn() {
        // Allows the .txt extension for the upload.
        dictionary("scUploadDict", "attachmentExtension", ".txt");
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("businessType", "scUpload");
        // A byte array resource has no file name by default. Without one, the part is not sent as
        // a file.
        form.add("file", new ByteArrayResource("uploaded".getBytes()) {
            @Override
            public String getFilename() {
                return "sc.txt";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        headers.set("X-Access-Token", token());
        JSONObject answer = JSONObject.parseObject(rest.postForEntity("/attachment/purchaseAttachment/upload", new HttpEntity<>(form, headers), String.class).getBody());
        assertThat(answer.getBooleanValue("success")).as(answer.toJSONString()).isTrue();
        String address = answer.getJSONObject("result").getString("absoluteFilePath");
        assertThat(address).isEqualTo("http://127.0.0.1:" + port + "/els/attachment/purchaseAttachment/download?id=" + answer.getJSONObject("result").getString("id"));
        HttpHeaders download = new HttpHeaders();
        download.set("X-Access-Token", token());
        assertThat(rest.exchange(address, HttpMethod.GET, new HttpEntity<>(download), String.class).getBody()).isEqualTo("uploaded");
    }
}
