package com.selbelor.modules.extend.api.service;

/**
 * 新项目创建（POST）
 */
public interface NewProjectSendMsgService {


    /**
     * 投标成功 判断是否要发信息
     *
     * @param projectNumber   项目号
     * @param purchaseAccount
     */
    public void projectSendMsg(String projectNumber, String purchaseAccount);


    /**
     * 给指定人发信息
     *
     * @param projectNumber 项目号
     * @param userphone     联系人电话
     */
    public void projectSendMsg(String projectNumber, String purchaseAccount, String userphone);


}
