/*
 * Builds chat protocol envelopes and writes them to SSE emitters for AI conversations. Each
 * message is a ChatEnvelope carrying a domain, type, conversation id and payload. Streaming steps
 * use a map payload with delta, role and requestId keys and are written to an emitter the caller
 * supplies. sendSystemError instead creates its own emitter, sends one error and closes it. The
 * finish and done helpers send a SYSTEM-domain done envelope, which the caller is meant to send
 * last for a conversation.
 */
package com.selbelor.modules.ai;

import com.selbelor.modules.ai.protocol.ChatDomain;
import com.selbelor.modules.ai.protocol.ChatEnvelope;
import com.selbelor.modules.ai.protocol.ChatType;
import com.selbelor.modules.ai.protocol.MessageRole;
import com.selbelor.modules.ai.protocol.payload.ErrorPayload;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.servlet.mvc.method.annotation.SseEmitter;

/**
 * AI 对话项目专用的 SSE 发送器
 * 按 AI 对话特定的协议格式发送消息
 */
@Slf4j
public class AiChatSseSender {

    /**
     * 默认超时时间（10分钟）
     */
    private static final long DEFAULT_TIMEOUT = 600000L;


    /**
     * @param conversationId 对话id
     * @param message        错误信息
     * @param code           错误码
     * @Description: 系统错误发送
     * @return: SseEmitter
     */
    public static SseEmitter sendSystemError(String conversationId, String message, String code) {
        // 600000 ms equals a 10-minute timeout for this one-shot error stream.
        ChatSseEmitter emitter = new ChatSseEmitter(DEFAULT_TIMEOUT);
        ChatEnvelope<ErrorPayload> envelope = new ChatEnvelope<>();

        envelope.setDomain(ChatDomain.SYSTEM);
        envelope.setType(ChatType.ERROR);
        envelope.setConversationId(conversationId);

        ErrorPayload payload = new ErrorPayload();
        payload.setMessage(message);
        // A null code falls back to "SYSTEM_ERROR", and the error is always marked non-retryable.
        payload.setCode(code != null ? code : "SYSTEM_ERROR");
        payload.setRetryable(false);
        envelope.setPayload(payload);

        // The envelope is sent and the stream closed before returning, so the caller receives an
        // emitter that already holds the error.
        emitter.sendAndClose(envelope);
        return emitter.getEmitter();
    }

    /**
     * Send failures are logged and swallowed, so a broken connection does not abort the caller's
     * tool loop. The message goes out without an event name, unlike sendStepEvent.
     */
    public static void sendStep(ChatSseEmitter emitter, String conversationId, String requestId, ChatDomain chatDomain, String messageRole, ChatType chatType, String content) {
        try {
            // 发送工具调用中的步骤
            ChatEnvelope<Map<String, String>> chatEnvelope = new ChatEnvelope<>();
            chatEnvelope.setDomain(chatDomain);
            chatEnvelope.setConversationId(conversationId);
            chatEnvelope.setType(chatType);
            // HashMap accepts null values, so null content or requestId is still sent as a key
            // with a null value.
            Map<String, String> deltaMap = new HashMap<>();
            deltaMap.put("delta", content);
            deltaMap.put("role", messageRole);
            deltaMap.put("requestId", requestId);
            chatEnvelope.setPayload(deltaMap);
            emitter.send(chatEnvelope);
        } catch (Exception e) {
            log.error("发送工具调用中步骤失败", e);
        }
    }


    public static void sendStepEvent(ChatSseEmitter emitter, String conversationId, String requestId, ChatDomain chatDomain, String messageRole, ChatType chatType, String content) {
        try {
            // 发送工具调用中的步骤，事件名为消息类型的小写形式
            ChatEnvelope<Map<String, String>> chatEnvelope = new ChatEnvelope<>();
            chatEnvelope.setDomain(chatDomain);
            chatEnvelope.setConversationId(conversationId);
            chatEnvelope.setType(chatType);
            Map<String, String> deltaMap = new HashMap<>();
            deltaMap.put("delta", content);
            deltaMap.put("role", messageRole);
            deltaMap.put("requestId", requestId);
            chatEnvelope.setPayload(deltaMap);
            // The SSE event name is the enum constant in lower case; for example, ChatType.MESSAGE
            // is sent as event "message".
            emitter.sendEvent(chatEnvelope, chatType.name().toLowerCase());
        } catch (Exception e) {
            log.error("发送工具调用中步骤失败", e);
        }
    }

    /**
     * 发送完成步骤
     *
     * @param emitter
     * @param conversationId 对话id
     * @param requestId      请求id
     * @param message        完成消息
     */
    public static void sendFinishStep(ChatSseEmitter emitter, String conversationId, String requestId, String message) {
        try {
            // 发送完成步骤
            ChatEnvelope<Map<String, String>> chatEnvelope = new ChatEnvelope<>();
            // Domain, type and role are fixed here (LLM, MESSAGE and ASSISTANT), so the caller
            // only supplies the text.
            chatEnvelope.setDomain(ChatDomain.LLM);
            chatEnvelope.setConversationId(conversationId);
            chatEnvelope.setType(ChatType.MESSAGE);
            Map<String, String> deltaMap = new HashMap<>();
            deltaMap.put("delta", message);
            deltaMap.put("role", MessageRole.ASSISTANT.getValue());
            deltaMap.put("requestId", requestId);
            chatEnvelope.setPayload(deltaMap);
            emitter.send(chatEnvelope);

        } catch (Exception e) {
            log.error("发送完成步骤失败", e);
        } finally {
            // Because this runs in finally, the done envelope is sent even if sending the final
            // message threw. It carries only the domain and conversation id, with no type or
            // payload.
            ChatEnvelope<Map<String, String>> doneEnvelope = new ChatEnvelope<>();
            doneEnvelope.setDomain(ChatDomain.SYSTEM);
            doneEnvelope.setConversationId(conversationId);
            emitter.sendDone(doneEnvelope);
        }
    }

    /**
     * 仅发送done关闭SSE
     * @param emitter
     * @param conversationId
     */
    public static void sendDoneStep(ChatSseEmitter emitter, String conversationId) {
        // Builds the same minimal done envelope as sendFinishStep's finally block, but sends no
        // closing message first.
        ChatEnvelope<Map<String, String>> doneEnvelope = new ChatEnvelope<>();
        doneEnvelope.setDomain(ChatDomain.SYSTEM);
        doneEnvelope.setConversationId(conversationId);
        emitter.sendDone(doneEnvelope);
    }
}
