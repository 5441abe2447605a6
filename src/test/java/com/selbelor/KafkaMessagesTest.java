package com.selbelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.common.kafka.KafkaConsumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.kafka.config.KafkaListenerEndpointRegistry;
import org.springframework.kafka.support.Acknowledgment;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The Kafka listener of part 060 (talent message send results and replies of the message spider) and
 * its send page. No broker runs here: the listener containers do not start with the program, and the
 * records are handed to the listener bean as the container would.
 */
class KafkaMessagesTest extends SrmTestSupport {

    @Autowired
    private KafkaConsumer consumer;

    @Autowired
    private KafkaListenerEndpointRegistry registry;

    /**
     * Counts acknowledge() calls, so a test can tell how many records the listener acknowledged.
     */
    private final AtomicInteger acks = new AtomicInteger();

    /**
     * Stands in for the container's acknowledgment. Every acknowledge() call adds one to acks.
     */
    private final Acknowledgment ack = acks::incrementAndGet;

    @BeforeEach
    void clean() {
        // Removes only rows whose id starts with kfk, so rows of other tests stay. The counter is
        // reset as well, so each test's acknowledgments start at 0.
        jdbcTemplate.update("delete from mcn_top_man_msg_record_his where id like 'kfk%'");
        jdbcTemplate.update("delete from mcn_top_man_msg_record where id like 'kfk%'");
        jdbcTemplate.update("delete from mcn_top_man_msg_task where id like 'kfk%'");
        jdbcTemplate.update("delete from mcn_top_man_msg_config where id like 'kfk%'");
        acks.set(0);
    }

    /**
     * Builds a talent record with send_count and reply_count at 0 and reply_status '0', so one
     * message raises each counter to exactly 1.
     */
    private void record(String id, String sendStatus) {
        jdbcTemplate.update("insert into mcn_top_man_msg_record (id, els_account, sub_account, platform, topman_name, topman_id, touch_type,"
                        + " is_sub_add, is_push, send_status, reply_status, send_count, reply_count, is_deleted, update_time)"
                        + " values (?, ?, ?, '1', ?, ?, '1', '1', '1', ?, '0', 0, 0, 0, now())",
                id, ELS_ACCOUNT, SUB_ACCOUNT, "达人" + id, "uid-" + id, sendStatus);
    }

    private ConsumerRecord<String, String> message(String topic, Object value) {
        // Builds the record at partition 0, offset 0. A null value gives a record with a null
        // payload rather than the JSON text "null".
        return new ConsumerRecord<>(topic, 0, 0L, "key", value == null ? null : JSON.toJSONString(value));
    }

    private Map<String, Object> row(String sql) {
        return jdbcTemplate.queryForMap(sql);
    }

    @Test
    void listenersWaitForABrokerInsteadOfStartingWithTheProgram() {
        // All four listener containers must exist but stay stopped, so the program starts without
        // a broker.
        assertThat(registry.getListenerContainers()).hasSize(4).noneMatch(container -> container.isRunning());
    }

    @Test
    void aSendResultReachesTheRecordServiceAndIsAcknowledged() {
        jdbcTemplate.update("insert into mcn_top_man_msg_config (id, els_account, sub_account, platform, touch_type, msg_type, sort_num,"
                + " msg_content, is_deleted) values ('kfkCfg', ?, ?, '1', '1', '1', 1, '招呼', 0)", ELS_ACCOUNT, SUB_ACCOUNT);
        record("kfkA", "0");
        jdbcTemplate.update("update mcn_top_man_msg_record set msg_id = 'kfkCfg', msg_content = '招呼' where id = 'kfkA'");
        // The history row points to record kfkA through task_id. The send result names the history
        // row, not the record.
        jdbcTemplate.update("insert into mcn_top_man_msg_record_his (id, els_account, task_id, is_deleted) values ('kfkHisA', ?, 'kfkA', 0)", ELS_ACCOUNT);

        // Code "200" counts as a sent message: send_status goes from 0 to 1, send_count from 0 to
        // 1, and the record's content is copied to the history row.
        consumer.listenAutoTuchTopMapMsg(message("douyin_auto_touch_result_", new JSONObject().fluentPut("taskId", "kfkHisA").fluentPut("code", "200")), ack);

        assertThat(row("select send_status, send_count from mcn_top_man_msg_record where id = 'kfkA'"))
                .containsEntry("send_status", "1").containsEntry("send_count", 1);
        assertThat(row("select send_msg_content, reply_status from mcn_top_man_msg_record_his where id = 'kfkHisA'"))
                .containsEntry("send_msg_content", "招呼").containsEntry("reply_status", "0");
        assertThat(acks).hasValue(1);
    }

    @Test
    void aReplyReachesTheRecordServiceAndABlankOneIsOnlyAcknowledged() {
        jdbcTemplate.update("insert into mcn_top_man_msg_task (id, els_account, sub_account, platform, platform_account, touch_type, status,"
                + " is_auto_start, is_auto_reply, is_deleted) values ('kfkTask', ?, ?, '1', 'dy-kafka', '1', '1', 0, 0, 0)", ELS_ACCOUNT, SUB_ACCOUNT);
        record("kfkB", "1");
        jdbcTemplate.update("insert into mcn_top_man_msg_record_his (id, els_account, task_id, send_msg_content, is_deleted)"
                + " values ('kfkHisB', ?, 'kfkB', '您好', 0)", ELS_ACCOUNT);
        // userName matches the task's platform_account. The chatUserType "2" entry repeats the
        // sent text, and the "1" entry is the one expected in reply_content.
        JSONObject reply = new JSONObject().fluentPut("platform", "1").fluentPut("userName", "dy-kafka").fluentPut("taskId", "kfkHisB")
                .fluentPut("msgList", List.of(Map.of("msg", "您好", "chatUserType", "2"), Map.of("msg", "可以合作", "chatUserType", "1")));

        consumer.listenTopMapReply(message("douyin_auto_touch_msg_reply_", reply), ack);
        // A message with no payload is acknowledged without touching any row, so acks reaches 2,
        // one per call.
        consumer.listenKsTopMapReply(message("kuaishou_auto_touch_msg_reply_", null), ack);

        assertThat(row("select reply_status, reply_content, reply_count from mcn_top_man_msg_record where id = 'kfkB'"))
                .containsEntry("reply_status", "1").containsEntry("reply_content", "可以合作").containsEntry("reply_count", 1);
        assertThat(acks).hasValue(2);
    }

    @Test
    void theSendPageAnswersWithoutABroker() {
        JSONObject reply = new JSONObject().fluentPut("userName", "dy-kafka").fluentPut("platform", "1");
        // Passes no token, since the route sits under noToken.
        ResponseEntity<String> answer = call(HttpMethod.POST, "/kafka/noToken/send?topicName=douyin_auto_touch_msg_reply_", reply, null);
        assertThat(answer.getStatusCodeValue()).as(answer.getBody()).isEqualTo(200);
        assertThat(answer.getBody()).isNotBlank();
    }
}
