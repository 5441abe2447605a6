/*
 * Exposes HTTP endpoints under /kafka that publish messages through the shared KafkaTemplate. The
 * two noToken endpoints take a topic name from the query string and a DTO from the request body,
 * serialize the DTO with fastjson and send it, so any topic can be fed by hand, including those
 * KafkaConsumer listens on. The other two endpoints send a fixed text to fixed topics. Sends are
 * asynchronous and the returned future is not awaited, so Result.ok() means only that the record
 * was handed to the producer, not that the broker stored it.
 */
package com.selbelor.modules.common.kafka;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.touch.dto.TopManMsgReplyDto;
import com.selbelor.modules.touch.dto.TopmanMsgRqDto;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: kafka生产者Demo
 */

@RestController
@RequestMapping("/kafka")
public class KafkaProducer {
    private static final String TOPIC_NAME = "test";
    /**
     * Topic used by sendMsg.
     */
    private static final String TOPIC_NAME2 = "test3";

    @Autowired
    private KafkaTemplate<String, String> kafkaTemplate;

    /**
     * Every record carries the constant key "key", so with Kafka's default partitioner all records
     * sent to one topic go to the same partition and keep their send order.
     */
    @RequestMapping("/noToken/send")
    public Result<?> send(@RequestParam(name = "topicName") String topicName, @RequestBody TopManMsgReplyDto data){
        // orElse supplies the fixed sample reply payload only when toJSONString returns null;
        // otherwise the body's own JSON is sent.
        kafkaTemplate.send(topicName, "key", Optional.ofNullable(JSON.toJSONString(data)).orElse("{\"userName\": \"user@mail.example\", \"topmanName\": \"\\u6d4b\\u8bd5\\u8fbe\\u4eba\", \"taskId\": null, \"new_man_id\": \"00000000000000000000000000000000\", \"topman_id\": null, \"avatar_url\": \"https://avatar.example/avatar.jpeg\", \"platform\": \"1\", \"msgList\": [{\"msg\": \"\\u60a8\\u597d\\uff0c\\u8bf7\\u95ee\\u53ef\\u4ee5\\u5408\\u4f5c\\u5417\\uff1f\", \"chatUserType\": 2, \"chatuser\": \"\\u6d4b\\u8bd5\\u5e97\\u94fa\", \"time\": \"8 \\u6708 1 \\u65e5 \\u4e0b\\u5348 5:05\"}, {\"msg\": \"\\u60a8\\u597d\\uff0c\\u8bf7\\u95ee\\u53ef\\u4ee5\\u5408\\u4f5c\\u5417\\uff1f\", \"chatUserType\": 2, \"chatuser\": \"\\u6d4b\\u8bd5\\u5e97\\u94fa\", \"time\": \"8 \\u6708 1 \\u65e5 \\u4e0b\\u5348 5:08\"}, {\"msg\": \"\\u4ec0\\u4e48\\u5408\\u4f5c\", \"chatUserType\": 1, \"chatuser\": \"\\u6d4b\\u8bd5\\u8fbe\\u4eba\", \"time\": \"8 \\u6708 1 \\u65e5 \\u4e0b\\u5348 6:12\"}]}"));
        return Result.ok();
    }

    @RequestMapping("/noToken/send2")
    public Result<?> send2(@RequestParam(name = "topicName") String topicName, @RequestBody TopmanMsgRqDto data){
        kafkaTemplate.send(topicName, "key", Optional.ofNullable(JSON.toJSONString(data)).orElse("{\"userName\": \"user@mail.example\", \"topmanName\": \"\\u6d4b\\u8bd5\\u8fbe\\u4eba\", \"taskId\": null, \"new_man_id\": \"00000000000000000000000000000000\", \"topman_id\": null, \"avatar_url\": \"https://avatar.example/avatar.jpeg\", \"platform\": \"1\", \"msgList\": [{\"msg\": \"\\u60a8\\u597d\\uff0c\\u8bf7\\u95ee\\u53ef\\u4ee5\\u5408\\u4f5c\\u5417\\uff1f\", \"chatUserType\": 2, \"chatuser\": \"\\u6d4b\\u8bd5\\u5e97\\u94fa\", \"time\": \"8 \\u6708 1 \\u65e5 \\u4e0b\\u5348 5:05\"}, {\"msg\": \"\\u60a8\\u597d\\uff0c\\u8bf7\\u95ee\\u53ef\\u4ee5\\u5408\\u4f5c\\u5417\\uff1f\", \"chatUserType\": 2, \"chatuser\": \"\\u6d4b\\u8bd5\\u5e97\\u94fa\", \"time\": \"8 \\u6708 1 \\u65e5 \\u4e0b\\u5348 5:08\"}, {\"msg\": \"\\u4ec0\\u4e48\\u5408\\u4f5c\", \"chatUserType\": 1, \"chatuser\": \"\\u6d4b\\u8bd5\\u8fbe\\u4eba\", \"time\": \"8 \\u6708 1 \\u65e5 \\u4e0b\\u5348 6:12\"}]}"));
        return Result.ok();
    }

    @RequestMapping("/sendMsg")
    public Result<?> sendMsg(){
        kafkaTemplate.send(TOPIC_NAME2, "key", "test message send~");
        return Result.ok();
    }

    @RequestMapping("/sendMsg2")
    public Result<?> sendMsg2(){
        // The topic name is a literal with no environment suffix, unlike the topics KafkaConsumer
        // builds from ENV_KEY.
        kafkaTemplate.send("douyin_topman_msg_result", "key", "test message send~");
        return Result.ok();
    }
}
