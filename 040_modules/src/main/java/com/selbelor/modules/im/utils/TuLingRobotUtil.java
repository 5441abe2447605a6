/*
 * Builds JSON request bodies for several chat-robot backends from an IM message, and turns a robot
 * reply into result objects. The ImMessageInfo builders wrap the message content in each backend's
 * own field layout and add the caller's account under "currentAccount". The ImMessage builder also
 * adds a callback URL, the sender's details and the content wrapped in the ResultType markers.
 * analysisResult checks a response envelope, parses its "data" string, screens the intent code
 * against Error and maps "results" to TuLingRobotResult. Every member is static, and no state is
 * shared between calls.
 */
package com.selbelor.modules.im.utils;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.core.ImMessageInfo;
import com.selbelor.modules.im.entity.ImMessage;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TuLingRobotUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(TuLingRobotUtil.class);

    /**
     * Compared as a string with the envelope's "code" field in analysisResult.
     */
    private static final String SUCCESS = "200";
    /**
     * Has no leading slash, so the ImMessage builder adds one when serverPath does not end with
     * "/".
     */
    private static final String callBack = "els/im/message/noToken/message-callback";

    /**
     * Sets reqType to 0 for text, 1 for images and 2 for audio, and uses the message id as
     * userInfo.userId.
     */
    public static JSONObject buildJSONObject(ImMessageInfo message,String elsAccount,String serverPath) {
        JSONObject param = new JSONObject();
        JSONObject userId = new JSONObject();
        userId.put("userId",message.getId());
        param.put("userInfo",userId);
        Integer type = 0;
        JSONObject typeObj = new JSONObject();
        JSONObject text = new JSONObject();
        // Makes sure exactly one slash precedes "els": both "srv" and "srv/" become "srv/els".
        String path = serverPath.endsWith("/") ? serverPath+"els" : serverPath + "/els";
        switch (message.getMessageType()) {
            case "text":
                text.put("text",message.getContent());
                typeObj.put("inputText",text);
                break;
            case "img":
                type = 1;
                // Expects content shaped like "img[/a.png]": substring(4) drops "img[" and the
                // second substring drops "]", which gives the URL path + "/a.png". Content shorter
                // than five characters throws StringIndexOutOfBoundsException.
                String substring = message.getContent().substring(4);
                text.put("url", path + substring.substring(0, substring.length() - 1));
                typeObj.put("inputImage",text);
                break;
            case "audio":
                type = 2;
                // "audio[" is six characters long, so "audio[/v.mp3]" becomes path + "/v.mp3".
                String substring1 = message.getContent().substring(6);
                text.put("url", path + substring1.substring(0, substring1.length() - 1));
                typeObj.put("inputMedia",text);
                break;
            // Files add no perception entry, and reqType stays 0.
            case "file":
                break;
            // Any message type not listed here is sent as plain text.
            default:
                text.put("text",message.getContent());
                typeObj.put("inputText",text);
        }
        param.put("reqType",type);
        param.put("perception",typeObj);
        param.put("currentAccount",elsAccount);
        return param;
    }

    /**
     * Sends only the current message as a single "user" entry, with no earlier turns, and passes
     * the model name through unchanged.
     */
    public static JSONObject buildChatGptJSONObject(ImMessageInfo message,String elsAccount,String model) {
        JSONObject param = new JSONObject();
        param.put("model",model);
        JSONObject messageObj = new JSONObject();
        messageObj.put("role","user");
        messageObj.put("content",message.getContent());
        JSONArray messages = new JSONArray();
        messages.add(messageObj);
        param.put("messages",messages);
        param.put("currentAccount",elsAccount);
        return param;
    }

    /**
     * The same userid fills both session_id and visitor_biz_id.
     */
    public static JSONObject buildTencentJSONObject(ImMessageInfo message, String elsAccount, String userid) {
        JSONObject param = new JSONObject();
        param.put("content",message.getContent());
        param.put("currentAccount",elsAccount);
        param.put("session_id",userid);
        param.put("visitor_biz_id",userid);
        return param;
    }

    public static JSONObject buildChatGlmJSONObject(ImMessageInfo message, String elsAccount,String knowledgeBaseId) {
        JSONObject param = new JSONObject();
        // A blank knowledgeBaseId falls back to a fixed default, and the purchase account is
        // appended after "_": "kb" with account "A1" gives "kb_A1".
        param.put("knowledge_base_id", CharSequenceUtil.blankToDefault(knowledgeBaseId,"v5srm") + "_" + SysUtil.getPurchaseAccount());
        param.put("question",message.getContent());
        param.put("currentAccount",elsAccount);
        return param;
    }

    /**
     * Describes the sender with loginUser, tags the news with the message id, and chooses
     * sendNewsType and wrapping markers through ResultType.buildResultType, which matches on the
     * message type.
     */
    public static JSONObject buildJSONObject(ImMessage imMessage, ImUserDTO loginUser, String elsAccount, String serverPath) {
        JSONObject param = new JSONObject();
        // For example, "srv" and "srv/" both give "srv/els/im/message/noToken/message-callback".
        String callbackUrl = serverPath.endsWith("/") ? serverPath + callBack : serverPath + "/" + callBack;
        param.put("callbackUrl", callbackUrl);
        param.put("username",loginUser.getRealname());
        param.put("companyName",loginUser.getEnterpriseName());
        param.put("subAccount", loginUser.getSubAccount());
        param.put("elsAccount", loginUser.getElsAccount());
        JSONObject news = new JSONObject();
        news.put("srmNewsId",imMessage.getId());
        // "text" matches the type of TEXT, URL and NEWS. All three map to "0" and have empty
        // markers, so the outcome does not depend on which one is found.
        ResultType resultType = ResultType.buildResultType(imMessage.getMessageType());
        String type;
        switch (resultType) {
            case TEXT: type = "0";break;
            case IMAGE: type = "1";break;
            case URL: type = "0";break;
            case VIDEO: type = "3";break;
            case VOICE: type = "2";break;
            default:type = "0";
        }
        // Wraps raw content in markers: an "img" message holding "/a.png" is sent as
        // "img[/a.png]", while text is sent unchanged.
        String text = resultType.getStart() + imMessage.getContent() + resultType.getEnd();
        news.put("sendNews",text);
        news.put("sendNewsType",type);
        param.put("news", news);
        param.put("currentAccount",elsAccount);
        return param;
    }

    /**
     * Returns an empty list in three cases: the envelope code is not "200", the intent code
     * matches an Error constant, or "results" is missing or empty.
     */
    public static List<TuLingRobotResult> analysisResult(JSONObject object) {
        if (SUCCESS.equals(object.getString("code"))) {
            JSONObject jsonObject = JSONObject.parseObject(object.getString("data"));
            log.info(":::图灵机器人查询结果:{}",jsonObject);
            // Any intent code listed in Error, 0 included, ends parsing. Codes that are not listed
            // go on to read results.
            Error error = Error.buildErrorCode(jsonObject.getJSONObject("intent").getInteger("code"));
            if (null != error) {
                log.error(":::图灵机器人查询结果异常:{}",jsonObject);
                return Collections.emptyList();
            }
            JSONArray objectJSONArray = jsonObject.getJSONArray("results");
            if (null == objectJSONArray || objectJSONArray.isEmpty()) {
                log.info("图灵机器人查询失败:{}",jsonObject.getJSONObject("intent"));
                return Collections.emptyList();
            }
            // Serialises the array and parses it back, which maps each element onto
            // TuLingRobotResult by field name.
            return JSONArray.parseArray(JSON.toJSONString(objectJSONArray),TuLingRobotResult.class);
        } else {
            log.error(":::Ipass接口查询异常:{}",object.getString("message"));
            return Collections.emptyList();
        }
    }
    /**
     * One entry of the robot's "results" array: its result type name, group type and value
     * strings.
     */
    @Data
    @AllArgsConstructor
    @EqualsAndHashCode
    public static class TuLingRobotResult implements Serializable {
        private String resultType;
        private Integer groupType;
        private List<String> values;
    }

    /**
     * Each constant links a robot result name (code) to an IM message type tag (type), the markers
     * that wrap message content (start, end), and whether buildText puts the server path in front
     * of the content (needPath).
     */
    public enum ResultType {
        TEXT("text","","","text",false),
        URL("url","","","text",false),
        VOICE("voice","audio[","]","audio",true),
        VIDEO("video","","","video",true),
        IMAGE("image","img[","]","img",true),
        NEWS("news","","","text",false)
        ;
        private String code;
        private String start;
        private String end;
        private String type;

        /**
         * Looks up the constant by code, ignoring case, and returns context unchanged when no code
         * matches. Content that already starts with the start marker is not wrapped again. Every
         * String starts with "", so constants with empty markers also return context as it is.
         */
        public static String buildText(String type,String context) {
            Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.code.equalsIgnoreCase(type)).findAny();
            if (!any.isPresent()) {
                return context;
            }
            ResultType resultType = any.get();
            return context.startsWith(resultType.getStart()) ? context : resultType.getStart() + context + resultType.getEnd();
        }

        /**
         * For needPath constants, removes one trailing slash from path and puts it in front of the
         * content: ("image", "/a.png", "srv/") gives "img[srv/a.png]", and ("video", "/v.mp4",
         * "srv") gives "srv/v.mp4".
         */
        public static String buildText(String type,String context,String path) {
            Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.code.equalsIgnoreCase(type)).findAny();
            if (!any.isPresent()) {
                return context;
            }
            ResultType resultType = any.get();
            if (resultType.needPath) {
                String serverPath = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
                return resultType.getStart() + serverPath + context + resultType.getEnd();
            }
            return resultType.getStart() + context + resultType.getEnd();
        }

        /**
         * Converts a robot code to an IM type, such as "voice" to "audio", and falls back to
         * "text" for an unknown code.
         */
        public static String buildType(String type) {
            Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.code.equalsIgnoreCase(type)).findAny();
            if (!any.isPresent()) {
                return TEXT.getType();
            }
            return any.get().getType();
        }

        /**
         * Does the reverse of buildType by matching on type, ignoring case. An unknown or null
         * type gives TEXT, because equalsIgnoreCase(null) is false.
         */
        public static ResultType buildResultType(String type) {
            Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.type.equalsIgnoreCase(type)).findAny();
            return any.orElse(TEXT);
        }
        /**
         * Only VOICE, VIDEO and IMAGE set this flag.
         */
        private boolean needPath;
        ResultType(String code, String start, String end, String type,boolean needPath) {
            this.code = code;
            this.start = start;
            this.end = end;
            this.type = type;
            this.needPath = needPath;
        }

        public String getCode() {
            return this.code;
        }

        public String getStart() {
            return this.start;
        }

        public String getEnd() {
            return this.end;
        }

        public String getType() {
            return type;
        }

        public boolean isNeedPath() {
            return needPath;
        }
    }

    /**
     * Intent codes in a robot reply that analysisResult treats as failures, each paired with a
     * message.
     */
    public enum Error {
        C_5000(5000,"无解析结果"),
        C_6000(6000,"暂不支持该功能"),
        C_4000(4000,"请求参数格式错误"),
        C_4001(4001,"加密方式错误"),
        C_4002(4002,"无功能权限"),
        C_4003(4003,"该apikey没有可用请求次数"),
        C_4005(4005,"无功能权限"),
        C_4007(4007,"apikey不合法"),
        C_4100(4100,"userid获取失败"),
        C_4200(4200,"上传格式错误"),
        C_4300(4300,"批量操作超过限制"),
        C_4400(4400,"没有上传合法userid"),
        C_4500(4500,"userid申请个数超过限制"),
        C_4600(4600,"输入内容为空"),
        C_4602(4602,"输入文本内容超长(上限150)"),
        C_7002(7002,"上传信息失败"),
        C_8008(8008,"服务器错误"),
        C_0(0,"上传成功"),
        ;

        private Integer code;
        private String msg;

        /**
         * Returns null when no constant matches, and for a null code too, since
         * Integer.equals(null) is false.
         */
        public static Error buildErrorCode(Integer code) {
            Optional<Error> any = Arrays.stream(Error.values()).filter(x -> x.getCode().equals(code)).findAny();
            return any.orElse(null);
        }

        Error(Integer code,String msg) {
            this.code = code;
            this.msg = msg;
        }

        public Integer getCode() {
            return this.code;
        }

        public String getMsg() {
            return this.msg;
        }
    }
}
