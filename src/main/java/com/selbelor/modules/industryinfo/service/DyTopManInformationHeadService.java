package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.DyTopManInformationHead;

import java.util.List;

/**
 * Douyin talent heads (mcn_topman_dy_information_head): add, edit and delete.
 */
public interface DyTopManInformationHeadService extends IService<DyTopManInformationHead> {

    /**
     * Inserts the head as given, with no checks of its own.
     */
    void saveDyTopManInformationHead(DyTopManInformationHead dyTopManInformationHead);

    void updateDyTopManInformationHead(DyTopManInformationHead dyTopManInformationHead);

    /**
     * Deletes by primary key.
     */
    void delDyTopManInformationHead(String id);

    /**
     * Deletes every id of the list in one mapper call.
     */
    void delBatchDyTopManInformationHead(List<String> idList);
}
