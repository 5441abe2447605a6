package com.selbelor.modules.manLeaveApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.manLeaveApply.entity.PurchaseManLeave;

import java.util.Date;
import java.util.List;

/**
 * @Description: 请假申请
 */
public interface PurchaseManLeaveService extends IService<PurchaseManLeave> {

    /**
     * 添加请假申请
     *
     * @param purchaseManLeave
     * @param purchaseAttachmentList
     */
    void saveMain(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList);

    /**
     * 修改请假申请
     *
     * @param purchaseManLeave
     * @param purchaseAttachmentList
     */
    void updateMain(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList);


    /**
     * 删除请假申请
     *
     * @param id
     */
    void deleteMain(String id);


    /**
     * 批量删除请假申请
     *
     * @param idList
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 销假操作
     * @param purchaseManLeave
     * @param purchaseAttachmentList
     */
    void backHoliDay(PurchaseManLeave purchaseManLeave, List<PurchaseAttachment> purchaseAttachmentList);


    /*
    查询时间段除去周末和节假日后的天数
    */
    String daysNoHolidays(String leaveType, Date startDay, Date endDay, String elsAccount);

}
