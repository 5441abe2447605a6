package stub.rocketmq.binder;

import org.apache.rocketmq.spring.autoconfigure.RocketMQAutoConfiguration;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.cloud.stream.binder.BinderFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageChannel;

/**
 * Stand-in for the RocketMQ producer behind {@code RocketMQTemplate}: no broker runs on this machine, so
 * what the program sends to a topic ("topic" or "topic:tag") is handed to the in-process channel of that
 * destination in the local binder, where the program's consumers of the topic receive it.
 */
public class LocalRocketMQTemplate extends RocketMQTemplate {

    private final ObjectProvider<BinderFactory> binderFactory;

    public LocalRocketMQTemplate(ObjectProvider<BinderFactory> binderFactory) {
        this.binderFactory = binderFactory;
    }

    @Override
    protected void doSend(String destination, Message<?> message) {
        // The tag is dropped, so consumers get every tag of the topic, unlike RocketMQ's tag
        // filtering.
        String topic = destination.contains(":") ? destination.substring(0, destination.indexOf(':')) : destination;
        ((LocalMessageBinder) binderFactory.getObject().getBinder(null, MessageChannel.class)).send(topic, message);
    }

    /** Registered before the RocketMQ auto-configuration, which then builds no template of its own. */
    @AutoConfiguration(before = RocketMQAutoConfiguration.class)
    public static class Registration {

        @Bean
        public RocketMQTemplate rocketMQTemplate(ObjectProvider<BinderFactory> binderFactory) {
            return new LocalRocketMQTemplate(binderFactory);
        }
    }
}
