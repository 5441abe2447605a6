/*
 * Exposes three HTTP endpoints under /mq that publish the request's message string to "mcn-topic",
 * the topic StringConsumer listens on, through the injected RocketMQTemplate. Each endpoint uses a
 * different delivery mode: a synchronous send that waits for and prints the SendResult, an
 * asynchronous send that reports through a callback, and a one-way send that returns no result.
 */
package com.selbelor.modules.industryinfo.rocketmq.demo;

import javax.annotation.Resource;

import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/mq")
public class ProducerController {
    @Resource
    private RocketMQTemplate rocketMQTemplate;

    @RequestMapping("/sync/send")
    public void syncSend(String message) throws InterruptedException {
        // Blocks the request thread until the broker answers, so the printed result reflects the
        // actual send outcome.
        SendResult sendResult = rocketMQTemplate.syncSend("mcn-topic", message);
        System.out.println(Thread.currentThread().getId() + ":" + sendResult);
    }

    @RequestMapping("/async/send")
    public void asyncSend(String message, @RequestParam(required = false) SendCallback callback){
        // A caller-supplied callback wins; otherwise a default one prints successes and
        // stack-traces failures.
        SendCallback cb = callback != null ? callback : new SendCallback() {
            @Override
            public void onSuccess(SendResult sendResult) {
                System.out.println(Thread.currentThread().getId() + ":" + sendResult);
            }

            @Override
            public void onException(Throwable e) {
                e.printStackTrace();
            }
        };
        rocketMQTemplate.asyncSend("mcn-topic", message, cb);
    }

    @RequestMapping("/oneway/send")
    public void onewaySend(String message){
        // Does not wait for a broker acknowledgement, so send failures never reach this method.
        rocketMQTemplate.sendOneWay("mcn-topic", message);
    }

}
