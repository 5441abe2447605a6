/*
 * Declares one call that turns a request string into an AiQuestion.
 */
package com.selbelor.modules.ai.core;

public interface AiChatExtractor {
    AiQuestion generateResult(String request);
}
