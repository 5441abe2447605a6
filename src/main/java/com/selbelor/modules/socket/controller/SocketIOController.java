/*
 * Exposes two GET endpoints under /scoketio that start socket messaging: one hands a fixed id to
 * SocketIOService.sendQuoteMessage, the other hands the same literal to SocketIOClientService.
 */
package com.selbelor.modules.socket.controller;

import com.selbelor.modules.socket.service.SocketIOService;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "scoketIo集成")
@RestController
@RequestMapping("/scoketio")
public class SocketIOController {
    @Autowired
    private SocketIOService socketIOService;
    @Autowired
    private SocketIOClientService socketIOClientService;

    /**
     * 发送消息
     */
    @GetMapping(value = "/sendMessage")
    public void sendMessage(@RequestParam(name = "message") String message) {
        socketIOService.sendQuoteMessage("213123213");
    }

    /**
     * 客户端发送消息
     */
    @GetMapping(value = "/sendClientMessage")
    public void sendClientMessage(@RequestParam(name = "message") String message) {
        // The request thread waits about four seconds here, because the client service sleeps
        // before it emits and closes.
        socketIOClientService.sendMessage("213123213");
    }
}
