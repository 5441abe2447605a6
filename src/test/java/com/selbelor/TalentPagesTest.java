package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import stub.http.StandInHttpServers;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Talent pages of part 060: the Douyin talent heads and the talent pictures kept in the file store.
 */
class TalentPagesTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    @Value("${spider-api.dyMonitorUrl}")
    private String spiderUrl;

    private JSONObject json(String body) {
        return JSONObject.parseObject(body);
    }

    @Test
    void douYinTalentHeadsAreAddedEditedListedAndDeleted() {
        String token = token();
        // Clearing the dyHead rows keeps the list below at exactly one record.
        jdbcTemplate.update("delete from mcn_topman_dy_information_head where topman_id like 'dyHead%'");
        JSONObject head = new JSONObject().fluentPut("topmanId", "dyHead1").fluentPut("topmanName", "抖音达人甲").fluentPut("platform", "1");
        JSONObject added = json(call(HttpMethod.POST, "/industryinfo/dyTopManInformationHead/add", head, token).getBody());
        String id = added.getJSONObject("result").getString("id");
        assertThat(id).isNotBlank();

        head.fluentPut("id", id).fluentPut("topmanName", "抖音达人乙");
        call(HttpMethod.POST, "/industryinfo/dyTopManInformationHead/edit", head, token);
        JSONArray records = json(call(HttpMethod.GET, "/industryinfo/dyTopManInformationHead/list?topmanId=dyHead1", null, token).getBody())
                .getJSONObject("result").getJSONArray("records");
        assertThat(records).hasSize(1);
        assertThat(records.getJSONObject(0).getString("topmanName")).isEqualTo("抖音达人乙");

        call(HttpMethod.GET, "/industryinfo/dyTopManInformationHead/delete?id=" + id, null, token);
        // After the delete, queryById finds nothing and the result is null.
        assertThat(json(call(HttpMethod.GET, "/industryinfo/dyTopManInformationHead/queryById?id=" + id, null, token).getBody())
                .get("result")).isNull();
    }

    private void libraryTalent(String id, String name, String platform, int fans, String category, int wom) {
        jdbcTemplate.update("insert into mcn_topMan_information (id, els_account, topman_name, platform, fans_num, goods_category, goods_wom)"
                + " values (?, '100000', ?, ?, ?, ?, ?)", id, name, platform, fans, category, wom);
    }

    private JSONObject talentList(JSONObject filterInfo, String keyWord) {
        JSONObject body = new JSONObject().fluentPut("filterInfo", filterInfo).fluentPut("keyWord", keyWord)
                .fluentPut("pageNo", 1).fluentPut("pageSize", 20).fluentPut("column", "fans_num").fluentPut("order", "desc");
        return json(call(HttpMethod.POST, "/topMan/list", body, token()).getBody());
    }

    @Test
    void theTalentLibraryIsScreenedByPlatformRangesCategoriesAndKeyword() {
        jdbcTemplate.update("delete from mcn_topMan_information where id like 'libTm%'");
        libraryTalent("libTm1", "库达人甲", "1", 3000, "美妆", 5);
        libraryTalent("libTm2", "库达人乙", "1", 8000, "服饰", 3);
        libraryTalent("libTm3", "库达人丙", "1", 2000, "食品", 5);
        libraryTalent("libTm4", "库达人丁", "2", 4000, "美妆", 5);

        // The range "2500-9000" keeps libTm1 (3000 fans) and libTm2 (8000) and drops libTm3
        // (2000). libTm4 is on platform 2. Sorted by fans descending, that gives libTm2 then
        // libTm1.
        JSONObject screen = new JSONObject()
                .fluentPut("fsl", new JSONArray().fluentAdd(new JSONObject().fluentPut("value", "2500-9000")))
                .fluentPut("dhpl", new JSONArray().fluentAdd(new JSONObject().fluentPut("value", "美妆")).fluentAdd(new JSONObject().fluentPut("value", "服饰")));
        JSONObject page = talentList(new JSONObject().fluentPut("platformType", "1").fluentPut("screenItem", screen), "库达人").getJSONObject("result");
        // fans between 2500 and 9000, category in the two checked, platform 1, the most fans first
        assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("id")).containsExactly("libTm2", "libTm1");

        // a keyword screen counts only when active; ">=" keeps the talents of that word of mouth or better
        screen.fluentPut("dhkb", new JSONArray().fluentAdd(new JSONObject().fluentPut("value", ">=4").fluentPut("active", true)));
        // The word-of-mouth screen ">=4" keeps libTm1 (5) and drops libTm2 (3).
        page = talentList(new JSONObject().fluentPut("platformType", "1").fluentPut("screenItem", screen), "库达人").getJSONObject("result");
        assertThat(page.getJSONArray("records")).extracting(r -> ((JSONObject) r).getString("id")).containsExactly("libTm1");

        assertThat(json(call(HttpMethod.GET, "/topMan/queryById?id=libTm4", null, token()).getBody())
                .getJSONObject("result").getString("topManName")).isEqualTo("库达人丁");
    }

    @Test
    void aRangeThatIsNotStartDashEndIsRefused() {
        // Two dashes cannot split into a start and an end.
        JSONObject screen = new JSONObject().fluentPut("fsl", new JSONArray().fluentAdd(new JSONObject().fluentPut("value", "1-2-3")));
        JSONObject answer = talentList(new JSONObject().fluentPut("screenItem", screen), null);
        assertThat(answer.getBoolean("success")).isFalse();
        assertThat(answer.getString("message")).contains("配置的数据值不正确");
    }

    private String enterpriseTalent(String topmanId, String name, int fans, String mobile) {
        JSONObject head = new JSONObject().fluentPut("templateNumber", "TC2024").fluentPut("templateName", "企业达人")
                .fluentPut("templateVersion", "1").fluentPut("topmanId", topmanId).fluentPut("topmanName", name)
                .fluentPut("fansNum", fans).fluentPut("mobile", mobile).fluentPut("publishStatus", "0");
        JSONObject added = json(call(HttpMethod.POST, "/business/head/add", head, token()).getBody());
        assertThat(added.getBoolean("success")).isTrue();
        return added.getJSONObject("result").getString("id");
    }

    @Test
    void enterpriseTalentsAreScreenedWithTheirNamesDecodedAndOnlyNewOnesDeleted() {
        // Rows from earlier runs are cleared first so that the screen returns exactly the talents
        // added here.
        jdbcTemplate.update("delete from mcn_purchase_topman_head where topman_id like 'entTm%'");
        // The name is stored with unicode escapes. The list must give it back as the decoded text
        // asserted below.
        String a = enterpriseTalent("entTm1", "\\u4f01\\u4e1a\\u8fbe\\u4eba", 6000, "13800000001");
        enterpriseTalent("entTm2", "企业达人乙", 7000, null);
        enterpriseTalent("entTm3", "企业达人丙", 100, "13800000003");

        // "1000-" has no end, so only the lower bound counts: entTm3 with 100 fans drops out. The
        // contact item drops entTm2, whose mobile is null.
        JSONObject screen = new JSONObject()
                .fluentPut("fsl", new JSONArray().fluentAdd(new JSONObject().fluentPut("value", "1000-")))
                .fluentPut("qtsx", new JSONArray().fluentAdd(new JSONObject().fluentPut("title", "有联系方式")));
        JSONObject body = new JSONObject().fluentPut("filterInfo", new JSONObject().fluentPut("screenItem", screen));
        JSONArray records = json(call(HttpMethod.POST, "/business/head/list", body, token()).getBody())
                .getJSONObject("result").getJSONArray("records");
        // at least 1000 fans and a contact: only the first, its escaped name given back as text
        List<JSONObject> ours = records.toJavaList(JSONObject.class).stream()
                .filter(r -> r.getString("topmanId").startsWith("entTm")).collect(Collectors.toList());
        assertThat(ours).extracting(r -> r.getString("topmanId")).containsExactly("entTm1");
        assertThat(ours.get(0).getString("topmanName")).isEqualTo("企业达人");

        // a published talent cannot be deleted
        jdbcTemplate.update("update mcn_purchase_topman_head set publish_status = '1' where id = ?", a);
        JSONObject refused = json(call(HttpMethod.GET, "/business/head/delete?id=" + a, null, token()).getBody());
        assertThat(refused.getBoolean("success")).isFalse();
        assertThat(refused.getString("message")).contains("只能编辑单据状态为新建的达人信息");
        // Back to status "0" (new), which is the only status the delete accepts.
        jdbcTemplate.update("update mcn_purchase_topman_head set publish_status = '0' where id = ?", a);
        assertThat(json(call(HttpMethod.GET, "/business/head/delete?id=" + a, null, token()).getBody()).getBoolean("success")).isTrue();
        // The delete only marks the row: it stays in the table with is_deleted set.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_purchase_topman_head where id = ? and is_deleted = 0", Integer.class, a)).isZero();
    }

    @Test
    void aFinishedApprovalOfAnEnterpriseTalentNeedsNoMoreApproval() {
        jdbcTemplate.update("delete from mcn_purchase_topman_head where topman_id = 'entTmAudit'");
        String id = enterpriseTalent("entTmAudit", "审批达人", 10, null);
        // The flag is set to '1' so that the callback's reset to '0' can be seen.
        jdbcTemplate.update("update mcn_purchase_topman_head set is_need_audit = '1' where id = ?", id);
        com.selbelor.modules.workflow.dto.AuditInputParamDTO in = new com.selbelor.modules.workflow.dto.AuditInputParamDTO();
        in.setBusinessId(id);
        com.selbelor.modules.workflow.dto.AuditOutputParamDTO out = new com.selbelor.modules.workflow.dto.AuditOutputParamDTO();
        out.setAuditStatus("2");
        out.setProcessRootId("flow-ent-1");
        // The callback bean is looked up by name and called directly, with no workflow run behind
        // it.
        com.selbelor.common.util.SpringContextUtils.getBean("purchaseTalentAuditOptCallBackServiceImpl",
                com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService.class).cancelCallBack(in, out);

        Map<String, Object> row = jdbcTemplate.queryForMap("select audit_status, flow_id, is_need_audit from mcn_purchase_topman_head where id = ?", id);
        assertThat(row.get("audit_status")).isEqualTo("2");
        assertThat(row.get("flow_id")).isEqualTo("flow-ent-1");
        assertThat(row.get("is_need_audit")).isEqualTo("0");
    }

    /**
     * Serves the picture bytes and records the Cookie header sent with the fetch, so the test can
     * check that the login cookies were forwarded.
     */
    private void picture(String path, byte[] bytes, AtomicReference<String> cookie) {
        StandInHttpServers.serve(spiderUrl + path, exchange -> {
            cookie.set(exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private JSONObject upload(String topmanId, String url) {
        // Platform "4" and path "avatar" become parts of the stored file path.
        JSONObject one = new JSONObject().fluentPut("topmanId", topmanId).fluentPut("platform", "4")
                .fluentPut("url", url).fluentPut("path", "avatar");
        return new JSONObject().fluentPut("upload", new JSONArray().fluentAdd(one));
    }

    private void bilibiliLogin() {
        // Dropping the collection leaves this login row as the only one, so the cookie sent can
        // only be "SESSDATA=talent".
        mongoTemplate.dropCollection("tb_dy_login_user");
        mongoTemplate.getCollection("tb_dy_login_user").insertOne(new Document("status", "1").append("web_server", "1")
                .append("type", "B站花火").append("cookies", "SESSDATA=talent"));
    }

    @Test
    void talentPicturesAreFetchedWithTheLoginCookiesAndStoredOnce() {
        jdbcTemplate.update("delete from mcn_topman_attachment where id in ('picA', 'picB')");
        // These keys are the per-picture marks. Removing them makes the first upload fetch the
        // picture again.
        redisUtil.del("bilibili:upload:picA", "bilibili:upload:picB");
        bilibiliLogin();
        byte[] bytes = "picture-bytes".getBytes(StandardCharsets.UTF_8);
        AtomicReference<String> cookie = new AtomicReference<>();
        picture("/pic/picA.jpg", bytes, cookie);

        // the upload route needs no token
        assertThat(json(call(HttpMethod.POST, "/mcn/upload/noToken/file", upload("picA", spiderUrl + "/pic/picA.jpg"), null).getBody())
                .getBoolean("success")).isTrue();

        assertThat(cookie.get()).isEqualTo("SESSDATA=talent");
        Map<String, Object> row = jdbcTemplate.queryForMap("select * from mcn_topman_attachment where id = 'picA'");
        assertThat(row.get("topman_id")).isEqualTo("picA");
        assertThat(((Number) row.get("file_size")).longValue()).isEqualTo(bytes.length);
        // The stored path is /mcn/<platform>/<path> followed by the url path:
        // /mcn/4/avatar/pic/picA.jpg.
        assertThat((String) row.get("file_path")).endsWith("/mcn/4/avatar/pic/picA.jpg");

        // a picture already stored is not fetched again while its mark is kept
        cookie.set(null);
        // The cookie was reset to null, so any new fetch would set it again.
        call(HttpMethod.POST, "/mcn/upload/noToken/file", upload("picA", spiderUrl + "/pic/picA.jpg"), null);
        assertThat(cookie.get()).isNull();

        // the batch delete takes the pictures out
        call(HttpMethod.GET, "/mcn/upload/deleteBatch?ids=picA", null, token());
        // The batch delete also only marks the rows as deleted.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_attachment where id = 'picA' and is_deleted = 0", Integer.class)).isZero();
    }

    @Test
    void aPictureThatCannotBeFetchedIsNotStoredAndATalentIdIsRequired() {
        jdbcTemplate.update("delete from mcn_topman_attachment where id = 'picB'");
        redisUtil.del("bilibili:upload:picB");
        bilibiliLogin();
        // The picture url answers 404, so there is nothing to store.
        StandInHttpServers.serve(spiderUrl + "/pic/missing.jpg", exchange -> StandInHttpServers.answer(exchange, 404, new JSONObject()));

        call(HttpMethod.POST, "/mcn/upload/noToken/file", upload("picB", spiderUrl + "/pic/missing.jpg"), null);
        // This count has no is_deleted filter, so no row at all was written.
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topman_attachment where id = 'picB'", Integer.class)).isZero();

        // An empty talent id is refused before any fetch.
        JSONObject noId = json(call(HttpMethod.POST, "/mcn/upload/noToken/file", upload("", spiderUrl + "/pic/missing.jpg"), null).getBody());
        assertThat(noId.getBoolean("success")).isFalse();
        assertThat(noId.getString("message")).contains("达人id不能为空");
    }
}
