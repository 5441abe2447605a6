/*
 * Builds request JSON payloads for three chatbot request formats from a WebSocket message packet,
 * and converts bot replies back into IM content and types. Each builder puts the tenant under
 * currentAccount. The nested ResultType enum maps reply type codes to IM types and to the wrappers
 * that IM content uses, such as img[...] and audio[...]. Error maps numeric reply codes to prompt
 * text.
 */
package com.selbelor.modules.im.utils;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.im.core.packets.WsMessageDataPackets;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

/**
 * 机器人 接口拼接 工具类
 */
@Slf4j
public class TuLingRobotUtil implements Serializable {
	private static final long serialVersionUID = 1L;


	/**
	 * 拼接 图灵 请求 数据包
	 * @param message    消息数据包
	 * @param elsAccount 租户
	 * @param serverPath 服务地址
	 * @return com.alibaba.fastjson2.JSONObject
	 */
	public static JSONObject buildJSONObject(WsMessageDataPackets message, String elsAccount, String serverPath) {
		JSONObject param = new JSONObject();
		JSONObject userId = new JSONObject();
		userId.put("userId", message.getId());
		param.put("userInfo", userId);
		// 0代表文本，1代表图片，2代表音频
		Integer type = 0;
		JSONObject typeObj = new JSONObject();
		JSONObject text = new JSONObject();
		String path = serverPath.endsWith("/") ? (serverPath + "els") : (serverPath + "/els");
		switch (message.getMessageType()) {
			case "text":
				text.put("text", message.getMessageContent());
				typeObj.put("inputText", text);
				break;
			case "img":
				type = 1;
				// 图灵机器人 图片默认都在 els 下拉取
				String substring = message.getMessageContent().substring(4);
				text.put("url", path + substring.substring(0, substring.length() - 1));
				typeObj.put("inputImage", text);
				break;
			case "audio":
				type = 2;
				// Audio content uses the six-character "audio[" prefix and is stripped the same
				// way as images.
				String substring1 = message.getMessageContent().substring(6);
				text.put("url", path + substring1.substring(0, substring1.length() - 1));
				typeObj.put("inputMedia", text);
				break;
			// File messages add nothing to typeObj and leave reqType at 0, so the payload carries
			// an empty perception object.
			case "file":
				//暂不支持文件
				break;
			// Any unlisted message type is sent as plain text, the same as "text".
			default:
				text.put("text", message.getMessageContent());
				typeObj.put("inputText", text);
		}
		param.put("reqType", type);
		param.put("perception", typeObj);
		param.put("currentAccount", elsAccount);
		return param;
	}

	/**
	 * 拼接 chat-GPT 请求数据包
	 * @param message    消息数据包
	 * @param elsAccount 租户
	 * @param model      模型id
	 * @return com.alibaba.fastjson2.JSONObject
	 */
	public static JSONObject buildChatGptJSONObject(WsMessageDataPackets message, String elsAccount, String model) {
		// The messages array holds only this one user message, so no earlier turns of the
		// conversation are sent.
		JSONObject param = new JSONObject();
		param.put("model", model);
		JSONObject messageObj = new JSONObject();
		messageObj.put("role", "user");
		messageObj.put("content", message.getMessageContent());
		JSONArray messages = new JSONArray();
		messages.add(messageObj);
		param.put("messages", messages);
		param.put("currentAccount", elsAccount);
		return param;
	}

	/**
	 * 拼接 智普ai 请求数据包
	 * @param message         消息数据包
	 * @param elsAccount      租户
	 * @param knowledgeBaseId 知识库id
	 * @return com.alibaba.fastjson2.JSONObject
	 */
	public static JSONObject buildChatGlmJSONObject(WsMessageDataPackets message, String elsAccount, String knowledgeBaseId) {
		JSONObject param = new JSONObject();
		// A blank id falls back to "v5srm", and an underscore is always appended, so "kb1" becomes
		// "kb1_".
		param.put("knowledge_base_id", CharSequenceUtil.blankToDefault(knowledgeBaseId, "v5srm") + "_");
		param.put("question", message.getMessageContent());
		param.put("currentAccount", elsAccount);
		return param;
	}


	/**
	 * 图灵 结果解析 处理
	 */
	public enum ResultType {
		/**
		 * 代表表达的 内容
		 */
		TEXT("text", "", "", "text", false),
		URL("url", "", "", "text", false),
		VOICE("voice", "audio[", "]", "audio", true),
		/**
		 * VOICE and IMAGE have wrappers. VIDEO needs a path but has empty wrappers, so its content
		 * only gets the path prefixed.
		 */
		VIDEO("video", "", "", "video", true),
		IMAGE("image", "img[", "]", "img", true),
		NEWS("news", "", "", "text", false);
		// 图灵 结果解析类型编码
		private String code;
		// 需要转译的 开始字符串
		private String start;
		// 需要转译的 结束字符串
		private String end;
		// im 类型
		private String type;
		// 标记 是否需要 路径
		private boolean needPath;

		ResultType(String code, String start, String end, String type, boolean needPath) {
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
			return this.type;
		}

		public boolean isNeedPath() {
			return this.needPath;
		}

		public static String buildText(String type, String context) {
			// Codes match case-insensitively, and an unknown code returns the context unchanged.
			// Content that already starts with the wrapper is not wrapped again. When start is
			// empty, startsWith("") is true, so those types return the context as is. For example,
			// buildText("image", "a.png") gives "img[a.png]".
			Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.code.equalsIgnoreCase(type)).findAny();
			if (!any.isPresent()) {
				return context;
			}
			ResultType resultType = any.get();
			if (context.startsWith(resultType.getStart())) {
				return context;
			}
			return resultType.getStart() + context + resultType.getEnd();
		}

		public static String buildText(String type, String context, String path) {
			Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.code.equalsIgnoreCase(type)).findAny();
			if (!any.isPresent()) {
				return context;
			}
			ResultType resultType = any.get();
			if (resultType.needPath) {
				String s = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
				return resultType.getStart() + s + context + resultType.getEnd();
			}
			return resultType.getStart() + context + resultType.getEnd();
		}

		/**
		 * Unknown codes map to TEXT's IM type, "text".
		 */
		public static String buildType(String type) {
			Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.code.equalsIgnoreCase(type)).findAny();
			if (!any.isPresent()) {
				return ResultType.TEXT.getType();
			}
			return any.get().getType();
		}

		/**
		 * This is a reverse lookup by IM type instead of by code. TEXT, URL and NEWS share the
		 * type "text", so this lookup cannot tell them apart, and any unmatched type gives TEXT.
		 */
		public static ResultType buildResultType(String type) {
			Optional<ResultType> any = Arrays.stream(ResultType.values()).filter(x -> x.type.equalsIgnoreCase(type)).findAny();
			return any.orElse(TEXT);
		}
	}

	/**
	 * 图灵 错误码 转为 提示信息
	 */
	public enum Error {
		/**
		 * 错误码 提示
		 */
		C_5000(5000, "无解析结果"), C_6000(6000, "暂不支持该功能"), C_4000(4000, "请求参数格式错误"), C_4001(4001, "加密方式错误"),
		C_4002(4002, "无功能权限"), C_4003(4003, "该apikey没有可用请求次数"), C_4005(4005, "无功能权限"), C_4007(4007, "apikey不合法"),
		C_4100(4100, "userid获取失败"), C_4200(4200, "上传格式错误"), C_4300(4300, "批量操作超过限制"), C_4400(4400, "没有上传合法userid"),
		C_4500(4500, "userid申请个数超过限制"), C_4600(4600, "输入内容为空"), C_4602(4602, "输入文本内容超长(上限150)"),
		C_7002(7002, "上传信息失败"), C_8008(8008, "服务器错误"), C_0(0, "上传成功");
		private Integer code;
		private String msg;

		Error(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		public Integer getCode() {
			return this.code;
		}

		public String getMsg() {
			return this.msg;
		}

		/**
		 * Codes not listed, including a null code, give null, so callers must handle a missing
		 * entry.
		 */
		public static Error buildErrorCode(Integer code) {
			Optional<Error> any = Arrays.stream(Error.values()).filter(x -> x.getCode().equals(code)).findAny();
			return any.orElse(null);
		}
	}
}
