package com.selbelor;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;

import java.util.Arrays;
import java.util.Map;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Talent jobs of part 060, run through the beans of part 027 that the job scheduler calls by name:
 * talent documents of the document store become talent heads.
 */
class TopManJobsTest extends SrmTestSupport {

    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * Each collection is dropped so the job reads only the documents inserted by this test.
     */
    private void reset(String... collections) {
        for (String c : collections) {
            mongoTemplate.dropCollection(c);
        }
    }

    /**
     * A talent document always has a base profile with 1200 fans. The contact part with phone and
     * WeChat is added only when withContact is true.
     */
    private Document talent(String id, String nickname, boolean withContact) {
        Document doc = new Document("_id", id).append("author_base", new Document("nickname", nickname)
                .append("account_douyin", "dy-" + id).append("uid", "uid-" + id).append("fans_num", 1200)
                .append("gender", 2).append("city", "杭州").append("author_level", 3));
        if (withContact) {
            doc.append("author_contact", new Document("phone", "13800000000").append("wechat", "wx-" + id));
        }
        return doc;
    }

    @Test
    void talentDocumentsBecomeTalentHeadsWithTheirProfileAndQuote() {
        reset("tb_doudian_daren_uid", "tb_topman_data", "tb_doudian_daren_profile", "tb_doudian_daren_overview", "tb_doudian_daren_salesAnalyse");
        // Old heads are removed so every row checked below comes from this run.
        jdbcTemplate.update("delete from mcn_topMan_information_head where id in ('tmJobA', 'tmJobB', 'tmJobC')");
        mongoTemplate.getCollection("tb_doudian_daren_uid").insertMany(Arrays.asList(
                talent("tmJobA", "达人甲", true), talent("tmJobB", "达人乙", true), talent("tmJobC", "达人丙", false)));
        // Only tmJobA gets a data document (with price_60) and a profile document. tmJobB and
        // tmJobC have neither.
        mongoTemplate.getCollection("tb_topman_data").insertOne(new Document("_id", "tmJobA").append("price_60", "5000"));
        mongoTemplate.getCollection("tb_doudian_daren_profile").insertOne(new Document("_id", "tmJobA")
                .append("account_douyin", "dy-profile").append("introduction", "好物分享").append("score", "4.8")
                .append("credit_score", 12).append("sell_requirement", 1).append("works_type", Arrays.asList("美妆", "穿搭")));

        SpringContextUtils.getBean("topMainJobRpcServiceImpl", JobRpcService.class).execute("{}");

        Map<String, Object> a = jdbcTemplate.queryForMap("select * from mcn_topMan_information_head where id = 'tmJobA'");
        assertThat(a.get("topman_name")).isEqualTo("达人甲");
        // the profile's account wins over the base one; the work types are joined with "-"
        assertThat(a.get("tiktok_no")).isEqualTo("dy-profile");
        assertThat(a.get("content_type")).isEqualTo("美妆-穿搭");
        // Only the talent with data and a profile is marked with "1".
        assertThat(a.get("xingtu_topman")).isEqualTo("1");
        assertThat(a.get("mobile")).isEqualTo("13800000000");
        // without data or profile the base account stays and the head is not marked
        Map<String, Object> b = jdbcTemplate.queryForMap("select * from mcn_topMan_information_head where id = 'tmJobB'");
        assertThat(b.get("tiktok_no")).isEqualTo("dy-tmJobB");
        assertThat(b.get("xingtu_topman")).isNull();
        // a document without contact data is skipped, the others are kept
        assertThat(jdbcTemplate.queryForObject("select count(*) from mcn_topMan_information_head where id = 'tmJobC'", Integer.class)).isZero();
    }
}
