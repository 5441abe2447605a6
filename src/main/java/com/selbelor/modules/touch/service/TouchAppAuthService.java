/*
 * Declares the TouchAppAuth service over MyBatis-Plus IService. Besides id-based maintenance it
 * reads an auth code and switches auth status by id, and finds a record by auth code. Binding,
 * unbinding, start, stop, message fetch and notices go through nested TouchAppRq request types,
 * while pageUnBinding takes only an id.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.touch.dto.TouchAppRp;
import com.selbelor.modules.touch.dto.TouchAppRq;
import com.selbelor.modules.touch.entity.TouchAppAuth;

import java.util.List;

/**
 * @Description: 触达精灵APP授权配置表
 */
public interface TouchAppAuthService extends IService<TouchAppAuth> {

    void add(TouchAppAuth touchAppAuth);

    void edit(TouchAppAuth touchAppAuth);

    void delete(String id);

    void deleteBatch(List<String> idList);

    String getAuthCode(String id);

    void switchAuthStatus(String id);

    TouchAppAuth getByAuthCode(String authCode);

    void binding(TouchAppRq.TouchAppRqBind record);

    void unBinding(TouchAppRq.TouchAppRqBind record);

    /**
     * startUp is the only call here returning a raw, untyped Result.
     */
    Result startUp(TouchAppRq.TouchAppRqBind record);

    void stop(TouchAppRq.TouchAppRqBind record);

    List<TouchAppRp> getMsg(TouchAppRq.TouchAppRqBind record);

    void notice(TouchAppRq.TouchAppRqNotify record);

    void handleReply(TouchAppRq.TouchAppRqNotify dto, String reply);

    void pageUnBinding(String id);
}
