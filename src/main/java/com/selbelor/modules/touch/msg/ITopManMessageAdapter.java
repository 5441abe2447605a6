package com.selbelor.modules.touch.msg;

import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgTask;

import java.util.List;

/**
 * Talent search of one platform for the touch tasks: the talents that the task's filter finds, as
 * new records of the task. Each platform's adapter is a bean marked with
 * {@link com.selbelor.common.adapter.Adapter} and its platform code.
 */
public interface ITopManMessageAdapter {

    /**
     * Returns the records found for the search JSON, at most sendPeopleLimit of them.
     */
    List<TopManMsgRecord> getSearchData(String searchContext, TopManMsgTask topManMsgTask, int sendPeopleLimit);
}
