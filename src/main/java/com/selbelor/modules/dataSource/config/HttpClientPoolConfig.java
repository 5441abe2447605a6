package com.selbelor.modules.dataSource.config;

import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

//自定义的HTTP连接池配置类
/**
 *
 * httpClient连接池参数配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "spring.http-client.pool")
public class HttpClientPoolConfig {
	//连接池最大连接数
	private int maxTotalConnect = 1000;
	//每个路由的最大连接数
	private int maxConnectPerRoute = 200;
	//连接超时时间, ms
	private int connectTimeout = 2000;
	//请求超时时间, ms
	private int readTimeout = 30000;
	//客户端请求编码
	private String charset = "UTF-8";
	//请求异常尝试重连次数
	private int retryTimes = 2;
	//从连接池获取连接的超时时间
	private int connectionRequestTimout = 200;
	//设置长连接保持的主机映射
	private Map<String, Integer> keepAliveTargetHost;
	//设置连接保持存活时间 单位s
	private int keepAliveTime = 60;

}
