package com.selbelor.modules.ai;

import com.alibaba.fastjson2.JSON;
import com.selbelor.modules.ai.protocol.ChatEnvelope;

import java.io.IOException;
import java.io.UncheckedIOException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.MediaType;
import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/**
 * AI 对话的 SSE 推送通道：把 {@link ChatEnvelope} 按 JSON 推给前端，
 * 结束时推送 done 事件并关闭连接。关闭后的推送会被忽略。
 */
@Slf4j
public class ChatSseEmitter {

    /**
     * 默认超时时间（10分钟）
     */
    private static final long DEFAULT_TIMEOUT = 600000L;

    /**
     * 结束事件名
     */
    private static final String DONE_EVENT = "done";

    private final SseEmitter emitter;

    /**
     * Set by the end callbacks and by a failed send; volatile because those callbacks may run on
     * other threads than the senders.
     */
    private volatile boolean closed;

    public ChatSseEmitter() {
        this(DEFAULT_TIMEOUT);
    }

    public ChatSseEmitter(long timeout) {
        this.emitter = new SseEmitter(timeout);
        // Any end of the connection marks it closed, so later sends are skipped instead of
        // failing.
        this.emitter.onCompletion(() -> closed = true);
        this.emitter.onTimeout(() -> closed = true);
        this.emitter.onError(e -> closed = true);
    }

    /**
     * 推送一条消息（默认事件）
     */
    public void send(ChatEnvelope<?> envelope) {
        doSend(SseEmitter.event().data(JSON.toJSONString(envelope), MediaType.APPLICATION_JSON));
    }

    /**
     * 推送一条指定事件名的消息
     */
    public void sendEvent(ChatEnvelope<?> envelope, String eventName) {
        doSend(SseEmitter.event().name(eventName).data(JSON.toJSONString(envelope), MediaType.APPLICATION_JSON));
    }

    /**
     * 推送 done 事件并关闭连接；连接已关闭或推送失败时只记录日志
     */
    public void sendDone(ChatEnvelope<?> envelope) {
        try {
            sendEvent(envelope, DONE_EVENT);
        } catch (Exception e) {
            log.warn("SSE done事件发送失败：{}", e.getMessage());
        } finally {
            close();
        }
    }

    /**
     * 推送一条消息后关闭连接
     */
    public void sendAndClose(ChatEnvelope<?> envelope) {
        try {
            send(envelope);
        } catch (Exception e) {
            log.warn("SSE消息发送失败：{}", e.getMessage());
        } finally {
            close();
        }
    }

    /**
     * 关闭连接
     */
    private void close() {
        // Keeps complete() from being called again once the emitter has ended.
        if (!closed) {
            closed = true;
            emitter.complete();
        }
    }

    /**
     * 返回给 Spring MVC 的 SseEmitter
     */
    public SseEmitter getEmitter() {
        return emitter;
    }

    private void doSend(SseEmitter.SseEventBuilder event) {
        if (closed) {
            return;
        }
        try {
            emitter.send(event);
        } catch (IOException e) {
            closed = true;
            throw new UncheckedIOException(e);
        }
    }
}
