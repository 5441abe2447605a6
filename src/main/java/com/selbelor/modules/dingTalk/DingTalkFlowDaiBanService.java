/*
 * Declares flow operations in three groups: callbacks for a flow's start, completion, rejection
 * and cancellation, each taking a topic type, process instance id and assignee list; sending a
 * flow item, then updating or cancelling it by id; and Dd info records inserted, updated,
 * cancelled or read by status using an instance id.
 */
package com.selbelor.modules.dingTalk;

import java.util.List;

public interface DingTalkFlowDaiBanService {

    /**
     * Start is the only callback given a url, and completion is the only one also given a
     * terminationType.
     */
    void startDdFlowDaiBanCallBack(Long businessId, String topicType, String processInstanceId, String originatorUserId,
                                   List<String> assignedUserIdList, String url, String method);

    void completeDdFlowDaiBanCallBack(Long businessId, String topicType, String processInstanceId, String result,
                                      List<String> assignedUserIdList, String method, String remark, String terminationType, String type);

    void rejectDdFlowDaiBanCallBack(Long businessId, String topicType, String processInstanceId, String result,
                                    List<String> assignedUserIdList, String method, String remark, String type);

    /**
     * Unlike the other callbacks, cancellation receives no businessId, result, method or remark.
     */
    void cancelDdFlowDaiBanCallBack(String type, String topicType, String processInstanceId, List<String> assignedUserIdList);

    String sendFlowDaiBan(Long businessId, String topicType, String processInstanceId, String url, List<String> assignedUserIdList,
                          String elsAccount, String sourceName);

    void updateFlowDaiBan(String id);

    void cancelFlowDaiBan(String id);

    void insertDdFlowDaiBanInfo(String elsAccount, List<String> assignedUserIdList, String processCode, String dingTaskId);

    void updateDdFlowDaiBanInfo(String ddInstanceId);

    void cancelDdFlowDaiBanInfo(String ddInstanceId);

    String getDdFlowDaiBanInfoByStatus(String ddInstanceId);
}
