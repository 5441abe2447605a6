/*
 * Sends one template message to every follower of an official account. doSendMsg resolves the
 * config items for the message's business account, falling back to account 100000 when
 * checkIfConfigByCurrentAccount returns false. It requires a template number and a WECHAT_MP app
 * config, then pages through the follower list to collect every openid. It submits one task per
 * openid to a new thread pool. Each task builds the template body from the first config item and
 * the message parameters, posts it, and posts once more with a newly fetched token when the reply
 * reports an invalid credential.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.ThirdTokenUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微信公众号群发处理器
 */
public class WxGroupSendMsgImpl extends AbstractSendMsgImpl {
    private static final Logger log = LoggerFactory.getLogger(WxGroupSendMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msg) {
        log.error("WxGroupSendMsgImpl 准备执行发送微信消息的逻辑.");
        Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
        if (CollectionUtil.isEmpty(elsMsgConfigItem)) {
            log.error("WxGroupSendMsgImpl 缺少公众号消息配置");
            return;
        }

        // Only the message's own business account is considered; if that account must have its own
        // items and has none, nothing is sent.
        List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(msg.getBusAccount());
        boolean configFlag = checkIfConfigByCurrentAccount(msg, msg.getBusAccount());
        String configAccount = msg.getBusAccount();
        if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
            log.error("当前账号:{}没有配置{}的消息发送类型配置", msg.getBusAccount(), "WECHAT_GROUP_SEND");
            return;
        }
        if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
            // 如果是自己账户没有取得配置的就取100000的配置
            elsMsgConfigItems = elsMsgConfigItem.get("100000");
            configAccount = "100000";
            if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
                log.error("当前账号:{}没有配置{}的消息发送类型配置", "100000", "WECHAT_GROUP_SEND");
                return;
            }
        }

        // Only the first item is used, and its template number becomes the template_id of every
        // message sent.
        ElsMsgConfigItem item = elsMsgConfigItems.get(0);
        // 模板编号
        if (StrUtil.isBlank(item.getTemplateNumber())) {
            log.error(":::elsAccount:{}群发公众号模版消息的配置没有配置模板号...", configAccount);
            return;
        }
        // 获取第三方公众号配置
        JustAuthConfig config = getJustConfig(configAccount, "WECHAT_MP");
        if (StrUtil.isEmpty(config.getClientId())) {
            log.error(":::公众号第三方配置不存在,elsAccount:{}", configAccount);
            return;
        }

        // 分页拉取公众号关注用户的openid
        List<String> openIdList = new ArrayList<>();
        // An empty next_openid asks for the first page; each response supplies the cursor for the
        // next request.
        String nextOpenid = "";
        while (true) {
            // The token is looked up again for every page, so a token refreshed after an
            // invalid-credential reply is used by later pages.
            String userUrl = "https://api.weixin.qq.com/cgi-bin/user/get?access_token=" + ThirdTokenUtil.getWechatMpToken(configAccount, config) + "&&next_openid=" + nextOpenid;
            String userResult = HttpUtil.get(userUrl);
            log.error(":::WxGroupSendMsgImpl userResult:{}", userResult);

            JSONObject userJson = JSONObject.parseObject(userResult);
            // On an invalid-credential reply, the Redis key caching this account's token is
            // deleted and the same page is requested once more. A second failure is not retried
            // and falls through to the count check.
            if (userJson.containsKey("errmsg")) {
                String errmsg = userJson.getString("errmsg");
                if (CharSequenceUtil.isNotEmpty(errmsg) && errmsg.contains("invalid credential")) {
                    // refresh token and resend
                    RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
                    redisUtil.del("sys:thirdToken:weixin_mp:" + configAccount);
                    userUrl = "https://api.weixin.qq.com/cgi-bin/user/get?access_token=" + ThirdTokenUtil.getWechatMpToken(configAccount, config) + "&&next_openid=" + nextOpenid;
                    userResult = HttpUtil.get(userUrl);
                    userJson = JSONObject.parseObject(userResult);
                    log.error(":::WxGroupSendMsgImpl userResult2:{}", userResult);
                }
            }

            // A missing count is treated as zero. The loop stops at the first page whose count is
            // not positive, such as an error reply with no count field.
            Integer count = userJson.getInteger("count");
            if (null == count) {
                count = 0;
            }
            nextOpenid = userJson.getString("next_openid");
            if (count <= 0) {
                break;
            }
            JSONObject data = userJson.getJSONObject("data");
            JSONArray openids = data.getJSONArray("openid");
            List<String> resultList = openids.toJavaList(String.class);
            // Ids are appended page by page, so the list keeps the order in which the pages
            // returned them.
            openIdList.addAll(resultList);
        }
        Map<String, Object> paramsMap = new HashMap<>();
        BeanUtil.copyProperties(msg.getParams(), paramsMap);
        log.error(":::WxGroupSendMsgImpl openIdList size:{}", openIdList.size());
        if (CollectionUtil.isNotEmpty(openIdList)) {
            // The anonymous task can capture only effectively final locals, so configAccount is
            // copied after its last reassignment.
            final String configElsAccount = configAccount;
            // A new pool is created on every call. Because its work queue is unbounded, the pool
            // never grows past its 5 core threads, and the remaining tasks wait in the queue.
            ExecutorService THREAD_POOL = new ThreadPoolExecutor(5, 50, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

            for (String openId : openIdList) {
                THREAD_POOL.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Every task writes the same content onto the shared message object,
                            // so the order in which tasks run does not change the final value.
                            msg.setMsgContent(item.getMsgContent());
                            try {
                                // Each task looks up the token itself, so a token refreshed by one
                                // task's retry is used by tasks that start later.
                                String urlString = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=" + ThirdTokenUtil.getWechatMpToken(configElsAccount, config);
                                JSONObject body = new JSONObject();
                                body.put("template_id", item.getTemplateNumber());
                                // With no link configured, the body has no url field. Otherwise
                                // the URL parameter is appended to the raw link after getConcat's
                                // separator, or, when there is no parameter, the link is rendered
                                // as a template.
                                if (StrUtil.isNotBlank(item.getLinkUrl())) {
                                    if (StrUtil.isNotBlank(msg.getUrlParam())) {
                                        body.put("url", getUrl(item.getLinkUrl() + getConcat(item.getLinkUrl()) + msg.getUrlParam(), configElsAccount));
                                    } else {
                                        body.put("url", getUrl(TemplateParseUtil.getTemplateText("", item.getLinkUrl(), paramsMap), configElsAccount));
                                    }
                                }
                                // The rendered content is parsed as JSON and sent as the template
                                // data, so the content template must render to JSON object text. A
                                // parse failure reaches the middle catch and skips only this
                                // follower.
                                if (StrUtil.isNotBlank(item.getMsgContent()) && msg.getParams() != null) {
                                    JSONObject object = SysUtil.objectToJSON(msg.getParams());
                                    String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), object);
                                    body.put("data", JSONObject.parse(msgContent));
                                }
                                log.error(":::WxGroupSendMsgImpl 发送给用户:{}", openId);
                                body.put("touser", openId);
                                log.error(":::WxGroupSendMsgImpl msgBody:{}", body.toString());
                                String result = HttpUtil.post(urlString, body.toString());
                                log.error(":::WxGroupSendMsgImpl send message result:{}", result);

                                // 凭证失效时清除缓存的 token 后重发
                                try {
                                    // A reply without errmsg is only logged; the body is sent
                                    // again at most once, after the cached token key is deleted.
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    if (jsonObject.containsKey("errmsg")) {
                                        String errmsg = jsonObject.getString("errmsg");
                                        if (CharSequenceUtil.isNotEmpty(errmsg) && errmsg.contains("invalid credential")) {
                                            // refresh token and resend
                                            RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
                                            redisUtil.del("sys:thirdToken:weixin_mp:" + configElsAccount);
                                            urlString = "https://api.weixin.qq.com/cgi-bin/message/template/send?access_token=" + ThirdTokenUtil.getWechatMpToken(configElsAccount, config);
                                            result = HttpUtil.post(urlString, body.toString());
                                            log.error(":::WxGroupSendMsgImpl reSend message result:{}", result);
                                        }
                                    }
                                } catch (Exception e) {
                                    log.error("WxGroupSendMsgImpl.doSendMsg.reSend 微信发送消息异常:", e);
                                }
                            } catch (Exception e) {
                                log.error("WxGroupSendMsgImpl.doSendMsg 微信发送消息异常:", e);
                            }
                        } catch (Exception e) {
                            log.error("WxGroupSendMsgImpl.doSendMsg 群发模版消息线程异常:", e);
                        }
                    }
                });
            }
            // shutdown stops new submissions but does not wait, so doSendMsg returns while the
            // queued sends are still running.
            THREAD_POOL.shutdown();
        }
    }

    @Override
    protected String getOauthUrl() {
        // Path template with one %s slot for this channel's third-party login link.
        return "/els/account/thirdLogin/render/%s/mobile/wechat_mp";
    }

    public static void main(String[] args) {
        // 定义线程池
        ExecutorService threadPool = new ThreadPoolExecutor(
                0, // corePoolSize
                100, // maximumPoolSize
                60L, // keepAliveTime
                TimeUnit.SECONDS, // unit
                new SynchronousQueue<Runnable>(), // workQueue
                new ThreadFactory() {
                    public Thread newThread(Runnable r) {
                        return new Thread(r);
                    }
                });

        // 模拟请求的任务
        Runnable requestTask = new Runnable() {
            public void run() {
                String url = "http://example.com";

                // 简单输出请求结果
                System.out.println("请求 " + url + " 完成");
            }
        };

        // 提交任务给线程池执行
        for (int i = 0; i < 3000; i++) {
            threadPool.submit(requestTask);
        }

        // 关闭线程池
        threadPool.shutdown();

        // 等待所有任务完成
        try {
            threadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        System.out.println("所有任务已完成");
    }
}
