/*
 * Base for AI tool services called through the simple open-API interface. invoke hands the
 * parameters to the subclass's doInvoke, which fills the shared result object and returns an
 * AiLogDto built with buildNoLogResult or buildLogResult. invoke then writes an info log entry
 * when the DTO asks for one and returns the DTO's result. The tool name comes from the
 * AipToolSchema annotation on the concrete class, falling back to its simple class name.
 */
package com.selbelor.modules.ai.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.ai.AipToolSchema;
import com.selbelor.modules.ai.dto.AiLogDto;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AI 插件工具的基类。实现类标注 {@link AipToolSchema}，以接口编码为名注册，经开放接口按编码调用；
 * 子类在 doInvoke 里填写结果，并决定这次调用是否记操作日志。
 */
public abstract class AipBaseToolService implements SimpleOpenApiRpcService {

    /**
     * One logger for the base class, so every tool's call log appears under this class name, with
     * the tool named in the message.
     */
    private static final Logger log = LoggerFactory.getLogger(AipBaseToolService.class);

    /**
     * 执行工具
     *
     * @param result 返回结果，子类往里写 result / success / code / message
     * @param params 调用入参
     * @return 结果及日志信息
     */
    public abstract AiLogDto doInvoke(JSONObject result, JSONObject params);

    /**
     * Null parameters become an empty object so doInvoke never sees null; a null DTO returns the
     * result object as the subclass left it, and a DTO without a result also falls back to it.
     */
    @Override
    public JSONObject invoke(JSONObject params) {
        JSONObject result = new JSONObject();
        AiLogDto aiLogDto = doInvoke(result, null == params ? new JSONObject() : params);
        if (null == aiLogDto) {
            return result;
        }
        if (aiLogDto.isNeedLog()) {
            log.info("AI工具调用[{}]，操作:{}，业务类型:{}，单据:{}，内容:{}", toolName(), aiLogDto.getOperateName(),
                    aiLogDto.getBusinessType(), aiLogDto.getBusinessId(), aiLogDto.getMessage());
        }
        return null == aiLogDto.getResult() ? result : aiLogDto.getResult();
    }

    /**
     * 只返回结果、不记日志（查询类工具）。
     */
    protected AiLogDto buildNoLogResult(JSONObject result, Object data) {
        fillResult(result, data, "查询成功");
        AiLogDto aiLogDto = new AiLogDto();
        aiLogDto.setResult(result);
        aiLogDto.setNeedLog(false);
        return aiLogDto;
    }

    /**
     * 返回结果并记操作日志（会改动数据的工具）。
     *
     * @param result     返回结果
     * @param data       业务结果
     * @param logContent 日志内容
     * @param message    返回给调用方的提示
     */
    protected AiLogDto buildLogResult(JSONObject result, Object data, String logContent, String message) {
        fillResult(result, data, message);
        AiLogDto aiLogDto = new AiLogDto();
        aiLogDto.setResult(result);
        aiLogDto.setNeedLog(true);
        aiLogDto.setMessage(logContent);
        aiLogDto.setOperateName(toolName());
        // Business type is filled only when the concrete class carries the annotation; otherwise
        // it stays unset in the log.
        AipToolSchema schema = getClass().getAnnotation(AipToolSchema.class);
        if (null != schema) {
            aiLogDto.setBusinessType(schema.busMoudel());
        }
        return aiLogDto;
    }

    /**
     * Always marks the call a success with code SC_OK_200, overwriting these four keys if the
     * subclass had already set them.
     */
    private void fillResult(JSONObject result, Object data, String message) {
        result.put("result", data);
        result.put("success", true);
        result.put("code", CommonConstant.SC_OK_200);
        result.put("message", message);
    }

    private String toolName() {
        AipToolSchema schema = getClass().getAnnotation(AipToolSchema.class);
        return null == schema ? getClass().getSimpleName() : schema.name();
    }
}
