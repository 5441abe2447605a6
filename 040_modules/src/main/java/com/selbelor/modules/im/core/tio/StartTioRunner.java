/*
 * Starts the WebSocket server once Spring Boot has finished starting, using the port from the
 * els.im.servicePort property and the injected message handler.
 */
package com.selbelor.modules.im.core.tio;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class StartTioRunner implements CommandLineRunner {

    @Resource
    private TioWsMsgHandler tioWsMsgHandler;
    /**
     * Stays null until run executes, so getAppStarter returns null before startup completes.
     */
    private TioWebsocketStarter appStarter;

    @Value(value = "${els.im.servicePort}")
    private int servicePort;

    public void run(String... args) throws Exception {
        appStarter = new TioWebsocketStarter(servicePort, tioWsMsgHandler);
        // The starter is built and started on every call to run, with the handler that receives
        // all handshake, text, binary and close events.
        appStarter.getWsServerStarter().start();
    }

    public TioWebsocketStarter getAppStarter() {
        return appStarter;
    }

}
