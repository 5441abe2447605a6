/*
 * Declares the TopManMsgTask service over MyBatis-Plus IService. It groups task lifecycle calls:
 * start, stop and a stop taking a whole record. Captcha handling exchanges TopManMsgCaptchaDto
 * values through process, get and enter steps. A parallel SMS registration set has its own start,
 * stop, notice and captcha entry, alongside status and reply intake.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.touch.dto.TopManMsgCaptchaDto;
import com.selbelor.modules.touch.dto.TopmanMsgTaskDto;
import com.selbelor.modules.touch.entity.TopManMsgTask;

import java.util.List;

/**
 * @Description: 移动端一键登录任务配置
 */
public interface TopManMsgTaskService extends IService<TopManMsgTask> {

    /**
     * Returns a single task for a sub-account and platform pair, whereas getData takes a
     * sub-company code with the platform.
     */
    TopManMsgTask getOneByPlatform(String subAccount, String platform);

    void saveBySubAccount(TopManMsgTask topManMsgTask, String subCompanyCode);

    void edit(TopManMsgTask topManMsgTask);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * startUp, smsStartUpPage and test hand a Result wrapper back to the caller; the other
     * lifecycle calls return nothing.
     */
    Result<?> startUp(TopManMsgTask topManMsgTask);

    void stop(String id);

    TopManMsgTask getData(String subCompanyCode, String platform);

    void processCaptcha(TopManMsgCaptchaDto topManMsgCaptchaDto);

    TopManMsgCaptchaDto getCaptcha(TopManMsgCaptchaDto topManMsgCaptchaDto);

    void enterCaptcha(TopManMsgCaptchaDto topManMsgCaptchaDto);

    void noTokenStop(TopManMsgTask record);

    String getReply(String key);

    void handleReply(TopManMsgTask record);

    void receiveTaskStatus(TopmanMsgTaskDto topmanMsgTaskDto);

    /**
     * 短信注册任务
     */
    void smsStartUp(TopManMsgTask record);

    void smsStop(String id);

    Result<?> smsStartUpPage(TopManMsgTask record);

    /**
     * 短信平台告诉 是否能注册成功
     */
    void smsNotice(TopmanMsgTaskDto record);

    void smsEnterCaptcha(TopManMsgCaptchaDto topManMsgCaptchaDto);

    Result<?> test();

    /**
     * 重置所有短信注册的统计
     */
    void resetRecord(TopManMsgTask topManMsgTask);
}
