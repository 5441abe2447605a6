/*
 * Declares the search contract: turn a search JSON, a message task and a recipient cap into
 * message records.
 */
package com.selbelor.modules.topman.adapter.msg;

import com.selbelor.modules.topman.entity.TopManMsgRecord;
import com.selbelor.modules.topman.entity.TopManMsgTask;

import java.util.List;

/**
 * 达人适配器模式
 */
public interface ITopManMessageAdapter {

    List<TopManMsgRecord> getSearchData(String searchContext,TopManMsgTask topManMsgTask,int sendPeopleLimit);

}
