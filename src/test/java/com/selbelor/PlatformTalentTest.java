package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;
import com.selbelor.modules.amateur.api.service.PurchasseAmateurHeadRpcService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Platform talent pages: the Kuaishou talent job of part 060 run through part 027's bean, the enterprise
 * talent resources of part 054 (add, confirm, freeze and remove a talent), its amateur talent accounts and
 * the cooperation records of an enterprise talent.
 */
class PlatformTalentTest extends SrmTestSupport {

    /**
     * The Kuaishou talent source documents live in MongoDB, not in the SQL tables.
     */
    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    /**
     * The platform's default numbering rule of a code type, added when the tenant has none.
     */
    private void codeRule(String token, String codeType, String prefix) {
        // The rule table is never cleared, so the count check makes this safe to run before every
        // test that needs the rule.
        if (jdbcTemplate.queryForObject("select count(*) from els_code_generator where code_type = ?", Integer.class, codeType) == 0) {
            // Two parts: the fixed prefix with its own length ("HZ" gives 2), then a part of
            // valueType "4" with length 4.
            JSONObject rule = new JSONObject().fluentPut("generatorCode", prefix).fluentPut("generatorName", codeType)
                    .fluentPut("codeType", codeType).fluentPut("defaultGenerator", 1)
                    .fluentPut("codeGeneratorDetailList", List.of(Map.of("valueType", "0", "value", prefix, "valueLength", prefix.length()),
                            Map.of("valueType", "4", "valueLength", 4)));
            JSONObject saved = json(call(HttpMethod.POST, "/system/codeGenerator/add", rule, token).getBody());
            // The response body is shown when the save fails.
            assertThat(saved.getBoolean("success")).as(saved.toJSONString()).isTrue();
        }
    }

    private Document ksTalent(String id, String topmanId, String name) {
        // Sex, region and fans are the same for every document. kwaiid is derived from the talent
        // id, e.g. ksJob1 becomes kw-ksJob1.
        return new Document("_id", id).append("topmanId", topmanId).append("topmanName", name)
                .append("topmanSex", "女").append("region", "杭州").append("fansNum", 12000).append("kwaiid", "kw-" + topmanId);
    }

    @Test
    void kuaishouTalentDocumentsAreCopiedThroughTheKsTopMainBean() {
        // The collection is dropped so the job reads only the three documents inserted below.
        mongoTemplate.dropCollection("tb_kuaishou_els_topman");
        jdbcTemplate.update("delete from mcn_topman_ks_information_head where topman_id like 'ksJob%'");
        mongoTemplate.getCollection("tb_kuaishou_els_topman").insertMany(Arrays.asList(
                ksTalent("ksDoc1", "ksJob1", "快手达人甲"), ksTalent("ksDoc2", "ksJob2", "快手达人乙"),
                new Document("_id", "ksDoc3").append("topmanName", "没有ID的达人")));

        SpringContextUtils.getBean("ksTopMainJobRpcServiceImpl", JobRpcService.class).execute("{}");

        Map<String, Object> a = jdbcTemplate.queryForMap("select * from mcn_topman_ks_information_head where topman_id = 'ksJob1'");
        // The row's id is taken from the Mongo _id.
        assertThat(a.get("id")).isEqualTo("ksDoc1");
        assertThat(a.get("topman_name")).isEqualTo("快手达人甲");
        // Rows copied by this job carry platform "2".
        assertThat(a.get("platform")).isEqualTo("2");
        assertThat(a.get("kwaiid")).isEqualTo("kw-ksJob1");
        // a document without a talent id is skipped
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_ks_information_head where topman_name = '没有ID的达人'",
                Integer.class)).isZero();

        // a second run updates the known talent instead of adding it again
        mongoTemplate.getCollection("tb_kuaishou_els_topman").deleteMany(new Document());
        // A new _id with the same topmanId. The single row that keeps id ksDoc1 shows the match is
        // made by talent id.
        mongoTemplate.getCollection("tb_kuaishou_els_topman").insertOne(ksTalent("ksDoc9", "ksJob1", "快手达人丙"));
        SpringContextUtils.getBean("ksTopMainJobRpcServiceImpl", JobRpcService.class).execute("{}");
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("select * from mcn_topman_ks_information_head where topman_id = 'ksJob1'");
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("id")).isEqualTo("ksDoc1");
        assertThat(rows.get(0).get("topman_name")).isEqualTo("快手达人丙");
    }

    /**
     * All three tables are keyed by talent id. Leftovers from an earlier run would make addRecord
     * refuse the talent as a duplicate.
     */
    private void clearEnterpriseTalent(String topmanId) {
        jdbcTemplate.update("delete from mcn_topMan_add_els_record where topman_id = ?", topmanId);
        jdbcTemplate.update("delete from mcn_topMan_els_add_mark where topman_id = ?", topmanId);
        jdbcTemplate.update("delete from mcn_topMan_enterprise_info_head where topman_id = ?", topmanId);
    }

    private String addRecord(String token, String topmanId) {
        // The contact person and phone are read back later through the last-record prefill and the
        // confirmed head.
        JSONObject record = new JSONObject().fluentPut("platform", "2").fluentPut("topmanId", topmanId)
                .fluentPut("contactPerson", "张三").fluentPut("contactPhone", "13800000001").fluentPut("wechat", "wx-zs");
        JSONObject added = json(call(HttpMethod.POST, "/enterprise/topMan/addRecord", record, token).getBody());
        assertThat(added.getBoolean("success")).as(added.toJSONString()).isTrue();
        return added.getJSONObject("result").getString("id");
    }

    @Test
    void anAddedTalentIsConfirmedIntoTheEnterpriseLibraryFrozenAndRemoved() {
        String token = token();
        clearEnterpriseTalent("entTalent1");
        String id = addRecord(token, "entTalent1");
        Map<String, Object> record = jdbcTemplate.queryForMap("select * from mcn_topMan_add_els_record where id = ?", id);
        // A new record is stored with decide_status "2" under the caller's account, with one mark
        // row per talent.
        assertThat(record.get("decide_status")).isEqualTo("2");
        assertThat(record.get("els_account")).isEqualTo(ELS_ACCOUNT);
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_add_mark where topman_id = 'entTalent1'", Integer.class))
                .isEqualTo(1);

        // the last record prefills the add dialog, without its id
        JSONObject last = json(call(HttpMethod.GET, "/enterprise/topMan/queryLastRecordInfo?platform=2&topManId=entTalent1", null, token)
                .getBody()).getJSONObject("result");
        assertThat(last.getString("contactPerson")).isEqualTo("张三");
        // No id is given, so saving the prefilled dialog creates a new record rather than
        // overwriting this one.
        assertThat(last.getString("id")).isNull();

        // Confirming sets the record to "1" and copies it into an enterprise head linked by
        // record_id.
        call(HttpMethod.GET, "/enterprise/topMan/decideStatus/confirmed?id=" + id, null, token);
        assertThat(jdbcTemplate.queryForObject("select decide_status from mcn_topMan_add_els_record where id = ?", String.class, id))
                .isEqualTo("1");
        Map<String, Object> head = jdbcTemplate.queryForMap("select * from mcn_topMan_enterprise_info_head where record_id = ?", id);
        assertThat(head.get("topman_id")).isEqualTo("entTalent1");
        assertThat(head.get("contact_phone")).isEqualTo("13800000001");
        JSONArray listed = json(call(HttpMethod.GET, "/enterprise/topMan/listTopManInfo?platform=2&keyWord=entTalent1", null, token).getBody())
                .getJSONObject("result").getJSONArray("records");
        assertThat(listed).hasSize(1);

        // the edit dialog gives the head; saving it changes the head and the record
        JSONObject edit = json(call(HttpMethod.GET, "/enterprise/topMan/getEditRecord?id=" + id, null, token).getBody()).getJSONObject("result");
        // The whole object from getEditRecord is sent back, so only the phone changes.
        edit.fluentPut("contactPhone", "13900000009");
        call(HttpMethod.POST, "/enterprise/topMan/saveEditRecord", edit, token);
        assertThat(jdbcTemplate.queryForObject("select contact_phone from mcn_topMan_add_els_record where id = ?", String.class, id))
                .isEqualTo("13900000009");
        assertThat(jdbcTemplate.queryForObject("select contact_phone from mcn_topMan_enterprise_info_head where record_id = ?", String.class, id))
                .isEqualTo("13900000009");

        // Freezing sets the head's decide_status to "5" and leaves the record in place.
        call(HttpMethod.POST, "/enterprise/topMan/frozenOrDelete", new JSONObject().fluentPut("id", id).fluentPut("type", "FROZEN")
                .fluentPut("remark", "暂停合作"), token);
        assertThat(jdbcTemplate.queryForObject("select decide_status from mcn_topMan_enterprise_info_head where record_id = ?", String.class, id))
                .isEqualTo("5");
        // Removing needs a remark and soft-deletes the record (is_deleted 1).
        call(HttpMethod.POST, "/enterprise/topMan/frozenOrDelete", new JSONObject().fluentPut("id", id).fluentPut("type", "DELETED")
                .fluentPut("remark", "不再合作"), token);
        assertThat(jdbcTemplate.queryForObject("select is_deleted from mcn_topMan_add_els_record where id = ?", Integer.class, id)).isEqualTo(1);
        // removing drops the tenant's mark, so the talent can be added again
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_add_mark where topman_id = 'entTalent1'", Integer.class))
                .isZero();
    }

    @Test
    void aTalentWaitingOrConfirmedIsNotAddedTwiceAndDecisionsFollowTheStatus() {
        String token = token();
        clearEnterpriseTalent("entTalent2");
        String id = addRecord(token, "entTalent2");
        // Sent without contact fields: the duplicate check fires because the first record is still
        // waiting.
        JSONObject again = json(call(HttpMethod.POST, "/enterprise/topMan/addRecord",
                new JSONObject().fluentPut("platform", "2").fluentPut("topmanId", "entTalent2"), token).getBody());
        assertThat(again.getBoolean("success")).isFalse();
        assertThat(again.getString("message")).contains("不允许重复添加");

        // No topmanId in the request.
        JSONObject noTalent = json(call(HttpMethod.POST, "/enterprise/topMan/addRecord", new JSONObject().fluentPut("platform", "2"), token).getBody());
        assertThat(noTalent.getString("message")).contains("达人ID不允许为null");

        // The record still exists here, so the refusal comes from the empty remark alone.
        JSONObject noReason = json(call(HttpMethod.POST, "/enterprise/topMan/frozenOrDelete",
                new JSONObject().fluentPut("id", id).fluentPut("type", "DELETED"), token).getBody());
        assertThat(noReason.getString("message")).contains("移除原因不能为空");

        // denying a waiting record deletes it and its mark; a second decision finds nothing
        call(HttpMethod.GET, "/enterprise/topMan/decideStatus/deny?id=" + id, null, token);
        // Only live rows are counted, so the assert holds whether deny deletes the record or only
        // marks it deleted.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_add_els_record where id = ? and is_deleted = 0",
                Integer.class, id)).isZero();
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_els_add_mark where topman_id = 'entTalent2'", Integer.class))
                .isZero();
        JSONObject twice = json(call(HttpMethod.GET, "/enterprise/topMan/decideStatus/confirmed?id=" + id, null, token).getBody());
        assertThat(twice.getString("message")).contains("操作的记录不存在");

        // a confirmed record cannot be confirmed again
        String second = addRecord(token, "entTalent2");
        call(HttpMethod.GET, "/enterprise/topMan/decideStatus/confirmed?id=" + second, null, token);
        // The same id is confirmed a second time.
        JSONObject reconfirm = json(call(HttpMethod.GET, "/enterprise/topMan/decideStatus/confirmed?id=" + second, null, token).getBody());
        assertThat(reconfirm.getString("message")).contains("确认状态错误");
    }

    @Test
    void submittingAnAmateurAccountBindsItsTalentsToTheAccount() {
        String token = token();
        // Head and item rows are deleted by their own keys, since clearEnterpriseTalent does not
        // touch the amateur tables.
        clearEnterpriseTalent("amTalent1");
        jdbcTemplate.update("delete from mcn_purchase_amateur_item where top_man_id = 'amTalent1'");
        jdbcTemplate.update("delete from mcn_purchase_amateur_head where id = 'amHead1'");
        // The head starts with document_status '0', its item with item_status '0', and the head's
        // supplier account is 300001.
        jdbcTemplate.update("insert into mcn_purchase_amateur_head (id, els_account, to_els_account, document_status, is_deleted)"
                + " values ('amHead1', ?, '300001', '0', 0)", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_purchase_amateur_item (id, els_account, head_id, item_status, top_man_id, name, is_deleted)"
                + " values ('amItem1', ?, 'amHead1', '0', 'amTalent1', '素人达人', 0)", ELS_ACCOUNT);
        // The record exists before the submit, so the submit has a record to bind to the account.
        String recordId = addRecord(token, "amTalent1");

        // The ids of the inserted head and item are sent, so the submit updates those rows rather
        // than creating new ones.
        JSONObject head = new JSONObject().fluentPut("id", "amHead1").fluentPut("toElsAccount", "300001")
                .fluentPut("purchaseAmateurItemList", List.of(new JSONObject().fluentPut("id", "amItem1").fluentPut("itemStatus", "0")
                        .fluentPut("topManId", "amTalent1").fluentPut("name", "素人达人")));
        JSONObject submitted = json(call(HttpMethod.POST, "/amateur/purchaseAmateurHead/submit", head, token).getBody());
        assertThat(submitted.getBoolean("success")).as(submitted.toJSONString()).isTrue();

        // After the submit, the item is "1" and the head is "2".
        assertThat(jdbcTemplate.queryForObject("select item_status from mcn_purchase_amateur_item where id = 'amItem1'", String.class))
                .isEqualTo("1");
        assertThat(jdbcTemplate.queryForObject("select document_status from mcn_purchase_amateur_head where id = 'amHead1'", String.class))
                .isEqualTo("2");
        assertThat(jdbcTemplate.queryForObject("select amateur_els_account from mcn_topMan_add_els_record where id = ?", String.class, recordId))
                .isEqualTo("300001");
        JSONArray items = json(call(HttpMethod.GET, "/amateur/purchaseAmateurHead/queryPurchaseAmateurItemByMainId?id=amHead1", null, token)
                .getBody()).getJSONArray("result");
        assertThat(items).hasSize(1);

        // the bound talent is found as an amateur's talent when it is added again elsewhere
        clearEnterpriseTalent("amTalent1");
        String again = addRecord(token, "amTalent1");
        assertThat(jdbcTemplate.queryForObject("select amateur_els_account from mcn_topMan_add_els_record where id = ?", String.class, again))
                .isEqualTo("300001");
    }

    @Test
    void aKuaishouTalentOfTheLibraryIsBoundToAnAmateurAccountByItsName() {
        String token = token();
        // The library row on platform "2" is matched by its name when binding.
        jdbcTemplate.update("delete from mcn_topman_ks_information_head where id = 'amKs1'");
        jdbcTemplate.update("delete from mcn_purchase_amateur_item where top_man_id = 'amKsTalent1'");
        jdbcTemplate.update("insert into mcn_topman_ks_information_head (id, els_account, is_deleted, platform, topman_id, topman_name, region)"
                + " values ('amKs1', ?, 0, '2', 'amKsTalent1', '素人快手达人', '杭州')", ELS_ACCOUNT);
        // Stores the value that the request's noteCode must equal under the request's phone
        // number.
        redisUtil.set("13900000001", "2468");
        JSONObject item = new JSONObject().fluentPut("headId", "amKsHead1").fluentPut("name", "素人快手达人").fluentPut("businessPlatform", "2")
                .fluentPut("phone", "13900000001").fluentPut("noteCode", "2468");

        JSONObject bound = json(call(HttpMethod.POST, "/amateur/purchaseAmateurHead/bindTopMan", item, token).getBody());
        assertThat(bound.getBoolean("success")).as(bound.toJSONString()).isTrue();
        // The area comes from the library row's region, and top_man_id from its topman_id.
        assertThat(jdbcTemplate.queryForMap("select head_id, area, business_platform from mcn_purchase_amateur_item where top_man_id = 'amKsTalent1'"))
                .containsEntry("head_id", "amKsHead1").containsEntry("area", "杭州").containsEntry("business_platform", "2");

        // fluentPut changes item in place, so only the name differs from the first call.
        JSONObject unknown = json(call(HttpMethod.POST, "/amateur/purchaseAmateurHead/bindTopMan",
                item.fluentPut("name", "无此达人"), token).getBody());
        assertThat(unknown.getString("message")).contains("企业库无此达人信息");
    }

    @Test
    void cooperationRecordsAreAddedToATalentListedAndOnlyNewOnesDeleted() {
        String token = token();
        // Creating cooperation records needs a numbering rule of this code type.
        codeRule(token, "mcnPurchaseTalentHeadNum", "HZ");
        // Items are cleared before their head.
        jdbcTemplate.update("delete from mcn_purchase_topman_item where head_id = 'ptHead1'");
        jdbcTemplate.update("delete from mcn_purchase_topman_head where id = 'ptHead1'");
        jdbcTemplate.update("insert into mcn_purchase_topman_head (id, els_account, is_deleted) values ('ptHead1', ?, 0)", ELS_ACCOUNT);

        // One record in status 0 and one in status 2. Only the status-0 one may be deleted.
        JSONObject head = new JSONObject().fluentPut("id", "ptHead1").fluentPut("cooperationRecord", List.of(
                new JSONObject().fluentPut("itemStatus", 0), new JSONObject().fluentPut("itemStatus", 2)));
        JSONObject created = json(call(HttpMethod.POST, "/business/item/createCooperation", head, token).getBody());
        assertThat(created.getBoolean("success")).as(created.toJSONString()).isTrue();

        JSONArray records = json(call(HttpMethod.GET, "/business/item/queryByHeadId?id=ptHead1", null, token).getBody())
                .getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(2);
        String newOne = null;
        String started = null;
        // The ids are generated by the server, so the two records are told apart by their status.
        for (int i = 0; i < records.size(); i++) {
            JSONObject item = records.getJSONObject(i);
            if (item.getIntValue("itemStatus") == 0) {
                newOne = item.getString("id");
            } else {
                started = item.getString("id");
            }
        }
        // The status-2 record is refused.
        JSONObject refused = json(call(HttpMethod.GET, "/business/item/deleteCooperation?id=" + started, null, token).getBody());
        assertThat(refused.getString("message")).contains("只有新建状态单据才能删除");
        JSONObject deleted = json(call(HttpMethod.GET, "/business/item/deleteCooperation?id=" + newOne, null, token).getBody());
        assertThat(deleted.getBoolean("success")).as(deleted.toJSONString()).isTrue();
        // Only the status-2 record remains.
        assertThat(json(call(HttpMethod.GET, "/business/item/queryByHeadId?id=ptHead1", null, token).getBody())
                .getJSONObject("result").getJSONArray("records")).hasSize(1);
    }

    @Test
    void theLibraryListsAPlatformsTalentsByTheStatusOfTheirRecords() {
        String token = token();
        clearEnterpriseTalent("zhTalent1");
        clearEnterpriseTalent("rbTalent1");
        // Zhihu rows are keyed by uid, Redbook rows by topman_id.
        jdbcTemplate.update("delete from mcn_topman_zhihu_information_head where uid = 'zhTalent1'");
        jdbcTemplate.update("delete from mcn_topman_redbook_information_head where topman_id = 'rbTalent1'");
        jdbcTemplate.update("insert into mcn_topman_zhihu_information_head (id, els_account, platform, uid, name, is_deleted, update_time)"
                + " values ('zhHead1', ?, '6', 'zhTalent1', '知乎达人', 0, now())", ELS_ACCOUNT);
        jdbcTemplate.update("insert into mcn_topman_redbook_information_head (id, els_account, platform, topman_id, name, is_deleted, update_time)"
                + " values ('rbHead1', ?, '3', 'rbTalent1', '小红书达人', 0, now())", ELS_ACCOUNT);
        JSONObject zhRecord = new JSONObject().fluentPut("platform", "6").fluentPut("topmanId", "zhTalent1");
        // Added without contact fields, so the record stays in status "2".
        String zhId = json(call(HttpMethod.POST, "/enterprise/topMan/addRecord", zhRecord, token).getBody()).getJSONObject("result").getString("id");
        String rbId = addRecordOn(token, "3", "rbTalent1");

        // allTopMan also lists records that are still waiting.
        JSONObject all = json(call(HttpMethod.POST, "/enterprise/topMan/listZhiHuAll", new JSONObject().fluentPut("keyWord", "知乎达人")
                .fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "allTopMan")), token).getBody());
        JSONArray zh = all.getJSONObject("result").getJSONArray("records");
        assertThat(zh).hasSize(1);
        assertThat(zh.getJSONObject(0).getString("decideStatus")).isEqualTo("2");
        // the public pool holds confirmed talents only
        JSONObject pool = new JSONObject().fluentPut("keyWord", "小红书达人").fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "publicTopMan"));
        // Before the confirm, the Redbook talent is missing from the public pool.
        assertThat(json(call(HttpMethod.POST, "/enterprise/topMan/listRbPublic", pool, token).getBody())
                .getJSONObject("result").getJSONArray("records")).isEmpty();
        // Once confirmed, the talent shows under myTopMan with status "1".
        call(HttpMethod.GET, "/enterprise/topMan/decideStatus/confirmed?id=" + rbId, null, token);
        JSONObject mine = new JSONObject().fluentPut("keyWord", "小红书达人").fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "myTopMan"));
        JSONArray rb = json(call(HttpMethod.POST, "/enterprise/topMan/listRbMyTopMan", mine, token).getBody()).getJSONObject("result").getJSONArray("records");
        assertThat(rb).hasSize(1);
        assertThat(rb.getJSONObject(0).getString("decideStatus")).isEqualTo("1");

        // A taskType outside the known ones is refused.
        JSONObject unknown = json(call(HttpMethod.POST, "/enterprise/topMan/listZhiHuAll",
                new JSONObject().fluentPut("filterInfo", new JSONObject().fluentPut("taskType", "other")), token).getBody());
        assertThat(unknown.getString("message")).contains("没有找到类型");
        // The Zhihu record's id is only checked to be present.
        assertThat(zhId).isNotBlank();
    }

    /**
     * Like addRecord, but for any platform and without contact fields.
     */
    private String addRecordOn(String token, String platform, String topmanId) {
        JSONObject record = new JSONObject().fluentPut("platform", platform).fluentPut("topmanId", topmanId);
        JSONObject added = json(call(HttpMethod.POST, "/enterprise/topMan/addRecord", record, token).getBody());
        assertThat(added.getBoolean("success")).as(added.toJSONString()).isTrue();
        return added.getJSONObject("result").getString("id");
    }

    @Test
    void theSupplierSideCreatesAnAmateurAccountThroughTheAmateurRpcBean() {
        // The token is needed only to save the rule. The service call below does not use one.
        codeRule(token(), "srmAmateurAccountManage", "SR");
        // The head's id is generated, so leftovers are found and deleted by the supplier account.
        jdbcTemplate.update("delete from mcn_purchase_amateur_head where to_els_account = '300077'");
        PurchaseAmateurHeadDTO dto = new PurchaseAmateurHeadDTO();
        dto.setToElsAccount("300077");
        dto.setEnterpriseName("素人工作室");
        // The dto has no id, so the saved row is found by its account.
        SpringContextUtils.getBean(PurchasseAmateurHeadRpcService.class).insertPurchaseAmateurHead(dto);
        Map<String, Object> head = jdbcTemplate.queryForMap("select * from mcn_purchase_amateur_head where to_els_account = '300077'");
        assertThat(head.get("enterprise_name")).isEqualTo("素人工作室");
    }
}
