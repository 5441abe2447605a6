package com.selbelor;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.stream.function.StreamBridge;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Data synchronisation: a data-change message on its destination is turned into SQL by its consumer and
 * changes the row it names.
 */
class DataSyncTest extends SrmTestSupport {

    @Autowired
    private StreamBridge streamBridge;

    /**
     * The destination comes from the consumer's own binding property, so the message goes where
     * the consumer listens.
     */
    @Value("${spring.cloud.stream.bindings.inputDataSync.destination}")
    private String destination;

    @Test
    void updateMessageChangesItsRow() throws Exception {
        // nanoTime gives each run its own id and i18n key, so rows left by an earlier run cannot
        // collide with this one.
        String id = "dataSync" + System.nanoTime();
        jdbcTemplate.update("insert into els_i18n (id, els_account, i18n_key, language, i18n_value) values (?, ?, ?, 'zh', 'old')",
                id, ELS_ACCOUNT, id);
        JSONObject row = new JSONObject();
        row.put("id", id);
        // The embedded double quotes check that values survive being turned into SQL text.
        row.put("i18n_value", "new \"value\"");
        JSONObject message = new JSONObject();
        message.put("type", "UPDATE");
        message.put("table", "els_i18n");
        message.put("pkNames", Collections.singletonList("id"));
        message.put("data", Collections.singletonList(row));
        message.put("old", Collections.singletonList(Collections.singletonMap("i18n_value", "old")));
        streamBridge.send(destination, message.toJSONString());

        String sql = "select i18n_value from els_i18n where id = ?";
        // The consumer handles the message on another thread: poll up to 100 times at 200 ms,
        // about 20 seconds, stopping as soon as the value is no longer "old".
        for (int i = 0; i < 100 && "old".equals(jdbcTemplate.queryForObject(sql, String.class, id)); i++) {
            Thread.sleep(200);
        }
        assertThat(jdbcTemplate.queryForObject(sql, String.class, id)).isEqualTo("new \"value\"");
        // Clean-up runs only when the assertion passes; a row left by a failure is harmless
        // because the id is new each run.
        jdbcTemplate.update("delete from els_i18n where id = ?", id);
    }
}
