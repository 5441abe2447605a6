/*
 * Receives fadada notifications on one POST endpoint with no token, whose mapped path is the tail
 * of SypmFddConstants.CALLBACK_URL_PREFIX. The type query parameter selects the scenario, and the
 * JSON body is passed unchanged with it to FadadaCallBackService.callBack. The caller always gets
 * a Result: code 0 when the service returns normally, or Result.error carrying the exception
 * message when it throws.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.electronsign.fadada.service.FadadaCallBackService;

import io.swagger.annotations.Api;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 法大大回调接口
 */
@RestController
@RequestMapping("/electronsign/fadada/fadadaCallBack")
@Api(tags = "法大大签署任务")
public class FadadaCallBackController {

    private static final Logger log = LoggerFactory.getLogger(FadadaCallBackController.class);

    @Autowired
    private FadadaCallBackService fadadaCallBackService;


    @PostMapping(value = "/noToken/callback", produces = MediaType.APPLICATION_JSON_VALUE)
    public Result<?> sypmFadadaCallbackPost(
            //type用来区分是哪一种场景，同一个uri，向fadada提供通知的场景很多
            @RequestParam(value = "type") String type,
            @RequestBody
            JSONObject body
    ){
        //记录请求过来的参数
        log.debug("fadada_callback: Body = " + body.toString());

        // An absent type is already rejected by the required @RequestParam, so this only catches
        // an empty value; it sits before the try, so the ELSBootException escapes instead of
        // becoming Result.error.
        if(StringUtils.isEmpty(type)){
            throw new ELSBootException("type为空！");
        }
        try{
            //在这里只写场景区分要调用的方法，由该方法去处理其余的情况
            this.fadadaCallBackService.callBack(type,body);
        } catch(Exception e){
            // Any exception, checked or runtime, becomes an error Result holding only its message.
            return Result.error(e.getMessage());
        }

        //表示该回调完成了，返回体
        Result<String> result = new Result<>();
        // Written as a literal; it equals SypmFddConstants.SUCCESS_CODE.
        result.setCode(0);
        return result;
    }
}
