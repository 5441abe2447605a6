/*
 * Defines the "sseWebClient" bean that the controller uses for streaming chat: a Reactor Netty
 * client with a 10-minute response timeout, a 5-second connect timeout and keep-alive.
 */
package com.selbelor.modules.ai.controller;

import io.netty.channel.ChannelOption;

import java.time.Duration;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.reactive.ReactorClientHttpConnector;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.netty.http.client.HttpClient;

@Configuration
public class WebSseClientConfig {

    /**
     * Built on Spring's injected builder; every request from this client sends Content-Type
     * application/json, which matches the JSON string body from invokeAiSse, and asks for
     * text/event-stream.
     */
    @Bean("sseWebClient")
    public WebClient sseWebClient(WebClient.Builder builder) {
        // 配置 Netty 长连接客户端
        HttpClient httpClient = HttpClient.create()
                // 响应超时（>首字耗时，避免流式中断）
                .responseTimeout(Duration.ofMinutes(10))
                // 连接超时
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
                // 保持连接活跃
                .option(ChannelOption.SO_KEEPALIVE, true)
                .keepAlive(true);

        return builder
                .clientConnector(new ReactorClientHttpConnector(httpClient))
                // 默认请求头
                .defaultHeader("Content-Type", "application/json")
                .defaultHeader("Accept", "text/event-stream")
                .defaultHeader("Cache-Control", "no-cache")
                .defaultHeader("Connection", "keep-alive")
                .build();
    }
}
