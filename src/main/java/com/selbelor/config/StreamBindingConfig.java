package com.selbelor.config;

import com.selbelor.modules.customers.config.CustomerImportSink;
import com.selbelor.modules.customers.config.SourceCustomerImport;
import com.selbelor.modules.jimu.rocketMq.InitPrintReportSink;
import com.selbelor.modules.jimu.rocketMq.InitReportSink;
import com.selbelor.modules.language.rocketMq.InitI18nSitSink;
import com.selbelor.modules.language.rocketMq.InitI18nSitSource;
import com.selbelor.modules.system.rocketMq.InitReportSource;
import com.selbelor.modules.system.rocketMq.OutputReBuildSaleMenuSource;

import org.springframework.cloud.stream.binding.BindingService;
import org.springframework.cloud.stream.binding.SubscribableChannelBindingTargetFactory;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.SubscribableChannel;

/**
 * 注解方式声明的消息通道（@Input/@Output 接口）的绑定。
 * <p>
 * 函数方式的消费者（@Bean 的 Consumer）与 StreamBridge 由 Spring Cloud Stream 自动绑定；
 * 使用 @EnableBinding 会关闭函数方式，故这里逐个创建注解方式的通道并交给绑定服务。各通道的目的地见 spring.cloud.stream.bindings。
 */
@Configuration
public class StreamBindingConfig {

    private final SubscribableChannelBindingTargetFactory channelFactory;

    private final BindingService bindingService;

    public StreamBindingConfig(SubscribableChannelBindingTargetFactory channelFactory, BindingService bindingService) {
        this.channelFactory = channelFactory;
        this.bindingService = bindingService;
    }

    /**
     * Binding happens when the bean is created. The name is also the key looked up under
     * spring.cloud.stream.bindings.
     */
    private SubscribableChannel input(String name) {
        SubscribableChannel channel = channelFactory.createInput(name);
        bindingService.bindConsumer(channel, name);
        return channel;
    }

    /**
     * The channel is returned as a MessageChannel, so callers can only send on it.
     */
    private MessageChannel output(String name) {
        SubscribableChannel channel = channelFactory.createOutput(name);
        bindingService.bindProducer(channel, name);
        return channel;
    }

    /**
     * The bean name equals the binding name, so consumers that look up the channel by name get
     * this bound one.
     */
    @Bean(InitPrintReportSink.INIT_TABLE_SINK)
    public SubscribableChannel inputPrintReport() {
        return input(InitPrintReportSink.INIT_TABLE_SINK);
    }

    @Bean(InitReportSink.INIT_TABLE_SINK)
    public SubscribableChannel inputReport() {
        return input(InitReportSink.INIT_TABLE_SINK);
    }

    @Bean(InitI18nSitSink.INIT_TABLE_SINK)
    public SubscribableChannel inputI18nSit() {
        return input(InitI18nSitSink.INIT_TABLE_SINK);
    }

    /**
     * This name has no constant. The bean name, the binding name and the configuration key must
     * all stay this same text.
     */
    @Bean("inputDataSync")
    public SubscribableChannel inputDataSync() {
        return input("inputDataSync");
    }

    @Bean(CustomerImportSink.INPUT_CUSTOMER)
    public SubscribableChannel inputCustomerImport() {
        return input(CustomerImportSink.INPUT_CUSTOMER);
    }

    @Bean
    public Source source() {
        // Source has a single method, so a lambda can return the bound channel. Adding a method to
        // any of these interfaces breaks its lambda.
        MessageChannel channel = output(Source.OUTPUT);
        return () -> channel;
    }

    @Bean
    public SourceLog sourceLog() {
        MessageChannel channel = output(SourceLog.OUTPUT_LOG);
        return () -> channel;
    }

    @Bean
    public InitI18nSitSource initI18nSitSource() {
        MessageChannel channel = output(InitI18nSitSource.OUTPUT_INIT_TABLE);
        return () -> channel;
    }

    @Bean
    public InitReportSource initReportSource() {
        MessageChannel channel = output(InitReportSource.OUTPUT_INIT_TABLE);
        return () -> channel;
    }

    @Bean
    public OutputReBuildSaleMenuSource outputReBuildSaleMenuSource() {
        MessageChannel channel = output(OutputReBuildSaleMenuSource.OUTPUT_RE_BUILD_SALE_MENU_SOURCE);
        return () -> channel;
    }

    @Bean
    public SourceCustomerImport sourceCustomerImport() {
        MessageChannel channel = output(SourceCustomerImport.OUTPUT_CUSTOMER);
        return () -> channel;
    }
}
