package com.selbelor.modules.socketIO.config;

import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.annotation.SpringAnnotationScanner;
import com.selbelor.modules.socketIO.constant.SocketIOPortConstant;
import com.selbelor.modules.socketIO.listener.SrmSocketIOAuthorizationListener;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * socketIO 服务：在固定端口上监听，连接时按系统 token 认证；
 * 事件处理器（@OnConnect 等注解的方法）由注解扫描器登记到服务上。
 * 服务由 socket 模块的 SocketIOHandler 启动与停止，这里不再启动
 */
@Configuration
public class SocketIOConfig {

    @Bean
    public SocketIOServer socketIOServer() {
        com.corundumstudio.socketio.Configuration config = new com.corundumstudio.socketio.Configuration();
        config.setPort(SocketIOPortConstant.port);
        // Every handshake passes this listener; a rejected one never reaches the OnConnect
        // handlers.
        config.setAuthorizationListener(new SrmSocketIOAuthorizationListener());
        // Returned without start(), because SocketIOHandler starts and stops the server.
        return new SocketIOServer(config);
    }

    @Bean
    public SpringAnnotationScanner springAnnotationScanner(SocketIOServer socketIOServer) {
        // The scanner registers annotated handler methods on this exact server bean, so both must
        // be the same instance.
        return new SpringAnnotationScanner(socketIOServer);
    }
}
