/*
 * Carries the inputs of one message send as a serializable bean: receiver lists grouped under
 * string keys, dynamic JSON parameters per key, a business payload, the sender and a link
 * parameter. Lombok generates the accessors, both constructors and toString.
 */
package com.selbelor.common.system.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class MsgParamsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 给谁发送的人员列表
     */
    private Map<String, List<ElsSubAccountDTO>> receiverMap;

    /**
     * 动态参数
     */
    private Map<String, JSONObject> receiveParamMap;

    /**
     * 业务参数
     */
    private Object params;

    /**
     * 发送人信息
     */
    private ElsSubAccountDTO sendObj;

	/**链接参数*/
	private String urlParam;
}
