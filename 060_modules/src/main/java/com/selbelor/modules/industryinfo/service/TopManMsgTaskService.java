package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.TopManMsgCaptchaDto;
import com.selbelor.modules.industryinfo.entity.TopManMsgTask;

import java.util.List;

/**
 * @Description: top_man_msg_task
 */
public interface TopManMsgTaskService extends IService<TopManMsgTask> {

    /**
     * 查询已有的分配信息
     *
     * @param platForm 平台
     * @return 任务
     */
    TopManMsgTask getOneByPlatform(String platForm);

    /**
     * 根据账号
     * @param topManMsgTask 任务信息
     * @param subAccountId 用户id
     */
    void saveBySubAccount(TopManMsgTask topManMsgTask, String subAccountId);

    /**
     * 更新信息
     * @param topManMsgTask 更新内容
     */
    void edit(TopManMsgTask topManMsgTask);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除一对多
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 启动程序
     * @param topManMsgTask 任务参数
     */
    TopManMsgTask startUp(TopManMsgTask topManMsgTask);

    /**
     * 终止任务
     * @param id 任务主键
     */
    void stop(String id);

    /**
     * 获取任务信息
     *
     * @param id 任务Id
     * @return 任务信息
     */
    TopManMsgTask getData(String id);

    /**
     * 处理验证信息
     * @param topManMsgCaptcha 验证信息
     */
    void processCaptcha(TopManMsgCaptchaDto topManMsgCaptcha);

    /**
     * 查询当前任务信息
     * @param topManMsgCaptcha 验证信息
     * @return 验证信息
     */
    TopManMsgCaptchaDto getCaptcha(TopManMsgCaptchaDto topManMsgCaptcha);

    /**
     * 填写验证码
     * @param topManMsgCaptcha 验证码
     */
    void enterCaptcha(TopManMsgCaptchaDto topManMsgCaptcha);

    /**
     * 返回令牌失败
     * @param topManMsgTask 任务
     */
    void noTokenStop(TopManMsgTask topManMsgTask);

    /**
     * 轮询获取回复
     * @param taskId 任务id
     * @return 回复信息
     */
    String getReply(String taskId);
}
