/*
 * Declares the TopManMsgConfigItem service over MyBatis-Plus IService with id-based maintenance
 * and templateList, which returns the items for a given id as a list.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;

import java.util.List;

/**
 * @Description: 消息配置明细
 */
public interface TopManMsgConfigItemService extends IService<TopManMsgConfigItem> {

    void add(TopManMsgConfigItem topManMsgConfigItem);

    void edit(TopManMsgConfigItem topManMsgConfigItem);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<TopManMsgConfigItem> templateList(String id);
}
