package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipAccountInfo;

import java.util.List;

/**
 * QIP开通账号信息
 */
public interface QipAccountInfoService extends IService<QipAccountInfo> {

    /**
     * 为当前登录企业登记QIP开通账号（已登记时不重复登记）
     */
    void saveQipAccountInfo();

    /**
     * 编辑
     */
    void updateQipAccountInfo(QipAccountInfo qipAccountInfo);

    /**
     * 根据id删除
     */
    void delQipAccountInfo(String id);

    /**
     * 根据id批量删除
     */
    void delBatchQipAccountInfo(List<String> idList);
}
