/*
 * Consumes Kafka records from several topics, turns each non-blank JSON value into a DTO or
 * JSONObject, and passes it to TopManMsgRecordService or McnAttachmentService. Every listener uses
 * manual acknowledgment and acknowledges after handling, even when the service throws. A record
 * whose handling fails is therefore logged and its offset committed, not redelivered. The message
 * topics are built from ENV_KEY, so the same code subscribes to a separate set of topics per
 * environment.
 */
package com.selbelor.modules.common.kafka;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.industryinfo.service.McnAttachmentService;
import com.selbelor.modules.touch.dto.TopManMsgReplyDto;
import com.selbelor.modules.touch.dto.TopmanMsgRqDto;
import com.selbelor.modules.touch.service.TopManMsgRecordService;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.kafka.annotation.KafkaListener;
import org.springframework.kafka.support.Acknowledgment;
import org.springframework.stereotype.Component;

/**
 * @Description: kafka消费者
 */

@Component
public class KafkaConsumer {
    private static final Logger log = LoggerFactory.getLogger(KafkaConsumer.class);

    /**
     * Spring resolves this placeholder inside the listener topic attributes to the els.env
     * property, or to the default after the colon when that property is unset, and the result is
     * appended to each topic prefix.
     */
    public static final String ENV_KEY = "${els.env:}";

    @Autowired
    private TopManMsgRecordService topManMsgRecordService;
    @Autowired
    private McnAttachmentService mcnAttachmentService;

    /**
     * Takes the record's value and acknowledges without acting on it.
     */
    public void listenTestGroup(ConsumerRecord<String, String> record, Acknowledgment ack) {
        String value = record.value();
        ack.acknowledge();
    }


    /**
     * 抖音/快手达人私信记录 响应值存储消费
     */
    @KafkaListener(topics = {"douyin_auto_touch_result_" + ENV_KEY, "kuaishou_topman_msg_result_" + ENV_KEY})
    public void listenAutoTuchTopMapMsg(ConsumerRecord<String, String> record, Acknowledgment ack) {
        String value = record.value();
        if (StrUtil.isNotBlank(value ) ){
            log.info( "【listenAutoTuchTopMapMsg】received:{}" ,value  );
            // Parsing sits outside the try, so malformed JSON throws out of the method before the
            // acknowledge at the end, and the container's error handling deals with that record.
            TopmanMsgRqDto msg = JSON.parseObject( value, TopmanMsgRqDto.class );
            try {
                topManMsgRecordService.handleMsg( msg );
            } catch (Exception e ){
                log.error("listenAutoTuchTopMapMsg error" , e );
            }
        } else {
            log.info( "【listenAutoTuchTopMapMsg】received value is blank" );
        }
        // Reached both for blank values and after a caught service error, so every record that
        // parses is committed here once.
        ack.acknowledge();
    }

    @KafkaListener(topics = "douyin_auto_touch_msg_reply_"+ENV_KEY)
    public void listenTopMapReply(ConsumerRecord<String, String> record, Acknowledgment ack) {
        String value = record.value();
        if (StrUtil.isNotBlank( value )  ){
            // Same shape as the kuaishou reply listener: both topics deserialize into
            // TopManMsgReplyDto and share handleReplyMsg, and they differ only in topic and log
            // text.
            TopManMsgReplyDto msg = JSON.parseObject( value, TopManMsgReplyDto.class );
            // Logs the DTO serialized again, not the raw value, so fields that TopManMsgReplyDto
            // does not map are missing from this log line.
            log.info("douyin reply received:{}" , JSON.toJSONString(msg));
            try {
                topManMsgRecordService.handleReplyMsg( msg );
            }  catch (Exception e){
                log.error( "douyin_auto_touch_msg_reply handle error" ,  e);
            }
        } else {
            log.info( "【douyin_auto_touch_msg_reply】received value is blank" );
        }
        ack.acknowledge();
    }


    /**
     * 快手达人私信回复 响应值存储消费
     */
    @KafkaListener(topics = "kuaishou_auto_touch_msg_reply_"+ ENV_KEY)
    public void listenKsTopMapReply(ConsumerRecord<String, String> record, Acknowledgment ack) {
        String value = record.value();
        if (StrUtil.isNotBlank( value )  ){
            TopManMsgReplyDto msg = JSON.parseObject( value, TopManMsgReplyDto.class );
            log.info("【kuaishou_topman_msg_result】received:{}" , JSON.toJSONString(msg) );
            try {
                topManMsgRecordService.handleReplyMsg( msg );
            }  catch (Exception e){
                log.error( "kuaishou_auto_touch_msg_reply error" , e );
            }
        } else {
            log.info( "【kuaishou_topman_msg_result】received value is blank" );
        }
        ack.acknowledge();
    }



    /**
     * 图片上传消费
     */
    @KafkaListener(topics = "mcn_upload_file")
    public void listenTopMapBstationPic(ConsumerRecord<String, String> record, Acknowledgment ack) {
        log.info("kafka Picture upload consumption");
        String value = record.value();
        try {
            if (StrUtil.isNotBlank(value) ) {
                // Unlike the other listeners, parsing happens inside the try, so malformed JSON is
                // only logged and the finally block still acknowledges the record.
                JSONObject jsonObject =JSON.parseObject(value);
                mcnAttachmentService.upload(jsonObject);
            } else {
                log.info( "【listenTopMapBstationPic】received value is blank" );
            }
        }catch (Exception e) {
            log.error("kafka Picture upload consumption error", e );
        } finally {
            // The finally block runs the acknowledge on every path, including parse and upload
            // failures.
            ack.acknowledge();
        }
    }



}
