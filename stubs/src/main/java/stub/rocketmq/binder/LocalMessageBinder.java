package stub.rocketmq.binder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.cloud.stream.binder.Binder;
import org.springframework.cloud.stream.binder.Binding;
import org.springframework.cloud.stream.binder.ConsumerProperties;
import org.springframework.cloud.stream.binder.DefaultBinding;
import org.springframework.cloud.stream.binder.ProducerProperties;
import org.springframework.integration.channel.PublishSubscribeChannel;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageChannel;
import org.springframework.messaging.MessageHandler;
import org.springframework.messaging.SubscribableChannel;

/**
 * Stand-in for the RocketMQ message broker and its Spring Cloud Stream binder: no broker runs on this
 * machine, so each destination (topic) is a channel inside this process. What an output binding sends
 * to a destination is handed, on another thread, to every input binding of the same destination.
 */
public class LocalMessageBinder implements Binder<MessageChannel, ConsumerProperties, ProducerProperties> {

    private final Map<String, PublishSubscribeChannel> destinations = new ConcurrentHashMap<>();

    private final Executor executor = Executors.newCachedThreadPool();

    private PublishSubscribeChannel destination(String name) {
        return destinations.computeIfAbsent(name, key -> new PublishSubscribeChannel(executor));
    }

    /** Hands a message to every input binding of the destination (used by the RocketMQTemplate stand-in). */
    public void send(String destination, Message<?> message) {
        destination(destination).send(message);
    }

    /**
     * The group only labels the binding: every input binding gets each message, unlike RocketMQ,
     * where the consumers of one group share them.
     */
    @Override
    public Binding<MessageChannel> bindConsumer(String name, String group, MessageChannel inputChannel,
                                                ConsumerProperties consumerProperties) {
        PublishSubscribeChannel destination = destination(name);
        MessageHandler handler = inputChannel::send;
        destination.subscribe(handler);
        return new DefaultBinding<MessageChannel>(name, group, inputChannel, null) {
            @Override
            protected void afterUnbind() {
                destination.unsubscribe(handler);
            }
        };
    }

    @Override
    public Binding<MessageChannel> bindProducer(String name, MessageChannel outputChannel,
                                                ProducerProperties producerProperties) {
        PublishSubscribeChannel destination = destination(name);
        MessageHandler handler = destination::send;
        ((SubscribableChannel) outputChannel).subscribe(handler);
        return new DefaultBinding<MessageChannel>(name, outputChannel, null) {
            @Override
            protected void afterUnbind() {
                ((SubscribableChannel) outputChannel).unsubscribe(handler);
            }
        };
    }
}
