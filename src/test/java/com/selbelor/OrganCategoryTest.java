package com.selbelor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpMethod;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Organisation category pages: the goods categories stored in the document store come back grouped
 * under "带货分类", without the home page entry; the Xiaohongshu page answers from the database.
 */
class OrganCategoryTest extends SrmTestSupport {

    /**
     * Collection in the document store that the "ks" category page reads.
     */
    private static final String COLLECTION = "tb_kuaifenxiao_invite_category";

    @Autowired
    private MongoTemplate mongoTemplate;

    private JSONArray categories(String platform, String token) {
        JSONObject body = JSONObject.parseObject(call(HttpMethod.GET, "/organ/category/" + platform, null, token).getBody());
        assertThat(body.getBooleanValue("success")).as(body.toJSONString()).isTrue();
        return body.getJSONArray("result");
    }

    @Test
    void storedGoodsCategoriesComeBackGroupedWithoutTheHomePage() {
        String token = token();
        // Dropping the collection first checks that an empty store still yields a group, with an
        // empty children list.
        mongoTemplate.dropCollection(COLLECTION);
        assertThat(categories("ks", token).getJSONObject(0).getJSONArray("children")).isEmpty();

        // The "首页" entry with id 0 must be left out. Only the other two categories come back.
        mongoTemplate.insert(new Document("category", "首页").append("category_id", 0), COLLECTION);
        mongoTemplate.insert(new Document("category", "食品").append("category_id", 11), COLLECTION);
        mongoTemplate.insert(new Document("category", "美妆").append("category_id", 12), COLLECTION);

        JSONObject group = categories("ks", token).getJSONObject(0);
        assertThat(group.getString("title")).isEqualTo("带货分类");
        assertThat(group.getJSONArray("children")).extracting(c -> ((JSONObject) c).getString("starTagName"))
                .containsExactlyInAnyOrder("食品", "美妆");
        // The numeric category_id comes back as the string starTagId.
        assertThat(group.getJSONArray("children")).extracting(c -> ((JSONObject) c).getString("starTagId"))
                .containsExactlyInAnyOrder("11", "12");
        // The "xhs" page answers from the database under the title "机构分类", whatever the document
        // store holds.
        assertThat(categories("xhs", token).getJSONObject(0).getString("title")).isEqualTo("机构分类");
    }
}
